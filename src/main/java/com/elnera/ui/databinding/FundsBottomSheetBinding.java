/*
 * Gives typed access to a bottom sheet laid out in a LinearLayout: four buttons, a frame, three
 * icons, header and footer layouts, an options list and two texts. inflate builds
 * R.layout.fundsBottomSheet, attaches it itself when asked, and calls bind. bind resolves all
 * thirteen children one after another, and the binding exists only if every one is found. The
 * constructor runs only after all lookups succeed, so a failure creates no partly filled binding.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * button1 through button4 come from R.id.g, h, i and j, in that order.
   */
  @NonNull
  public final FunDSButtonView button1;

  @NonNull
  public final FunDSButtonView button2;

  @NonNull
  public final FunDSButtonView button3;

  @NonNull
  public final FunDSButtonView button4;

  @NonNull
  public final FrameLayout sheetFrame;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private FundsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FunDSButtonView button1, @NonNull FunDSButtonView button2,
      @NonNull FunDSButtonView button3, @NonNull FunDSButtonView button4,
      @NonNull FrameLayout sheetFrame, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView infoIcon, @NonNull AppCompatImageView shareIcon,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView optionsList, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.sheetFrame = sheetFrame;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.shareIcon = shareIcon;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.optionsList = optionsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsBottomSheetBinding bind(@NonNull View rootView) {
    // The thirteen lookups share one labelled block. Each sets id before searching, so a layout
    // missing both R.id.E and R.id.J reports R.id.E, the earlier one.
    int id = R.id.g;
    missingId: {
      FunDSButtonView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.h;
      FunDSButtonView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.i;
      FunDSButtonView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.j;
      FunDSButtonView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.B;
      FrameLayout sheetFrame = ViewBindings.findChildViewById(rootView, id);
      if (sheetFrame == null) {
        break missingId;
      }

      id = R.id.E;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.G;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.J;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.d0;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.e0;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // optionsList is only found and stored here; this class sets no adapter or layout manager on
      // it.
      id = R.id.j0;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.z0;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.L0;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all thirteen children resolve.
      return new FundsBottomSheetBinding((LinearLayout) rootView, button1, button2, button3, button4,
          sheetFrame, closeIcon, infoIcon, shareIcon, footerLayout, headerLayout, optionsList,
          titleText, subtitleText);
    }

    // getResourceName gives the package-qualified name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FundsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only supplies layout parameters, so bind always
    // receives the sheet root, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fundsBottomSheet, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
