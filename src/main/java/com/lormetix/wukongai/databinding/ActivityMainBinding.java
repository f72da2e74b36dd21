/*
 * Inflates or wraps the activity_main layout and resolves every required view under its root into
 * public final fields, so callers reach views through fields instead of repeated lookups. The two
 * inflate overloads build the view tree and hand it to bind. bind checks each id in a fixed order,
 * wraps the button and top-line views in their own binding objects, and only then calls the
 * private constructor. A missing id stops the process with a NullPointerException naming that id,
 * so an instance always holds every view. The object keeps no other state and never changes its
 * fields after construction.
 */
package com.lormetix.wukongai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lormetix.wukongai.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view: bind passes the view found under button1 to CustomButtonActivityBinding.bind
   * and stores the returned binding; button2 and button3 are built the same way.
   */
  @NonNull
  public final CustomButtonActivityBinding button1;

  @NonNull
  public final CustomButtonActivityBinding button2;

  @NonNull
  public final CustomButtonActivityBinding button3;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout duihuaContainer;

  @NonNull
  public final RecyclerView duihuaRecyclerView;

  /**
   * One of three SmartRefreshLayout fields, each from a separate id lookup; the view under
   * duihua_refresh_layout must be of this type or bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout duihuaRefreshLayout;

  @NonNull
  public final RecyclerView helpMenuRecyclerView;

  @NonNull
  public final RecyclerView helpRecyclerView;

  @NonNull
  public final SmartRefreshLayout helpRefreshLayout;

  /**
   * Typed as the ad library's ATNativeView, so the view under native_ad_view must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final ATNativeView nativeAdView;

  @NonNull
  public final ImageView navRightImage;

  @NonNull
  public final RecyclerView smartMenuRecyclerView;

  @NonNull
  public final RecyclerView smartRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Like the button fields, topLine1 to topLine3 hold CustomLineActivityBinding objects built from
   * the views found under top_line1 to top_line3.
   */
  @NonNull
  public final CustomLineActivityBinding topLine1;

  @NonNull
  public final CustomLineActivityBinding topLine2;

  @NonNull
  public final CustomLineActivityBinding topLine3;

  @NonNull
  public final LinearLayout topLineBg;

  @NonNull
  public final LinearLayout zhinengContainer;

  @NonNull
  public final LinearLayout zhuliContainer;

  /**
   * Private so that bind is the single entry point; it receives views that have already passed the
   * null checks and only copies them into fields.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull CustomButtonActivityBinding button1, @NonNull CustomButtonActivityBinding button2,
      @NonNull CustomButtonActivityBinding button3, @NonNull LinearLayout buttonContainer,
      @NonNull FrameLayout contentContainer, @NonNull LinearLayout duihuaContainer,
      @NonNull RecyclerView duihuaRecyclerView, @NonNull SmartRefreshLayout duihuaRefreshLayout,
      @NonNull RecyclerView helpMenuRecyclerView, @NonNull RecyclerView helpRecyclerView,
      @NonNull SmartRefreshLayout helpRefreshLayout, @NonNull ATNativeView nativeAdView,
      @NonNull ImageView navRightImage, @NonNull RecyclerView smartMenuRecyclerView,
      @NonNull RecyclerView smartRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CustomLineActivityBinding topLine1, @NonNull CustomLineActivityBinding topLine2,
      @NonNull CustomLineActivityBinding topLine3, @NonNull LinearLayout topLineBg,
      @NonNull LinearLayout zhinengContainer, @NonNull LinearLayout zhuliContainer) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonContainer = buttonContainer;
    this.contentContainer = contentContainer;
    this.duihuaContainer = duihuaContainer;
    this.duihuaRecyclerView = duihuaRecyclerView;
    this.duihuaRefreshLayout = duihuaRefreshLayout;
    this.helpMenuRecyclerView = helpMenuRecyclerView;
    this.helpRecyclerView = helpRecyclerView;
    this.helpRefreshLayout = helpRefreshLayout;
    this.nativeAdView = nativeAdView;
    this.navRightImage = navRightImage;
    this.smartMenuRecyclerView = smartMenuRecyclerView;
    this.smartRecyclerView = smartRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topLine1 = topLine1;
    this.topLine2 = topLine2;
    this.topLine3 = topLine3;
    this.topLineBg = topLineBg;
    this.zhinengContainer = zhinengContainer;
    this.zhuliContainer = zhuliContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so LayoutInflater can build matching layout params, but attaching is
    // forced off here so the root is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so the first null result breaks out of this
    // block with id naming that view, and the code after the block runs only on that path.
    // Example: if button1 and button2 are found but button3 is not, id equals R.id.button3 at the
    // break and none of the later ids are checked.
    missingId: {
      id = R.id.button1;
      View button1;
      // ViewBindings.findChildViewById searches the children of rootView, so a rootView that is
      // not a ViewGroup fails on this first id.
      button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }
      // The nested view is bound right away, so if CustomButtonActivityBinding.bind throws, the
      // ids after button1 are never checked.
      CustomButtonActivityBinding binding_button1 = CustomButtonActivityBinding.bind(button1);

      id = R.id.button2;
      View button2;
      button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }
      CustomButtonActivityBinding binding_button2 = CustomButtonActivityBinding.bind(button2);

      id = R.id.button3;
      View button3;
      button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }
      CustomButtonActivityBinding binding_button3 = CustomButtonActivityBinding.bind(button3);

      id = R.id.button_container;
      // The result is assigned straight to the field's type; if the view under button_container is
      // of an unrelated class, this assignment throws ClassCastException instead of the
      // missing-view exception below.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.duihua_container;
      LinearLayout duihuaContainer = ViewBindings.findChildViewById(rootView, id);
      if (duihuaContainer == null) {
        break missingId;
      }

      id = R.id.duihua_recyclerView;
      RecyclerView duihuaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (duihuaRecyclerView == null) {
        break missingId;
      }

      id = R.id.duihua_refresh_layout;
      SmartRefreshLayout duihuaRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (duihuaRefreshLayout == null) {
        break missingId;
      }

      id = R.id.help_menu_recyclerView;
      RecyclerView helpMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.help_recyclerView;
      RecyclerView helpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helpRecyclerView == null) {
        break missingId;
      }

      id = R.id.help_refresh_layout;
      SmartRefreshLayout helpRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpRefreshLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      ATNativeView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.navRightImage;
      ImageView navRightImage = ViewBindings.findChildViewById(rootView, id);
      if (navRightImage == null) {
        break missingId;
      }

      id = R.id.smart_menu_recyclerView;
      RecyclerView smartMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smartMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.smart_recyclerView;
      RecyclerView smartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (smartRecyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_line1;
      View topLine1;
      topLine1 = ViewBindings.findChildViewById(rootView, id);
      if (topLine1 == null) {
        break missingId;
      }
      CustomLineActivityBinding binding_topLine1 = CustomLineActivityBinding.bind(topLine1);

      id = R.id.top_line2;
      View topLine2;
      topLine2 = ViewBindings.findChildViewById(rootView, id);
      if (topLine2 == null) {
        break missingId;
      }
      CustomLineActivityBinding binding_topLine2 = CustomLineActivityBinding.bind(topLine2);

      id = R.id.top_line3;
      View topLine3;
      topLine3 = ViewBindings.findChildViewById(rootView, id);
      if (topLine3 == null) {
        break missingId;
      }
      CustomLineActivityBinding binding_topLine3 = CustomLineActivityBinding.bind(topLine3);

      id = R.id.top_line_bg;
      LinearLayout topLineBg = ViewBindings.findChildViewById(rootView, id);
      if (topLineBg == null) {
        break missingId;
      }

      id = R.id.zhineng_container;
      LinearLayout zhinengContainer = ViewBindings.findChildViewById(rootView, id);
      if (zhinengContainer == null) {
        break missingId;
      }

      id = R.id.zhuli_container;
      LinearLayout zhuliContainer = ViewBindings.findChildViewById(rootView, id);
      if (zhuliContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the given rootView to be a
      // LinearLayout, otherwise ClassCastException is thrown even though all children were found.
      return new ActivityMainBinding((LinearLayout) rootView, binding_button1, binding_button2,
          binding_button3, buttonContainer, contentContainer, duihuaContainer, duihuaRecyclerView,
          duihuaRefreshLayout, helpMenuRecyclerView, helpRecyclerView, helpRefreshLayout,
          nativeAdView, navRightImage, smartMenuRecyclerView, smartRecyclerView, smartRefreshLayout,
          binding_topLine1, binding_topLine2, binding_topLine3, topLineBg, zhinengContainer,
          zhuliContainer);
    }
    // This local missingId shares the label's name but is an ordinary String; getResourceName
    // turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
