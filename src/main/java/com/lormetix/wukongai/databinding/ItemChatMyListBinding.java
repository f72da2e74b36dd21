/*
 * Holds the views of one item_chat_my_list row: the LinearLayout root and the tv_my_content
 * TextView that shows the question. bind returns the binding when tv_my_content exists below the
 * root, and otherwise throws an exception naming that id.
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
 * Binds item_chat_my_list: the question text.
 */
public final class ItemChatMyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMyContent;

  private ItemChatMyListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMyContent) {
    this.rootView = rootView;
    this.tvMyContent = tvMyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then adds the root to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only views below the root, not the root itself.
      id = R.id.tv_my_content;
      TextView tvMyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ItemChatMyListBinding((LinearLayout) rootView, tvMyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
