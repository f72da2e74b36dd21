/*
 * Wraps the custom_line_activity layout, which is a single LinearLayout with no child views to
 * bind.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lormetix.wukongai.R;

public final class CustomLineActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lineBg;

  private CustomLineActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lineBg) {
    this.rootView = rootView;
    this.lineBg = lineBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_line_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLineActivityBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is rootView. Without
    // this check, the casts below would accept null and produce a binding that holds no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lineBg and the root are the same view, so there is no lookup and nothing can be missing.
    LinearLayout lineBg = (LinearLayout) rootView;
    return new CustomLineActivityBinding((LinearLayout) rootView, lineBg);
  }
}
