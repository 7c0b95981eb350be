/*
 * Binds the detail sheet layout: a ScrollView root whose children include a button, a title, six
 * section containers, an icon, a progress bar and seven text labels. Only the three-argument
 * inflate exists here, so callers must name a parent and choose whether to attach. bind looks up
 * all seventeen children by id in a fixed order and builds the binding only once every lookup
 * succeeds. The first failed lookup ends the search, and its id names the exception. Fields are
 * final and set once in the constructor.
 */
package com.elnera.surprisevisit.databinding;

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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DialogSheetDetailSvBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot(), which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Filled from the view with id closeButton.
   */
  @NonNull
  public final AppCompatButton btnStartTask;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view with id section1Layout. The other five sections keep their numbered names.
   */
  @NonNull
  public final LinearLayout containerContent;

  @NonNull
  public final LinearLayout section2Layout;

  @NonNull
  public final LinearLayout section3Layout;

  @NonNull
  public final LinearLayout section4Layout;

  @NonNull
  public final LinearLayout section5Layout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Filled from id loadingBar. bind only fetches it, so its initial state is whatever the layout
   * sets.
   */
  @NonNull
  public final ProgressBar loadingTask;

  @NonNull
  public final LinearLayout section6Layout;

  @NonNull
  public final TextView label1Text;

  @NonNull
  public final TextView label2Text;

  @NonNull
  public final TextView label3Text;

  @NonNull
  public final TextView label4Text;

  @NonNull
  public final TextView label5Text;

  @NonNull
  public final TextView label6Text;

  /**
   * Filled from id label7Text, the seventh label looked up in bind.
   */
  @NonNull
  public final TextView tvCompleted;

  /**
   * Private constructor: instances come only from bind, which has already confirmed that every
   * argument was found.
   */
  private DialogSheetDetailSvBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnStartTask, @NonNull TextView titleText,
      @NonNull LinearLayout containerContent, @NonNull LinearLayout section2Layout,
      @NonNull LinearLayout section3Layout, @NonNull LinearLayout section4Layout,
      @NonNull LinearLayout section5Layout, @NonNull ImageView iconImage,
      @NonNull ProgressBar loadingTask, @NonNull LinearLayout section6Layout,
      @NonNull TextView label1Text, @NonNull TextView label2Text,
      @NonNull TextView label3Text, @NonNull TextView label4Text,
      @NonNull TextView label5Text, @NonNull TextView label6Text,
      @NonNull TextView tvCompleted) {
    this.rootView = rootView;
    this.btnStartTask = btnStartTask;
    this.titleText = titleText;
    this.containerContent = containerContent;
    this.section2Layout = section2Layout;
    this.section3Layout = section3Layout;
    this.section4Layout = section4Layout;
    this.section5Layout = section5Layout;
    this.iconImage = iconImage;
    this.loadingTask = loadingTask;
    this.section6Layout = section6Layout;
    this.label1Text = label1Text;
    this.label2Text = label2Text;
    this.label3Text = label3Text;
    this.label4Text = label4Text;
    this.label5Text = label5Text;
    this.label6Text = label6Text;
    this.tvCompleted = tvCompleted;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to the constructor, which is the same view handed to bind.
    return rootView;
  }

  @NonNull
  public static DialogSheetDetailSvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true it is added with
    // parent.addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_sheet_detail_sv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSheetDetailSvBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order starts with closeButton and detailTitleText, so when several views are
      // absent the error names the earliest of them in this sequence.
      id = R.id.closeButton;
      AppCompatButton btnStartTask = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTask == null) {
        break missingId;
      }

      id = R.id.detailTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The section layouts follow in numeric order, one through five, before the icon and
      // progress bar.
      id = R.id.section1Layout;
      LinearLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

      id = R.id.section2Layout;
      LinearLayout section2Layout = ViewBindings.findChildViewById(rootView, id);
      if (section2Layout == null) {
        break missingId;
      }

      id = R.id.section3Layout;
      LinearLayout section3Layout = ViewBindings.findChildViewById(rootView, id);
      if (section3Layout == null) {
        break missingId;
      }

      id = R.id.section4Layout;
      LinearLayout section4Layout = ViewBindings.findChildViewById(rootView, id);
      if (section4Layout == null) {
        break missingId;
      }

      id = R.id.section5Layout;
      LinearLayout section5Layout = ViewBindings.findChildViewById(rootView, id);
      if (section5Layout == null) {
        break missingId;
      }

      // iconImage and loadingTask are checked between section5Layout and section6Layout. A missing
      // icon is therefore reported before a missing section6Layout.
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingTask = ViewBindings.findChildViewById(rootView, id);
      if (loadingTask == null) {
        break missingId;
      }

      id = R.id.section6Layout;
      LinearLayout section6Layout = ViewBindings.findChildViewById(rootView, id);
      if (section6Layout == null) {
        break missingId;
      }

      // label1Text to tvCompleted are each matched by their own id anywhere below the root. Nothing
      // here checks which section holds them.
      id = R.id.label1Text;
      TextView label1Text = ViewBindings.findChildViewById(rootView, id);
      if (label1Text == null) {
        break missingId;
      }

      id = R.id.label2Text;
      TextView label2Text = ViewBindings.findChildViewById(rootView, id);
      if (label2Text == null) {
        break missingId;
      }

      id = R.id.label3Text;
      TextView label3Text = ViewBindings.findChildViewById(rootView, id);
      if (label3Text == null) {
        break missingId;
      }

      id = R.id.label4Text;
      TextView label4Text = ViewBindings.findChildViewById(rootView, id);
      if (label4Text == null) {
        break missingId;
      }

      id = R.id.label5Text;
      TextView label5Text = ViewBindings.findChildViewById(rootView, id);
      if (label5Text == null) {
        break missingId;
      }

      id = R.id.label6Text;
      TextView label6Text = ViewBindings.findChildViewById(rootView, id);
      if (label6Text == null) {
        break missingId;
      }

      // Last lookup: if only label7Text is absent, every earlier view is found and the error names
      // label7Text.
      id = R.id.label7Text;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, so a root of another type passes every lookup
      // and then fails with ClassCastException.
      return new DialogSheetDetailSvBinding((ScrollView) rootView, btnStartTask, titleText,
          containerContent, section2Layout, section3Layout, section4Layout, section5Layout,
          iconImage, loadingTask, section6Layout, label1Text, label2Text, label3Text, label4Text,
          label5Text, label6Text, tvCompleted);
    }
    // id still holds the failed lookup's value because each step assigns it before searching, for
    // example R.id.section4Layout if that section is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
