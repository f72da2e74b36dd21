/*
 * Holds the views of the custom_toolbar layout: a back image, a title, and a right-hand area made
 * of a button, an image and the LinearLayout around that image. inflate creates the toolbar and
 * passes its root to bind. bind casts the root to ConstraintLayout, then finds the five children
 * by ID in order and throws on the first that is absent. The resulting binding exposes the root
 * both through getRoot and through the ll field.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.wukongai.R;

public final class CustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: it is the root cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final Button navRightButton;

  @NonNull
  public final ImageView navRightImage;

  @NonNull
  public final LinearLayout navRightImagell;

  @NonNull
  public final TextView navTitle;

  private CustomToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ll,
      @NonNull ImageView navBack, @NonNull Button navRightButton, @NonNull ImageView navRightImage,
      @NonNull LinearLayout navRightImagell, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.ll = ll;
    this.navBack = navBack;
    this.navRightButton = navRightButton;
    this.navRightImage = navRightImage;
    this.navRightImagell = navRightImagell;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; the separate addView keeps the return value
    // the toolbar root.
    View root = inflater.inflate(R.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when all children exist.
    ConstraintLayout ll = (ConstraintLayout) rootView;

    int id;
    // id is overwritten before each lookup. After a break it holds the ID of navBack,
    // navRightButton, navRightImage, navRightImagell or navTitle, whichever was missing first in
    // that order.
    missingId: {
      id = R.id.navBack;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.navRightButton;
      Button navRightButton = ViewBindings.findChildViewById(rootView, id);
      if (navRightButton == null) {
        break missingId;
      }

      id = R.id.navRightImage;
      ImageView navRightImage = ViewBindings.findChildViewById(rootView, id);
      if (navRightImage == null) {
        break missingId;
      }

      id = R.id.navRightImagell;
      LinearLayout navRightImagell = ViewBindings.findChildViewById(rootView, id);
      if (navRightImagell == null) {
        break missingId;
      }

      id = R.id.navTitle;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      return new CustomToolbarBinding((ConstraintLayout) rootView, ll, navBack, navRightButton,
          navRightImage, navRightImagell, navTitle);
    }
    // Resolves that ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
