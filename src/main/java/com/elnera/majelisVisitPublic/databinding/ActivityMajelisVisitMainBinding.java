/*
 * Binds the views of the activity_majelis_visit_main layout to typed final fields, following the
 * same inflate-then-bind path as the other binding class. This layout also contains two included
 * layouts, btn_nearest_agent and label_modal. For each of these, bind finds the included root view
 * and hands it to that layout's own binding class, so the fields hold nested bindings rather than
 * raw views. As in the other class, the first required ID that is missing stops binding with an
 * exception that names it.
 */
package com.elnera.majelisVisitPublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ButtonNearestAgentAfinBinding;
import com.google.android.material.button.MaterialButton;
import com.elnera.majelisVisitPublic.R;
import com.elnera.ui.component.card.FunDsCheckInCard;
import com.elnera.ui.component.card.FunDsPhotoUploadCard;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * A view binding class for the layout/activity_majelis_visit_main.xml file.
 */
@Instrumented
public final class ActivityMajelisVisitMainBinding implements ViewBinding {
  /**
   * getRoot exposes this field, and bind fills it by casting the view it receives; a root that is
   * not a ConstraintLayout fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvSubheader;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View viewLineTop;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final MaterialButton btnSubmitActive;

  @NonNull
  public final MaterialButton btnSubmitInactive;

  /**
   * A nested binding for the included layout under btn_nearest_agent; the views inside it are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ButtonNearestAgentAfinBinding btnNearestAgent;

  @NonNull
  public final FunDsCheckInCard cardCheckIn;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * A nested binding for the view under label_modal, created by LabelModalBinding.bind.
   */
  @NonNull
  public final LabelModalBinding labelModal;

  @NonNull
  public final FunDsPhotoUploadCard cardPhotoUpload;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Reached only from bind, with arguments matched by position. Several parameters share the types
   * TextView, View and MaterialButton, so swapping two of them compiles but stores views in the
   * wrong fields.
   */
  private ActivityMajelisVisitMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ButtonNearestAgentAfinBinding btnNearestAgent,
      @NonNull TextView textView6, @NonNull TextView tvSubheader,
      @NonNull FunDsCheckInCard cardCheckIn, @NonNull RelativeLayout layoutHeader,
      @NonNull LabelModalBinding labelModal, @NonNull LinearLayout layoutMain,
      @NonNull FunDsPhotoUploadCard cardPhotoUpload, @NonNull RecyclerView rvList,
      @NonNull TextView textView4, @NonNull TextView tvMessage, @NonNull View viewLineTop,
      @NonNull View viewLineBottom, @NonNull MaterialButton btnSubmitActive, @NonNull MaterialButton btnSubmitInactive,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btnNearestAgent = btnNearestAgent;
    this.textView6 = textView6;
    this.tvSubheader = tvSubheader;
    this.cardCheckIn = cardCheckIn;
    this.layoutHeader = layoutHeader;
    this.labelModal = labelModal;
    this.layoutMain = layoutMain;
    this.cardPhotoUpload = cardPhotoUpload;
    this.rvList = rvList;
    this.textView4 = textView4;
    this.tvMessage = tvMessage;
    this.viewLineTop = viewLineTop;
    this.viewLineBottom = viewLineBottom;
    this.btnSubmitActive = btnSubmitActive;
    this.btnSubmitInactive = btnSubmitInactive;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMajelisVisitMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajelisVisitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_majelis_visit_main, parent, false);
    // Requires a non-null parent when true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajelisVisitMainBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // Every failed null check breaks out to the error path below. id always holds the ID of the
    // lookup that just failed.
    missingId: {
      // The view with ID iv_back is stored as imageView.
      id = R.id.iv_back;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.btn_nearest_agent;
      View btnNearestAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnNearestAgent == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding class always receives an existing
      // view.
      ButtonNearestAgentAfinBinding btnNearestAgentBinding =
          ButtonNearestAgentAfinBinding.bind(btnNearestAgent);

      // The views with IDs tv_header and tv_list_title are stored as textView6 and textView4.
      id = R.id.tv_header;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_subheader;
      TextView tvSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheader == null) {
        break missingId;
      }

      id = R.id.card_check_in;
      FunDsCheckInCard cardCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckIn == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.label_modal;
      View labelModal = ViewBindings.findChildViewById(rootView, id);
      if (labelModal == null) {
        break missingId;
      }
      // Wraps the included view in its own binding object, which is stored in place of the raw
      // view.
      LabelModalBinding labelModalBinding = LabelModalBinding.bind(labelModal);

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.card_photo_upload;
      FunDsPhotoUploadCard cardPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (cardPhotoUpload == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // swipeRefresh is looked up here but is the last constructor argument; the lookup order
      // affects only which missing ID gets reported.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The MaterialButtons with IDs tv_info and tv_description become btnSubmitActive and
      // btnSubmitInactive.
      id = R.id.tv_info;
      MaterialButton btnSubmitActive = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitActive == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MaterialButton btnSubmitInactive = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitInactive == null) {
        break missingId;
      }

      // Receives the nested bindings, not the raw included views found above.
      return new ActivityMajelisVisitMainBinding((ConstraintLayout) rootView, imageView,
          btnNearestAgentBinding, textView6, tvSubheader, cardCheckIn, layoutHeader,
          labelModalBinding, layoutMain, cardPhotoUpload, rvList, textView4, tvMessage,
          viewLineTop, viewLineBottom, btnSubmitActive, btnSubmitInactive, swipeRefresh);
    }
    // Converts the failing ID into its resource name for the message, so the report names the
    // missing view rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
