/*
 * Maps a guidance screen layout onto typed fields so callers reach its views without repeated
 * lookups. An inflate overload inflates the layout and passes its root to bind. bind finds each
 * required child in a fixed order and wraps seven included sub-layouts in their own binding
 * objects. Only after all of that does it call the private constructor. If a child is missing,
 * bind aborts with a NullPointerException naming that id. The object holds final view references
 * and nothing else, so it keeps no state of its own beyond the view tree it was built from.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.uk.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityPhotoGuidanceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * root to that class as its last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The seven Guidance*Binding fields are sub-bindings, each built by bind from the view found
   * under its own id; their fields give access to the views inside each included layout.
   */
  @NonNull
  public final GuidanceFotoMitraBinding mitraGuidance;

  @NonNull
  public final GuidanceFotoPjBinding pjGuidance;

  @NonNull
  public final GuidanceHomePhotoBinding homePhotoGuidance;

  @NonNull
  public final GuidanceFotoUsahaBinding fotoUsahaGuidance;

  @NonNull
  public final GuidanceKkBinding kkGuidance;

  @NonNull
  public final GuidanceKtpBinding ktpGuidance;

  @NonNull
  public final GuidanceKtpPjBinding ktpPjGuidance;

  /**
   * Seven ConstraintLayout Group helpers, each found under a separate id; a Group references other
   * views of the same ConstraintLayout, so changing its visibility affects all of them together.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final Group group5;

  @NonNull
  public final Group group6;

  @NonNull
  public final Group group7;

  /**
   * Private, so bind is the only way to get an instance. Parameters follow bind's lookup order,
   * not the field order. Seven Group and seven sub-binding parameters sit in runs, so a swapped
   * argument would still compile. Keep this list aligned with the call at the end of bind.
   */
  private ActivityPhotoGuidanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull GuidanceFotoMitraBinding mitraGuidance,
      @NonNull GuidanceFotoPjBinding pjGuidance, @NonNull GuidanceHomePhotoBinding homePhotoGuidance,
      @NonNull GuidanceFotoUsahaBinding fotoUsahaGuidance, @NonNull GuidanceKkBinding kkGuidance,
      @NonNull GuidanceKtpBinding ktpGuidance, @NonNull GuidanceKtpPjBinding ktpPjGuidance,
      @NonNull Group group1, @NonNull Group group2, @NonNull Group group3, @NonNull Group group4,
      @NonNull Group group5, @NonNull Group group6, @NonNull Group group7,
      @NonNull AppBarLayout appBar, @NonNull Toolbar toolbar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.button = button;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.mitraGuidance = mitraGuidance;
    this.pjGuidance = pjGuidance;
    this.homePhotoGuidance = homePhotoGuidance;
    this.fotoUsahaGuidance = fotoUsahaGuidance;
    this.kkGuidance = kkGuidance;
    this.ktpGuidance = ktpGuidance;
    this.ktpPjGuidance = ktpPjGuidance;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.group6 = group6;
    this.group7 = group7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view passed to bind, which is the freshly inflated root when the
    // instance came from inflate.
    return rootView;
  }

  @NonNull
  public static ActivityPhotoGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached.
    return ActivityPhotoGuidanceBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is always false here, so the inflater can build layout
    // params matching the parent while attaching stays an explicit step below.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after any attach, so a failed lookup throws with the root already added to the
    // parent.
    return ActivityPhotoGuidanceBinding.bind(root);
  }

  /**
   * Accepts a root inflated anywhere, not only by inflate. The root must be a ConstraintLayout, or
   * the cast before construction throws ClassCastException even when every child is found.
   */
  @NonNull
  public static ActivityPhotoGuidanceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.g;
      // Each lookup searches the root's descendants. The first null leaves the block, so later ids
      // are never checked. For example, if the views for R.id.Q and R.id.R were both absent, only
      // R.id.Q's name would appear in the error.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.Q;
      View mitraGuidance = ViewBindings.findChildViewById(rootView, id);
      if (mitraGuidance == null) {
        break missingId;
      }
      // Each included view is wrapped right after it is found. A sub-binding may therefore already
      // exist when a later lookup fails; it is then dropped along with the exception.
      GuidanceFotoMitraBinding binding_mitraGuidance = GuidanceFotoMitraBinding.bind(mitraGuidance);

      id = R.id.R;
      View pjGuidance = ViewBindings.findChildViewById(rootView, id);
      if (pjGuidance == null) {
        break missingId;
      }
      GuidanceFotoPjBinding binding_pjGuidance = GuidanceFotoPjBinding.bind(pjGuidance);

      id = R.id.S;
      View homePhotoGuidance = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoGuidance == null) {
        break missingId;
      }
      GuidanceHomePhotoBinding binding_homePhotoGuidance = GuidanceHomePhotoBinding.bind(homePhotoGuidance);

      id = R.id.T;
      View fotoUsahaGuidance = ViewBindings.findChildViewById(rootView, id);
      if (fotoUsahaGuidance == null) {
        break missingId;
      }
      GuidanceFotoUsahaBinding binding_fotoUsahaGuidance = GuidanceFotoUsahaBinding.bind(fotoUsahaGuidance);

      id = R.id.C0;
      View kkGuidance = ViewBindings.findChildViewById(rootView, id);
      if (kkGuidance == null) {
        break missingId;
      }
      GuidanceKkBinding binding_kkGuidance = GuidanceKkBinding.bind(kkGuidance);

      id = R.id.D0;
      View ktpGuidance = ViewBindings.findChildViewById(rootView, id);
      if (ktpGuidance == null) {
        break missingId;
      }
      GuidanceKtpBinding binding_ktpGuidance = GuidanceKtpBinding.bind(ktpGuidance);

      id = R.id.E0;
      View ktpPjGuidance = ViewBindings.findChildViewById(rootView, id);
      if (ktpPjGuidance == null) {
        break missingId;
      }
      GuidanceKtpPjBinding binding_ktpPjGuidance = GuidanceKtpPjBinding.bind(ktpPjGuidance);

      id = R.id.H0;
      // findChildViewById returns its generic type by an unchecked cast, so a view under this id
      // that is not a Group throws ClassCastException here instead of yielding null.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.I0;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.J0;
      Group group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.K0;
      Group group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.N0;
      Group group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.O0;
      Group group6 = ViewBindings.findChildViewById(rootView, id);
      if (group6 == null) {
        break missingId;
      }

      id = R.id.P0;
      Group group7 = ViewBindings.findChildViewById(rootView, id);
      if (group7 == null) {
        break missingId;
      }

      id = R.id.R0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.e1;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.o2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups found a view.
      return new ActivityPhotoGuidanceBinding((ConstraintLayout) rootView, button,
          binding_mitraGuidance, binding_pjGuidance, binding_homePhotoGuidance,
          binding_fotoUsahaGuidance, binding_kkGuidance, binding_ktpGuidance, binding_ktpPjGuidance,
          group1, group2, group3, group4, group5, group6, group7, appBar, toolbar, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout that has drifted from this
    // class fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
