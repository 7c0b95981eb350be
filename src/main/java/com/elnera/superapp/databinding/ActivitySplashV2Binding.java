/*
 * Binds the activity_splash_v2 layout to typed references for its root ConstraintLayout and six
 * children. inflate creates the tree and passes it to bind. bind checks the six ids in a fixed
 * order and throws naming the first missing one. Otherwise it builds a binding whose fields are
 * final and non-null.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySplashV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final AppCompatImageView imgIllustration;

  @NonNull
  public final AppCompatImageView imgLogo;

  /**
   * Three AppCompatTextView fields follow; a view with one of these ids that is not an
   * AppCompatTextView fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvAyat;

  @NonNull
  public final AppCompatTextView tvSurah;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Private, so bind is the only way to obtain an instance, and only after all six lookups pass.
   */
  private ActivitySplashV2Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout footer,
      @NonNull AppCompatImageView imgIllustration, @NonNull AppCompatImageView imgLogo,
      @NonNull AppCompatTextView tvAyat, @NonNull AppCompatTextView tvSurah,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.footer = footer;
    this.imgIllustration = imgIllustration;
    this.imgLogo = imgLogo;
    this.tvAyat = tvAyat;
    this.tvSurah = tvSurah;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash_v2, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With footer and tv_version both absent, footer is named because it is checked first.
    missingId: {
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.img_illustration;
      AppCompatImageView imgIllustration = ViewBindings.findChildViewById(rootView, id);
      if (imgIllustration == null) {
        break missingId;
      }

      id = R.id.img_logo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_ayat;
      AppCompatTextView tvAyat = ViewBindings.findChildViewById(rootView, id);
      if (tvAyat == null) {
        break missingId;
      }

      id = R.id.tv_surah;
      AppCompatTextView tvSurah = ViewBindings.findChildViewById(rootView, id);
      if (tvSurah == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all six children are found.
      return new ActivitySplashV2Binding((ConstraintLayout) rootView, footer, imgIllustration,
          imgLogo, tvAyat, tvSurah, tvVersion);
    }
    // The name of the last id tried, the missing one, forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
