/*
 * Holds the views of one item_chat_ai_list row: the LinearLayout root, the answer container, the
 * bottom bar, the copy button and the answer TextView. bind looks up the four children in the
 * order ll_answer, ll_bottom, ll_copy, tv_ai_content. It returns a binding only when all four
 * exist; otherwise it throws an exception naming the first missing one.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.wukongai.R;

/**
 * Binds item_chat_ai_list: the answer text and the copy / re-answer bar below it.
 */
public final class ItemChatAiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TextView tvAiContent;

  private ItemChatAiListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCopy, @NonNull TextView tvAiContent) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.llBottom = llBottom;
    this.llCopy = llCopy;
    this.tvAiContent = tvAiContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is built unattached; with attachToParent true, parent receives the root afterwards
    // and must be non-null.
    View root = inflater.inflate(R.layout.item_chat_ai_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAiListBinding bind(@NonNull View rootView) {
    int id;
    // Example: if ll_copy is missing, the lookups for ll_answer and ll_bottom succeed, id is left
    // at R.id.ll_copy and the exception names it; tv_ai_content is never looked up.
    missingId: {
      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.tv_ai_content;
      TextView tvAiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout and is not checked by id.
      return new ItemChatAiListBinding((LinearLayout) rootView, llAnswer, llBottom, llCopy,
          tvAiContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
