/*
 * Inflates or wraps the repayment main screen and exposes its header, summary, status and action
 * areas, cards, list, refresh layout, progress bar and text labels as typed fields. Four included
 * layouts come from other modules and are held as their own binding objects: nearest agent button,
 * divider, snackbar and connectivity banner. Both inflate overloads end in bind, which searches
 * for twenty-four required IDs in a fixed order and wraps each included root as soon as it is
 * found. The first ID that cannot be found makes bind throw, naming that resource, so no partly
 * filled holder is ever returned.
 */
package com.elnera.repayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ButtonNearestAgentAfinBinding;
import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.repayment.R;
import com.elnera.superapppublic.databinding.CompoundInternalSnackbarBinding;
import com.elnera.ui.component.card.FunDsCheckInCard;
import com.elnera.ui.component.card.FunDsPhotoUploadCard;
import com.elnera.ui.databinding.FundsConnectivityBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityRepaymentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonNearestAgentAfinBinding nearestAgentBinding;

  /**
   * Found under the generic R.id.image_view.
   */
  @NonNull
  public final ImageView logoImage;

  /**
   * Found under R.id.button; other layouts reuse the same ID name for their own buttons.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FunDsCheckInCard checkInCard;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewDivider01Binding divider;

  /**
   * Wraps the view found under R.id.internal_snackbar.
   */
  @NonNull
  public final CompoundInternalSnackbarBinding snackbarBinding;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FundsConnectivityBinding connectivityBinding;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Found under R.id.detail_layout, not an ID matching this field's name.
   */
  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FunDsPhotoUploadCard photoUploadCard;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under R.id.recycler_view; the field keeps only the repayment prefix.
   */
  @NonNull
  public final RecyclerView rvRepayment;

  /**
   * Found under R.id.swipe_refresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * label2, label3 and label4 map to R.id.amount_text, R.id.status_text and R.id.note_text
   * respectively, as the lookups in bind show.
   */
  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  /**
   * Parameter order follows bind's lookup order. Several parameters share a type: five
   * LinearLayouts and seven TextViews. Swapping two of them still compiles but silently binds the
   * wrong view to a field, so keep bind's argument list in this exact order.
   */
  private ActivityRepaymentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImage, @NonNull ButtonNearestAgentAfinBinding nearestAgentBinding,
      @NonNull AppCompatButton actionButton, @NonNull FunDsCheckInCard checkInCard,
      @NonNull FrameLayout frameLayout, @NonNull ViewDivider01Binding divider,
      @NonNull CompoundInternalSnackbarBinding snackbarBinding, @NonNull TextView infoText,
      @NonNull FundsConnectivityBinding connectivityBinding, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout summaryLayout, @NonNull LinearLayout layoutNotice,
      @NonNull LinearLayout statusLayout, @NonNull LinearLayout actionLayout,
      @NonNull FunDsPhotoUploadCard photoUploadCard, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRepayment, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView label2,
      @NonNull TextView dateText, @NonNull TextView label3, @NonNull TextView label4) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.nearestAgentBinding = nearestAgentBinding;
    this.actionButton = actionButton;
    this.checkInCard = checkInCard;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.snackbarBinding = snackbarBinding;
    this.infoText = infoText;
    this.connectivityBinding = connectivityBinding;
    this.headerLayout = headerLayout;
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
    this.statusLayout = statusLayout;
    this.layoutNotice = layoutNotice;
    this.actionLayout = actionLayout;
    this.photoUploadCard = photoUploadCard;
    this.progressBar = progressBar;
    this.rvRepayment = rvRepayment;
    this.refreshLayout = refreshLayout;
    this.label4 = label4;
    this.label3 = label3;
    this.label2 = label2;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepaymentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepaymentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root and attaching is done by hand.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_repayment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a view is missing, the exception comes after the
    // root has already joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRepaymentMainBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds its resource ID for the error message.
    int id;
    // Each lookup either stores a local or leaves this labeled block at once. Only when all
    // twenty-four resolve does control reach the constructor; otherwise it falls to the throw
    // below.
    missingId: {
      // This first lookup is what gets reported when the layout lacks every required ID.
      id = R.id.image_view;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.button_nearest_agent;
      // Included layouts are searched as plain Views, and their typed access comes from the
      // binding built right after the null check.
      View nearestAgentBinding = ViewBindings.findChildViewById(rootView, id);
      if (nearestAgentBinding == null) {
        break missingId;
      }
      // Built from the included root found above; the local takes the include's name while the
      // field is called nearestAgentBinding.
      ButtonNearestAgentAfinBinding binding_buttonNearestAgent =
          ButtonNearestAgentAfinBinding.bind(nearestAgentBinding);

      id = R.id.button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.check_in_card;
      FunDsCheckInCard checkInCard = ViewBindings.findChildViewById(rootView, id);
      if (checkInCard == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Same pattern as the other includes: the bare view is wrapped here and only the binding
      // object is stored.
      ViewDivider01Binding binding_divider = ViewDivider01Binding.bind(divider);

      id = R.id.internal_snackbar;
      View snackbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (snackbarBinding == null) {
        break missingId;
      }
      CompoundInternalSnackbarBinding binding_internalSnackbar =
          CompoundInternalSnackbarBinding.bind(snackbarBinding);

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.connectivity;
      View connectivityBinding = ViewBindings.findChildViewById(rootView, id);
      if (connectivityBinding == null) {
        break missingId;
      }
      // The local View is named connectivityBinding but holds the raw view; the binding passed on
      // is binding_connectivity.
      FundsConnectivityBinding binding_connectivity = FundsConnectivityBinding.bind(connectivityBinding);

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // detail_layout is searched before status_layout, while the fields declare statusLayout
      // first; the lookup order here decides which missing ID gets reported.
      id = R.id.detail_layout;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.photo_upload_card;
      FunDsPhotoUploadCard photoUploadCard = ViewBindings.findChildViewById(rootView, id);
      if (photoUploadCard == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvRepayment = ViewBindings.findChildViewById(rootView, id);
      if (rvRepayment == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // amount_text goes into label2, and later status_text into label3 and note_text into label4,
      // so these field names do not follow the IDs.
      id = R.id.amount_text;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown. The arguments must stay in the constructor's order because same-typed views can
      // swap unnoticed.
      return new ActivityRepaymentMainBinding((ConstraintLayout) rootView, logoImage,
          binding_buttonNearestAgent, actionButton, checkInCard, frameLayout, binding_divider,
          binding_internalSnackbar, infoText, binding_connectivity, headerLayout, summaryLayout,
          layoutNotice, statusLayout, actionLayout, photoUploadCard, progressBar, rvRepayment,
          refreshLayout, titleText, subtitleText, label2, dateText, label3, label4);
    }
    // Reached only by a break, so id is the first ID that returned null in the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
