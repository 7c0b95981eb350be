/*
 * Binds the views of R.layout.dialog_sheet_detail_monus, a layout whose root is a ScrollView, to
 * typed final fields. Callers either use inflate, which inflates the layout detached, optionally
 * adds it to a parent and then hands it to bind, or call bind directly on a tree that is already
 * inflated. bind looks up twenty-seven child views by id in a fixed order and builds the object
 * only when every one is present. If any is missing, it throws an exception naming the first id it
 * could not find. The constructor only stores references, so the view hierarchy is the only state.
 */
package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.monitoring.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogSheetDetailMonusBinding implements ViewBinding {
  /**
   * The layout's root, handed out through getRoot; bind fills it by casting the view it receives
   * to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final LinearLayout layoutBody;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRow1;

  @NonNull
  public final LinearLayout layoutRow2;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final ImageView iconAlert;

  @NonNull
  public final ImageView iconPhoto;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textValue;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final TextView textValue3;

  @NonNull
  public final TextView textValue4;

  @NonNull
  public final TextView textValue5;

  /**
   * Filled from R.id.detail_title_text, the only field in this class whose id does not follow the
   * field's own name.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Takes the root and every child view that bind has already resolved, and checks nothing itself;
   * being private, it is reached only through bind.
   */
  private DialogSheetDetailMonusBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutActions, @NonNull LinearLayout layoutBody,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutFooter,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutRow1,
      @NonNull LinearLayout layoutRow2, @NonNull LinearLayout layoutStatus,
      @NonNull LinearLayout layoutSummary, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView iconClose, @NonNull AppCompatImageView iconInfo,
      @NonNull ImageView iconAlert, @NonNull ImageView iconPhoto, @NonNull ImageView iconStatus,
      @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3,
      @NonNull TextView textLabel4, @NonNull TextView textSubtitle, @NonNull TextView textValue,
      @NonNull TextView textValue1, @NonNull TextView textValue2, @NonNull TextView textValue3,
      @NonNull TextView textValue4, @NonNull TextView textValue5, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutActions = layoutActions;
    this.layoutBody = layoutBody;
    this.layoutDetails = layoutDetails;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutRow1 = layoutRow1;
    this.layoutRow2 = layoutRow2;
    this.layoutStatus = layoutStatus;
    this.layoutSummary = layoutSummary;
    this.progressBar = progressBar;
    this.iconClose = iconClose;
    this.iconInfo = iconInfo;
    this.iconAlert = iconAlert;
    this.iconPhoto = iconPhoto;
    this.iconStatus = iconStatus;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textSubtitle = textSubtitle;
    this.textValue = textValue;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.textValue5 = textValue5;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that was passed to bind, typed as ScrollView so callers need no cast.
    return rootView;
  }

  /**
   * Builds a fresh view tree for this layout and returns its binding; parent supplies the layout
   * params for the root and, when attachToParent is true, also becomes its container.
   */
  @NonNull
  public static DialogSheetDetailMonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater uses parent only to create layout params and returns
    // the inflated root rather than parent, so bind always receives the layout's own ScrollView.
    View root = inflater.inflate(R.layout.dialog_sheet_detail_monus, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as inflate's own flag while
      // keeping root pointed at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView, which must be this layout's ScrollView root. A
   * view of the wrong class under a matching id fails with ClassCastException from the generic
   * lookup, not with the missing-view error.
   */
  @NonNull
  public static DialogSheetDetailMonusBinding bind(@NonNull View rootView) {
    // Shared by all lookups; after a break it still holds the id that failed.
    int id;
    // A labeled block used as a jump target: every break skips the return below and falls through
    // to the single throw, so all twenty-seven checks share one error path.
    missingId: {
      id = R.id.layout_header;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing carries this id.
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        // Checks run in this order, so if both layout_header and layout_body are absent, the
        // exception names layout_header only.
        break missingId;
      }

      id = R.id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.layout_body;
      LinearLayout layoutBody = ViewBindings.findChildViewById(rootView, id);
      if (layoutBody == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      LinearLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layout_actions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layout_details;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.icon_close;
      AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.icon_info;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.icon_status;
      ImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconStatus == null) {
        break missingId;
      }

      id = R.id.icon_alert;
      ImageView iconAlert = ViewBindings.findChildViewById(rootView, id);
      if (iconAlert == null) {
        break missingId;
      }

      id = R.id.icon_photo;
      ImageView iconPhoto = ViewBindings.findChildViewById(rootView, id);
      if (iconPhoto == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.layout_row1;
      LinearLayout layoutRow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow1 == null) {
        break missingId;
      }

      id = R.id.layout_row2;
      LinearLayout layoutRow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRow2 == null) {
        break missingId;
      }

      id = R.id.text_label1;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.text_label2;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.text_label3;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.text_label4;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = R.id.text_value1;
      TextView textValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.text_value2;
      TextView textValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.text_value3;
      TextView textValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textValue3 == null) {
        break missingId;
      }

      id = R.id.text_value4;
      TextView textValue4 = ViewBindings.findChildViewById(rootView, id);
      if (textValue4 == null) {
        break missingId;
      }

      id = R.id.text_value5;
      TextView textValue5 = ViewBindings.findChildViewById(rootView, id);
      if (textValue5 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a ScrollView. Arguments follow the constructor's parameter order, which differs from
      // the lookup order above.
      return new DialogSheetDetailMonusBinding((ScrollView) rootView, layoutActions, layoutBody,
          layoutDetails, layoutFooter, layoutHeader, layoutRow1, layoutRow2, layoutStatus,
          layoutSummary, progressBar, iconClose, iconInfo, iconAlert, iconPhoto, iconStatus,
          textLabel1, textLabel2, textLabel3, textLabel4, textSubtitle, textValue, textValue1,
          textValue2, textValue3, textValue4, textValue5, titleText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view missing from the inflated layout, for example an id removed from the
    // XML but still looked up here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
