/*
 * Inflates or wraps the activity_permission_setting layout and resolves its required views into
 * public final fields: a back image, six switch images, a RelativeLayout, eighteen numbered text
 * views and a title text view. inflate builds the tree and passes it to bind, which checks each id
 * in a fixed order and calls the private constructor only when all are present. The first missing
 * id is reported through a NullPointerException, so no instance ever lacks a view. Fields are set
 * once and never reassigned.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetix.wukongai.R;

public final class ActivityPermissionSettingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout; bind casts the given view to this
   * type only after all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEditBack;

  /**
   * imgSwitch and imgSwitch2 to imgSwitch6 are plain ImageViews; this object only exposes them and
   * holds no on or off state for them.
   */
  @NonNull
  public final ImageView imgSwitch;

  @NonNull
  public final ImageView imgSwitch2;

  @NonNull
  public final ImageView imgSwitch3;

  @NonNull
  public final ImageView imgSwitch4;

  @NonNull
  public final ImageView imgSwitch5;

  @NonNull
  public final ImageView imgSwitch6;

  /**
   * Resolved from id rl1; the view must be a RelativeLayout or bind throws ClassCastException at
   * its lookup.
   */
  @NonNull
  public final RelativeLayout rl1;

  /**
   * The text fields are declared t1, then t10 to t18, then t2 to t9, the same string order that
   * bind uses to check them.
   */
  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t10;

  @NonNull
  public final TextView t11;

  @NonNull
  public final TextView t12;

  @NonNull
  public final TextView t13;

  @NonNull
  public final TextView t14;

  @NonNull
  public final TextView t15;

  @NonNull
  public final TextView t16;

  @NonNull
  public final TextView t17;

  @NonNull
  public final TextView t18;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView t6;

  @NonNull
  public final TextView t7;

  @NonNull
  public final TextView t8;

  @NonNull
  public final TextView t9;

  /**
   * Looked up last, so if it is the only missing view, every other lookup has already succeeded
   * when the exception is thrown.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Private; receives the views in declaration order and only assigns them, so adding a field
   * means changing this signature and the call in bind together.
   */
  private ActivityPermissionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEditBack, @NonNull ImageView imgSwitch, @NonNull ImageView imgSwitch2,
      @NonNull ImageView imgSwitch3, @NonNull ImageView imgSwitch4, @NonNull ImageView imgSwitch5,
      @NonNull ImageView imgSwitch6, @NonNull RelativeLayout rl1, @NonNull TextView t1,
      @NonNull TextView t10, @NonNull TextView t11, @NonNull TextView t12, @NonNull TextView t13,
      @NonNull TextView t14, @NonNull TextView t15, @NonNull TextView t16, @NonNull TextView t17,
      @NonNull TextView t18, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4,
      @NonNull TextView t5, @NonNull TextView t6, @NonNull TextView t7, @NonNull TextView t8,
      @NonNull TextView t9, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.imageEditBack = imageEditBack;
    this.imgSwitch = imgSwitch;
    this.imgSwitch2 = imgSwitch2;
    this.imgSwitch3 = imgSwitch3;
    this.imgSwitch4 = imgSwitch4;
    this.imgSwitch5 = imgSwitch5;
    this.imgSwitch6 = imgSwitch6;
    this.rl1 = rl1;
    this.t1 = t1;
    this.t10 = t10;
    this.t11 = t11;
    this.t12 = t12;
    this.t13 = t13;
    this.t14 = t14;
    this.t15 = t15;
    this.t16 = t16;
    this.t17 = t17;
    this.t18 = t18;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.t6 = t6;
    this.t7 = t7;
    this.t8 = t8;
    this.t9 = t9;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params for the root; attaching
    // happens in the branch below, so addView runs at most once.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id holding the missing view's id; the statements
    // after this block run only on that path.
    missingId: {
      id = R.id.image_edit_back;
      // findChildViewById searches the children of rootView; a rootView that is not a ViewGroup
      // finds nothing, so it fails here with image_edit_back named.
      ImageView imageEditBack = ViewBindings.findChildViewById(rootView, id);
      if (imageEditBack == null) {
        break missingId;
      }

      id = R.id.img_switch;
      ImageView imgSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch == null) {
        break missingId;
      }

      id = R.id.img_switch2;
      ImageView imgSwitch2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch2 == null) {
        break missingId;
      }

      id = R.id.img_switch3;
      ImageView imgSwitch3 = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch3 == null) {
        break missingId;
      }

      id = R.id.img_switch4;
      ImageView imgSwitch4 = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch4 == null) {
        break missingId;
      }

      id = R.id.img_switch5;
      ImageView imgSwitch5 = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch5 == null) {
        break missingId;
      }

      id = R.id.img_switch6;
      ImageView imgSwitch6 = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitch6 == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      // t10 is checked before t2: if both t2 and t10 were missing, id would be R.id.t10 at the
      // break and the message would name t10.
      id = R.id.t10;
      TextView t10 = ViewBindings.findChildViewById(rootView, id);
      if (t10 == null) {
        break missingId;
      }

      id = R.id.t11;
      TextView t11 = ViewBindings.findChildViewById(rootView, id);
      if (t11 == null) {
        break missingId;
      }

      id = R.id.t12;
      TextView t12 = ViewBindings.findChildViewById(rootView, id);
      if (t12 == null) {
        break missingId;
      }

      id = R.id.t13;
      TextView t13 = ViewBindings.findChildViewById(rootView, id);
      if (t13 == null) {
        break missingId;
      }

      id = R.id.t14;
      TextView t14 = ViewBindings.findChildViewById(rootView, id);
      if (t14 == null) {
        break missingId;
      }

      id = R.id.t15;
      TextView t15 = ViewBindings.findChildViewById(rootView, id);
      if (t15 == null) {
        break missingId;
      }

      id = R.id.t16;
      TextView t16 = ViewBindings.findChildViewById(rootView, id);
      if (t16 == null) {
        break missingId;
      }

      id = R.id.t17;
      TextView t17 = ViewBindings.findChildViewById(rootView, id);
      if (t17 == null) {
        break missingId;
      }

      id = R.id.t18;
      TextView t18 = ViewBindings.findChildViewById(rootView, id);
      if (t18 == null) {
        break missingId;
      }

      // From here t2 to t9 are checked in numeric order, after t18.
      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(rootView, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.t6;
      TextView t6 = ViewBindings.findChildViewById(rootView, id);
      if (t6 == null) {
        break missingId;
      }

      id = R.id.t7;
      TextView t7 = ViewBindings.findChildViewById(rootView, id);
      if (t7 == null) {
        break missingId;
      }

      id = R.id.t8;
      TextView t8 = ViewBindings.findChildViewById(rootView, id);
      if (t8 == null) {
        break missingId;
      }

      id = R.id.t9;
      TextView t9 = ViewBindings.findChildViewById(rootView, id);
      if (t9 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast needs rootView to be a
      // ConstraintLayout.
      return new ActivityPermissionSettingBinding((ConstraintLayout) rootView, imageEditBack,
          imgSwitch, imgSwitch2, imgSwitch3, imgSwitch4, imgSwitch5, imgSwitch6, rl1, t1, t10, t11,
          t12, t13, t14, t15, t16, t17, t18, t2, t3, t4, t5, t6, t7, t8, t9, titleTv);
    }
    // getResourceName converts the numeric id into its resource name so the message identifies the
    // view, for example the t10 entry in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never hold a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
