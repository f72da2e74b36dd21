/*
 * Gives typed access to the four child views of one top-menu entry, so an adapter can drive either
 * the underlined text form or the button form from one inflated row. inflate creates the row from
 * its layout and, when asked, adds it to the parent before passing the root to bind. bind can also
 * be called directly on an already inflated root. It resolves the button, the line, the select
 * container and the title in that order, and builds the holder only when all four exist.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.wukongai.R;

/**
 * Binds item_main_top_menu, which holds both menu forms: the text with its underline (llSelect)
 * and the selectable button (btSelect).
 */
public final class ItemMainTopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSelect;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemMainTopMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btSelect,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSelect = btSelect;
    this.llLine = llLine;
    this.llSelect = llSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTopMenuBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order, so when several are absent the exception names the first
    // one: bt_select before ll_line, ll_select and tv_title.
    missingId: {
      id = R.id.bt_select;
      Button btSelect = ViewBindings.findChildViewById(rootView, id);
      if (btSelect == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMainTopMenuBinding((LinearLayout) rootView, btSelect, llLine, llSelect,
          tvTitle);
    }
    // getResourceName turns the numeric id back into its full resource name for the message; the
    // absence is reported as a NullPointerException rather than as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
