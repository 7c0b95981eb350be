/*
 * Collects the views of a screen layout into typed fields, two of which are bindings of their own
 * for sub-layouts rather than plain views. inflate creates the tree and calls bind. bind looks up
 * each required child by id, wraps the two sub-layout roots with their own binding classes, and
 * passes everything to the private constructor. A missing view ends bind with a
 * NullPointerException naming that view's resource id.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.sosialisasi.R;
import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySosialisasiMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a binding of its own so callers reach the views inside this sub-layout through its
   * fields; bind creates it from the child view with this id.
   */
  @NonNull
  public final LayoutSosialisasiModalFalseBinding layoutModalFalse;

  @NonNull
  public final LayoutSosialisasiModalTrueBinding layoutModalTrue;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  private ActivitySosialisasiMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSosialisasiModalFalseBinding layoutModalFalse,
      @NonNull LayoutSosialisasiModalTrueBinding layoutModalTrue, @NonNull AppBarLayout appBar,
      @NonNull RadioButton radioFirst, @NonNull RadioButton radioSecond, @NonNull Toolbar toolbar,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.layoutModalFalse = layoutModalFalse;
    this.layoutModalTrue = layoutModalTrue;
    this.appBar = appBar;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.toolbar = toolbar;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySosialisasiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards, because inflate returns the parent
   * instead of the new root when it attaches. attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ActivitySosialisasiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sosialisasi_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before every search, so a break leaves it holding the id of the view that was
   * not found. The order of the lookups only decides which missing view is reported first.
   */
  @NonNull
  public static ActivitySosialisasiMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Z;
      // Looked up as a plain View because only its presence is checked here; the nested binding's
      // bind receives it next.
      View layoutModalFalse = ViewBindings.findChildViewById(rootView, id);
      if (layoutModalFalse == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind leaves this
      // method directly instead of reaching the missing-id message below.
      LayoutSosialisasiModalFalseBinding binding_layoutModalFalse = LayoutSosialisasiModalFalseBinding.bind(layoutModalFalse);

      id = R.id.a0;
      View layoutModalTrue = ViewBindings.findChildViewById(rootView, id);
      if (layoutModalTrue == null) {
        break missingId;
      }
      LayoutSosialisasiModalTrueBinding binding_layoutModalTrue = LayoutSosialisasiModalTrueBinding.bind(layoutModalTrue);

      id = R.id.e0;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.i0;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.j0;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.l0;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.H0;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySosialisasiMainBinding((ConstraintLayout) rootView, binding_layoutModalFalse,
          binding_layoutModalTrue, appBar, radioFirst, radioSecond, toolbar, textFirst, textSecond,
          textThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
