/*
 * Binds the custom_button_activity layout, whose LinearLayout root also serves as the button
 * background, together with an image child and a text child. inflate hands the new root to bind,
 * which checks both children by ID before building the binding.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.wukongai.R;

public final class CustomButtonActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonBg;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView buttonText;

  private CustomButtonActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonBg, @NonNull ImageView buttonImage,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.buttonBg = buttonBg;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_button_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonActivityBinding bind(@NonNull View rootView) {
    // buttonBg is the root itself, taken by a cast rather than a lookup, so it and getRoot return
    // the same view. A root of another type throws ClassCastException here, before any child is
    // searched.
    LinearLayout buttonBg = (LinearLayout) rootView;

    int id;
    // Only button_image and button_text can fail; id carries whichever of the two was being sought
    // when a lookup returned null.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // rootView and buttonBg go in as two arguments but are one object.
      return new CustomButtonActivityBinding((LinearLayout) rootView, buttonBg, buttonImage,
          buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
