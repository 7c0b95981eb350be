/*
 * Holds typed references to the views of the activity_fppm_picker_revamp layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind, which finds each required child by ID and fails fast if one is absent. Two of the
 * children are included layouts, so their fields are nested bindings rather than plain views.
 * After construction the fields never change and all point into the single tree returned by
 * getRoot.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.ukpublic.databinding.CompoundImageBinding;
import com.elnera.ukval.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityFppmPickerRevampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included app bar, created from the view carrying R.id.appBarTitle.
   */
  @NonNull
  public final LayoutUkValAppbarTextBinding appBarTitle;

  /**
   * Both upload items share the CompoundImageBinding type, but each wraps the distinct view found
   * under its own ID.
   */
  @NonNull
  public final CompoundImageBinding firstUploadItem;

  @NonNull
  public final CompoundImageBinding secondUploadItem;

  @NonNull
  public final MaterialButton button;

  private ActivityFppmPickerRevampBinding(@NonNull LinearLayout rootView, @NonNull LayoutUkValAppbarTextBinding appBarTitle, @NonNull CompoundImageBinding firstUploadItem, @NonNull CompoundImageBinding secondUploadItem, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.firstUploadItem = firstUploadItem;
    this.secondUploadItem = secondUploadItem;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFppmPickerRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFppmPickerRevampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root and not the parent. The
    // parent, when given, still lets the root's layout params be resolved.
    View root = inflater.inflate(R.layout.activity_fppm_picker_revamp, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFppmPickerRevampBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in this order: app bar, first upload item, second upload item, button.
    missingId: {
      id = R.id.appBarTitle;
      View appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw for a view missing
      // inside it.
      LayoutUkValAppbarTextBinding binding_appBarTitle = LayoutUkValAppbarTextBinding.bind(appBarTitle);

      id = R.id.firstUploadItem;
      View firstUploadItem = ViewBindings.findChildViewById(rootView, id);
      if (firstUploadItem == null) {
        break missingId;
      }
      CompoundImageBinding binding_firstUploadItem = CompoundImageBinding.bind(firstUploadItem);

      id = R.id.secondUploadItem;
      View secondUploadItem = ViewBindings.findChildViewById(rootView, id);
      if (secondUploadItem == null) {
        break missingId;
      }
      CompoundImageBinding binding_secondUploadItem = CompoundImageBinding.bind(secondUploadItem);

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ActivityFppmPickerRevampBinding((LinearLayout) rootView, binding_appBarTitle, binding_firstUploadItem, binding_secondUploadItem, button);
    }
    // Reached only through a break; the numeric ID becomes its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
