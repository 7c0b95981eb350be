/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout, to six nested bindings for
 * included sections plus three TextViews. inflate creates the tree and passes it to bind, which
 * finds each section's root by ID and binds it with that section's binding class before moving on.
 * bind then reuses the root itself as swipeRefresh and looks up the text views. Lookups stop at
 * the first missing ID and throw NullPointerException with its resource name, while exceptions
 * from the nested bind calls propagate unchanged.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.changerequest.databinding.HomeChangeRequestBinding;
import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Each layout* field is a binding for an included section, whose views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final HomeCashHandlingSummaryBinding layoutCashHandlingSummary;

  /**
   * This nested binding type comes from the com.elnera.changerequest package rather than this one.
   */
  @NonNull
  public final HomeChangeRequestBinding layoutChangeRequest;

  @NonNull
  public final HomeHeaderBinding layoutHeader;

  @NonNull
  public final HomePointSummaryBinding layoutPointSummary;

  @NonNull
  public final HomeTaskPrioritizationBinding layoutTaskPrio;

  @NonNull
  public final HomeTaskTodayBinding layoutTaskToday;

  /**
   * Holds the same object as rootView, since bind takes the root itself here instead of looking a
   * child up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvClosing;

  @NonNull
  public final TextView tvPointSummaryTitle;

  @NonNull
  public final TextView tvTaskTodayTitle;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull HomeCashHandlingSummaryBinding layoutCashHandlingSummary,
      @NonNull HomeChangeRequestBinding layoutChangeRequest,
      @NonNull HomeHeaderBinding layoutHeader, @NonNull HomePointSummaryBinding layoutPointSummary,
      @NonNull HomeTaskPrioritizationBinding layoutTaskPrio,
      @NonNull HomeTaskTodayBinding layoutTaskToday, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvClosing, @NonNull TextView tvPointSummaryTitle,
      @NonNull TextView tvTaskTodayTitle) {
    this.rootView = rootView;
    this.layoutCashHandlingSummary = layoutCashHandlingSummary;
    this.layoutChangeRequest = layoutChangeRequest;
    this.layoutHeader = layoutHeader;
    this.layoutPointSummary = layoutPointSummary;
    this.layoutTaskPrio = layoutTaskPrio;
    this.layoutTaskToday = layoutTaskToday;
    this.swipeRefresh = swipeRefresh;
    this.tvClosing = tvClosing;
    this.tvPointSummaryTitle = tvPointSummaryTitle;
    this.tvTaskTodayTitle = tvTaskTodayTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // missing resource IDs
    int id;
    // The six included sections are found and bound first. A missing section aborts before any
    // text view is searched.
    missingId: {
      id = R.id.layout_cash_handling_summary;
      // Found as a plain View and handed to HomeCashHandlingSummaryBinding.bind; the same
      // find-then-bind step repeats for each section below.
      View layoutCashHandlingSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashHandlingSummary == null) {
        break missingId;
      }
      HomeCashHandlingSummaryBinding binding_layoutCashHandlingSummary = HomeCashHandlingSummaryBinding.bind(layoutCashHandlingSummary);

      id = R.id.layout_change_request;
      View layoutChangeRequest = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeRequest == null) {
        break missingId;
      }
      HomeChangeRequestBinding binding_layoutChangeRequest = HomeChangeRequestBinding.bind(layoutChangeRequest);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      HomeHeaderBinding binding_layoutHeader = HomeHeaderBinding.bind(layoutHeader);

      id = R.id.layout_point_summary;
      View layoutPointSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointSummary == null) {
        break missingId;
      }
      HomePointSummaryBinding binding_layoutPointSummary = HomePointSummaryBinding.bind(layoutPointSummary);

      id = R.id.layout_task_prio;
      View layoutTaskPrio = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskPrio == null) {
        break missingId;
      }
      HomeTaskPrioritizationBinding binding_layoutTaskPrio = HomeTaskPrioritizationBinding.bind(layoutTaskPrio);

      id = R.id.layout_task_today;
      View layoutTaskToday = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaskToday == null) {
        break missingId;
      }
      HomeTaskTodayBinding binding_layoutTaskToday = HomeTaskTodayBinding.bind(layoutTaskToday);

      // The root itself serves as swipeRefresh, so there is no lookup or null check and id is left
      // unchanged. A root that is not a SwipeRefreshLayout throws ClassCastException here, before
      // any text view is searched.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_closing;
      TextView tvClosing = ViewBindings.findChildViewById(rootView, id);
      if (tvClosing == null) {
        break missingId;
      }

      id = R.id.tv_point_summary_title;
      TextView tvPointSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_today_title;
      TextView tvTaskTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTodayTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as swipeRefresh, so both fields hold
      // the same object.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, binding_layoutCashHandlingSummary,
          binding_layoutChangeRequest, binding_layoutHeader, binding_layoutPointSummary,
          binding_layoutTaskPrio, binding_layoutTaskToday, swipeRefresh, tvClosing,
          tvPointSummaryTitle, tvTaskTodayTitle);
    }
    // Reached only through a break, so id names the missing view, for example R.id.tv_closing when
    // that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
