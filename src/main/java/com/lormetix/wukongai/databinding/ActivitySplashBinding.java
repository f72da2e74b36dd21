/*
 * Binds the four LinearLayout children of the activity_splash layout to fields under a FrameLayout
 * root. inflate builds the layout and delegates to bind. bind resolves the children by ID in
 * declared order and either returns a complete binding or throws an exception naming the first ID
 * it could not find.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.wukongai.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout splashAdShow;

  @NonNull
  public final LinearLayout splashLoadingBg;

  @NonNull
  public final LinearLayout splashLoadingLlBg;

  @NonNull
  public final LinearLayout splashLoadingLlLine;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout splashAdShow,
      @NonNull LinearLayout splashLoadingBg, @NonNull LinearLayout splashLoadingLlBg,
      @NonNull LinearLayout splashLoadingLlLine) {
    this.rootView = rootView;
    this.splashAdShow = splashAdShow;
    this.splashLoadingBg = splashLoadingBg;
    this.splashLoadingLlBg = splashLoadingLlBg;
    this.splashLoadingLlLine = splashLoadingLlLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but left unattached, so this step
    // works the same whether or not a container is given.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Attaching here rather than inside the inflater keeps the returned view the splash root;
    // parent must not be null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that was just searched for.
    missingId: {
      id = R.id.splash_ad_show;
      LinearLayout splashAdShow = ViewBindings.findChildViewById(rootView, id);
      if (splashAdShow == null) {
        break missingId;
      }

      id = R.id.splash_loading_bg;
      LinearLayout splashLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingBg == null) {
        break missingId;
      }

      id = R.id.splash_loading_ll_bg;
      LinearLayout splashLoadingLlBg = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingLlBg == null) {
        break missingId;
      }

      id = R.id.splash_loading_ll_line;
      LinearLayout splashLoadingLlLine = ViewBindings.findChildViewById(rootView, id);
      if (splashLoadingLlLine == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind is handed a tree whose root is
      // another view type.
      return new ActivitySplashBinding((FrameLayout) rootView, splashAdShow, splashLoadingBg,
          splashLoadingLlBg, splashLoadingLlLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
