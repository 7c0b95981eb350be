/*
 * Gives typed access to a layout rooted in a CoordinatorLayout, which holds a bottom navigation
 * bar, a content frame, loading and biometric progress animations, a sync progress view,
 * sync-state banners and top snackbars. The inflate overloads build the tree and pass its root to
 * bind. bind finds every required child in a fixed order and wraps each included sub-layout in its
 * own binding by calling that class's bind. Only then does it call the private constructor. If any
 * lookup returns null, the block is left at once and a NullPointerException names that id, so a
 * returned object never holds a null field. Views inside the included sub-layouts are reached
 * through the sub-binding fields, not through fields of this class.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elnera.common.databinding.SnackbarTopErrorBinding;
import com.elnera.common.databinding.SnackbarTopScheduleBinding;
import com.elnera.common.databinding.SnackbarTopSuccessBinding;
import com.elnera.superapp.custom.ProgressWithTextShadowLight;
import com.elnera.superapp.release.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityNavigationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout appVersion;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for a child,
   * so both fields refer to one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerBiometricAnimation;

  @NonNull
  public final ConstraintLayout containerSyncBanners;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RelativeLayout gifProgress;

  /**
   * Binding for an included sub-layout, built by that class's bind from the include's root; the
   * next three fields are built the same way for the other sync states.
   */
  @NonNull
  public final LayoutBackgroundSyncStateFailedBinding layoutBackgroundSyncStateFailed;

  @NonNull
  public final LayoutBackgroundSyncStateFailedCancellationBinding layoutBackgroundSyncStateFailedCancellation;

  @NonNull
  public final LayoutBackgroundSyncStateRunningBinding layoutBackgroundSyncStateRunning;

  @NonNull
  public final LayoutBackgroundSyncStateSuccessBinding layoutBackgroundSyncStateSuccess;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView loadingBiometricAnimation;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ProgressWithTextShadowLight pbwtSync;

  /**
   * Bindings for the three included top snackbar layouts (error, schedule and success), each built
   * from its include root like the sync-state bindings.
   */
  @NonNull
  public final SnackbarTopErrorBinding sbError;

  @NonNull
  public final SnackbarTopScheduleBinding sbSchedule;

  @NonNull
  public final SnackbarTopSuccessBinding sbSuccess;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvBiometricProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSyncLabel;

  /**
   * Only bind calls this, after every lookup has succeeded. The parameter order must match the
   * argument list in bind, because neighbours of the same type, such as appVersion and container
   * or the four trailing TextViews, would be swapped without any compile error.
   */
  private ActivityNavigationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView appLogo, @NonNull LinearLayout appVersion,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull LinearLayout container,
      @NonNull RelativeLayout containerBiometricAnimation,
      @NonNull ConstraintLayout containerSyncBanners, @NonNull FrameLayout content,
      @NonNull RelativeLayout gifProgress,
      @NonNull LayoutBackgroundSyncStateFailedBinding layoutBackgroundSyncStateFailed,
      @NonNull LayoutBackgroundSyncStateFailedCancellationBinding layoutBackgroundSyncStateFailedCancellation,
      @NonNull LayoutBackgroundSyncStateRunningBinding layoutBackgroundSyncStateRunning,
      @NonNull LayoutBackgroundSyncStateSuccessBinding layoutBackgroundSyncStateSuccess,
      @NonNull LinearLayout linearAnimation, @NonNull LottieAnimationView loadingAnimation,
      @NonNull LottieAnimationView loadingBiometricAnimation, @NonNull BottomNavigationView navView,
      @NonNull ProgressWithTextShadowLight pbwtSync, @NonNull SnackbarTopErrorBinding sbError,
      @NonNull SnackbarTopScheduleBinding sbSchedule, @NonNull SnackbarTopSuccessBinding sbSuccess,
      @NonNull TextView tvAppVersion, @NonNull TextView tvBiometricProgress,
      @NonNull TextView tvProgress, @NonNull TextView tvSyncLabel) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appVersion = appVersion;
    this.coordinatorRoot = coordinatorRoot;
    this.container = container;
    this.containerBiometricAnimation = containerBiometricAnimation;
    this.containerSyncBanners = containerSyncBanners;
    this.content = content;
    this.gifProgress = gifProgress;
    this.layoutBackgroundSyncStateFailed = layoutBackgroundSyncStateFailed;
    this.layoutBackgroundSyncStateFailedCancellation = layoutBackgroundSyncStateFailedCancellation;
    this.layoutBackgroundSyncStateRunning = layoutBackgroundSyncStateRunning;
    this.layoutBackgroundSyncStateSuccess = layoutBackgroundSyncStateSuccess;
    this.linearAnimation = linearAnimation;
    this.loadingAnimation = loadingAnimation;
    this.loadingBiometricAnimation = loadingBiometricAnimation;
    this.navView = navView;
    this.pbwtSync = pbwtSync;
    this.sbError = sbError;
    this.sbSchedule = sbSchedule;
    this.sbSuccess = sbSuccess;
    this.tvAppVersion = tvAppVersion;
    this.tvBiometricProgress = tvBiometricProgress;
    this.tvProgress = tvProgress;
    this.tvSyncLabel = tvSyncLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that coordinatorRoot holds.
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout's own root, which bind casts to
    // CoordinatorLayout, while a given parent still supplies its layout params; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    // A null parent with attachToParent true fails here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CoordinatorLayout. Otherwise the cast that sets coordinatorRoot throws a
   * ClassCastException, after the first two lookups have already run.
   */
  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and each sets id first. When several views are absent, only the
      // first one in the sequence is reported and the later lookups never run.
      id = R.id.amartha_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_version;
      LinearLayout appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself fills this field, so nothing can be
      // missing at this step.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_biometric_animation;
      RelativeLayout containerBiometricAnimation = ViewBindings.findChildViewById(rootView, id);
      if (containerBiometricAnimation == null) {
        break missingId;
      }

      id = R.id.container_sync_banners;
      ConstraintLayout containerSyncBanners = ViewBindings.findChildViewById(rootView, id);
      if (containerSyncBanners == null) {
        break missingId;
      }

      id = com.facebook.stetho.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gif_progress;
      RelativeLayout gifProgress = ViewBindings.findChildViewById(rootView, id);
      if (gifProgress == null) {
        break missingId;
      }

      // An included layout is found as a plain View under the id set on the include; only the
      // include's root is checked against null here.
      id = R.id.layout_background_sync_state_failed;
      View layoutBackgroundSyncStateFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundSyncStateFailed == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. The views inside the include are resolved by that
      // class's bind, not by this block, so this block does not report their ids.
      LayoutBackgroundSyncStateFailedBinding binding_layoutBackgroundSyncStateFailed = LayoutBackgroundSyncStateFailedBinding.bind(layoutBackgroundSyncStateFailed);

      id = R.id.layout_background_sync_state_failed_cancellation;
      View layoutBackgroundSyncStateFailedCancellation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundSyncStateFailedCancellation == null) {
        break missingId;
      }
      LayoutBackgroundSyncStateFailedCancellationBinding binding_layoutBackgroundSyncStateFailedCancellation = LayoutBackgroundSyncStateFailedCancellationBinding.bind(layoutBackgroundSyncStateFailedCancellation);

      id = R.id.layout_background_sync_state_running;
      View layoutBackgroundSyncStateRunning = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundSyncStateRunning == null) {
        break missingId;
      }
      LayoutBackgroundSyncStateRunningBinding binding_layoutBackgroundSyncStateRunning = LayoutBackgroundSyncStateRunningBinding.bind(layoutBackgroundSyncStateRunning);

      id = R.id.layout_background_sync_state_success;
      View layoutBackgroundSyncStateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundSyncStateSuccess == null) {
        break missingId;
      }
      LayoutBackgroundSyncStateSuccessBinding binding_layoutBackgroundSyncStateSuccess = LayoutBackgroundSyncStateSuccessBinding.bind(layoutBackgroundSyncStateSuccess);

      id = R.id.linear_animation;
      LinearLayout linearAnimation = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimation == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loading_biometric_animation;
      LottieAnimationView loadingBiometricAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingBiometricAnimation == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pbwtSync;
      ProgressWithTextShadowLight pbwtSync = ViewBindings.findChildViewById(rootView, id);
      if (pbwtSync == null) {
        break missingId;
      }

      // The three snackbar includes follow the same two steps as the sync-state includes: find the
      // include root by id, then hand it to the matching binding's bind.
      id = R.id.sb_error;
      View sbError = ViewBindings.findChildViewById(rootView, id);
      if (sbError == null) {
        break missingId;
      }
      SnackbarTopErrorBinding binding_sbError = SnackbarTopErrorBinding.bind(sbError);

      id = R.id.sb_schedule;
      View sbSchedule = ViewBindings.findChildViewById(rootView, id);
      if (sbSchedule == null) {
        break missingId;
      }
      SnackbarTopScheduleBinding binding_sbSchedule = SnackbarTopScheduleBinding.bind(sbSchedule);

      id = R.id.sb_success;
      View sbSuccess = ViewBindings.findChildViewById(rootView, id);
      if (sbSuccess == null) {
        break missingId;
      }
      SnackbarTopSuccessBinding binding_sbSuccess = SnackbarTopSuccessBinding.bind(sbSuccess);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_biometric_progress;
      TextView tvBiometricProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sync_label;
      TextView tvSyncLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncLabel == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. rootView and coordinatorRoot receive the same
      // object, and the six includes are passed as their bindings rather than as raw views.
      return new ActivityNavigationBinding((CoordinatorLayout) rootView, appLogo, appVersion,
          coordinatorRoot, container, containerBiometricAnimation, containerSyncBanners, content,
          gifProgress, binding_layoutBackgroundSyncStateFailed,
          binding_layoutBackgroundSyncStateFailedCancellation, binding_layoutBackgroundSyncStateRunning,
          binding_layoutBackgroundSyncStateSuccess, linearAnimation, loadingAnimation,
          loadingBiometricAnimation, navView, pbwtSync, binding_sbError, binding_sbSchedule,
          binding_sbSuccess, tvAppVersion, tvBiometricProgress, tvProgress, tvSyncLabel);
    }
    // id still holds the value set just before the failed lookup. Its resource name makes the
    // message readable; for example, it ends in id/nav_view when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
