/*
 * Holds the views of activity_chat: the toolbar, the message list, the preset question list and
 * its container, and the input row with its text field and send button. inflate builds the layout
 * and passes the root to bind. bind checks seven required ids in a fixed order and either returns
 * a binding holding all of them or throws an exception naming the first missing id.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.wukongai.R;
import com.lormetix.wukongai.activity.adpter.AutoBottomRecyclerView;
import com.lormetix.wukongai.common.base.nav.CustomToolbar;

/**
 * Binds activity_chat. main and getRoot() are the same LinearLayout, the root whose id is main.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button btSend;

  @NonNull
  public final CustomToolbar customToolbar;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout questionLl;

  @NonNull
  public final RecyclerView questionRecyclerView;

  @NonNull
  public final AutoBottomRecyclerView recyclerView;

  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull Button btSend, @NonNull CustomToolbar customToolbar, @NonNull EditText editText,
      @NonNull LinearLayout inputLayout, @NonNull LinearLayout questionLl,
      @NonNull RecyclerView questionRecyclerView, @NonNull AutoBottomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.main = main;
    this.btSend = btSend;
    this.customToolbar = customToolbar;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.questionLl = questionLl;
    this.questionRecyclerView = questionRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a layout whose root is not a LinearLayout fails here
    // with a ClassCastException rather than a missing-id error.
    LinearLayout main = (LinearLayout) rootView;

    int id;
    // Lookups run in field order and search below the root, not the root itself; the first null
    // breaks out with id still set to that view's id.
    missingId: {
      id = R.id.bt_send;
      Button btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      CustomToolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.question_ll;
      LinearLayout questionLl = ViewBindings.findChildViewById(rootView, id);
      if (questionLl == null) {
        break missingId;
      }

      id = R.id.question_recycler_view;
      RecyclerView questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      // The typed assignment requires recycler_view to be an AutoBottomRecyclerView in the layout.
      id = R.id.recycler_view;
      AutoBottomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, main, btSend, customToolbar, editText,
          inputLayout, questionLl, questionRecyclerView, recyclerView);
    }
    // getResourceName returns package:id/name, so a missing send button yields a message ending in
    // id/bt_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
