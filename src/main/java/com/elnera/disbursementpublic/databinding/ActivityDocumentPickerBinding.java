/*
 * Binds the document-picker layout: a RelativeLayout root, nine children checked by id in bind,
 * and three buttons fetched separately in the constructor. One of the nine is wrapped in its own
 * CompoundInternalSnackbarBinding. Both inflate methods end in bind. A missing checked id makes
 * bind throw with that id's resource name.
 */
package com.elnera.disbursementpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursementpublic.R;
import com.elnera.superapppublic.databinding.CompoundInternalSnackbarBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

// Dibuat dari activity_document_picker.xml
@Instrumented
public final class ActivityDocumentPickerBinding implements ViewBinding {

  /** Looked up by id when the binding is built. */
  @NonNull
  public final Button btnAddImage;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final Button btnSaveActive;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final Button btnSaveInactive;

  // root tag paling luar
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final CompoundInternalSnackbarBinding snackbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Only bind calls this, after all nine checked lookups and the snackbar sub-binding have
   * succeeded.
   */
  private ActivityDocumentPickerBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull Button button, @NonNull Button button2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull CompoundInternalSnackbarBinding snackbar, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout linearLayout4) {
    // These three come from findViewById on the root, which also tests the root itself and returns
    // the first match in the tree. They are not among bind's checks, so a successful bind says
    // nothing about whether they were found.
    this.btnAddImage = rootLayout.findViewById(R.id.btn_add_image);
    this.btnSaveActive = rootLayout.findViewById(R.id.btn_save_active);
    this.btnSaveInactive = rootLayout.findViewById(R.id.btn_save_inactive);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.button = button;
    this.button2 = button2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.snackbar = snackbar;
    this.recyclerView = recyclerView;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The view given to bind, typed as RelativeLayout.
    return rootLayout;
  }

  @NonNull
  public static ActivityDocumentPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it;
    // attachment happens explicitly after. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_document_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentPickerBinding bind(@NonNull View view) {
    // Dibinding dari activity_document_picker.xml

    int id;
    // A failed lookup breaks out of the block with id set to the id that failed. Only the first
    // missing id in this order is reported.
    missingId: {
      id = R.id.image_header;
      ImageView imageView = ViewBindings.findChildViewById(view, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.button_picker_primary;
      Button button = ViewBindings.findChildViewById(view, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_picker_secondary;
      Button button2 = ViewBindings.findChildViewById(view, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.layout_picker_content;
      LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.layout_picker_options;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.layout_picker_list;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.snackbar_picker;
      // Looked up as a plain View and handed to CompoundInternalSnackbarBinding.bind, which
      // resolves that sub-layout's own children. A failure inside that call comes from that class,
      // not from this block's missing-id path.
      View snackbar = ViewBindings.findChildViewById(view, id);
      if (snackbar == null) {
        break missingId;
      }
      CompoundInternalSnackbarBinding binding_snackbar = CompoundInternalSnackbarBinding.bind(snackbar);

      id = R.id.recycler_documents;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layout_picker_actions;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a non-RelativeLayout root ends in a
      // ClassCastException.
      return new ActivityDocumentPickerBinding((RelativeLayout) view, imageView, button, button2,
          linearLayout, linearLayout2, linearLayout3, binding_snackbar, recyclerView, linearLayout4);
    }
    // For example, a missing button_picker_secondary gives a message ending in
    // id/button_picker_secondary.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
