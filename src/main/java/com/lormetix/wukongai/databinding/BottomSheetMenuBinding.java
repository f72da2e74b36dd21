/*
 * Gives typed access to the three TextViews of the bottom_sheet_menu layout, a cancel entry and
 * two options, under a LinearLayout root. inflate creates the views and calls bind. bind finds
 * cancel, option1 and option2 in that order and throws if any of them is missing.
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

public final class BottomSheetMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  private BottomSheetMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView option1, @NonNull TextView option2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.option1 = option1;
    this.option2 = option2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view, the break skips construction and id names the lookup that failed. If
    // cancel is absent, the two options are not searched at all.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.option1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      return new BottomSheetMenuBinding((LinearLayout) rootView, cancel, option1, option2);
    }
    // Turns the failed numeric ID into a readable resource name, such as
    // com.lormetix.wukongai:id/option2, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
