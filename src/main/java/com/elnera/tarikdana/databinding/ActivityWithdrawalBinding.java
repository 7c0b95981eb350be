/*
 * Binds the activity_withdrawal layout. bind looks up thirteen child views by id and keeps them,
 * together with the root, in one instance. inflate first inflates the layout, then calls bind. If
 * any view is absent, bind throws a NullPointerException naming the first id it could not find,
 * and no instance is created.
 */
package com.elnera.tarikdana.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.tarikdana.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/** Binding for activity_withdrawal: the views its screen reads. */
@Instrumented
public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout with any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPlafond;

  @NonNull
  public final EditText etReceivedInput;

  @NonNull
  public final LinearLayout withdrawalReason;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final ImageView imgPhotoCheck;

  @NonNull
  public final FrameLayout btnSelectImage;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ShapeableImageView imgPreview;

  @NonNull
  public final MaterialButton btnFinishActive;

  @NonNull
  public final MaterialButton btnFinishInactive;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvDate, @NonNull TextView tvPlafond, @NonNull EditText etReceivedInput, @NonNull LinearLayout withdrawalReason, @NonNull EditText etReason, @NonNull LinearLayout layoutPhoto, @NonNull ImageView imgPhotoCheck, @NonNull FrameLayout btnSelectImage, @NonNull ImageView imgIcon, @NonNull ShapeableImageView imgPreview, @NonNull MaterialButton btnFinishActive, @NonNull MaterialButton btnFinishInactive) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvDate = tvDate;
    this.tvPlafond = tvPlafond;
    this.etReceivedInput = etReceivedInput;
    this.withdrawalReason = withdrawalReason;
    this.etReason = etReason;
    this.layoutPhoto = layoutPhoto;
    this.imgPhotoCheck = imgPhotoCheck;
    this.btnSelectImage = btnSelectImage;
    this.imgIcon = imgIcon;
    this.imgPreview = imgPreview;
    this.btnFinishActive = btnFinishActive;
    this.btnFinishInactive = btnFinishInactive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach=false returns the layout's own root rather than the parent, which is
    // the view bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      // attachToParent = true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // This holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block, skipping the return and reaching the error below.
    missingId: {
      id = R.id.btn_back;
      // The search runs among rootView's descendants. Each failed lookup stops the chain at once,
      // so later ids are not checked.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_plafond;
      TextView tvPlafond = ViewBindings.findChildViewById(rootView, id);
      if (tvPlafond == null) {
        break missingId;
      }

      id = R.id.et_received_input;
      EditText etReceivedInput = ViewBindings.findChildViewById(rootView, id);
      if (etReceivedInput == null) {
        break missingId;
      }

      id = R.id.withdrawal_reason;
      LinearLayout withdrawalReason = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalReason == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.img_photo_check;
      ImageView imgPhotoCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoCheck == null) {
        break missingId;
      }

      id = R.id.btn_select_image;
      FrameLayout btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ShapeableImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.btn_finish_active;
      MaterialButton btnFinishActive = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishActive == null) {
        break missingId;
      }

      id = R.id.btn_finish_inactive;
      MaterialButton btnFinishInactive = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishInactive == null) {
        break missingId;
      }

      // It is reached only when every lookup above returned a view.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, btnBack, tvDate, tvPlafond, etReceivedInput, withdrawalReason, etReason, layoutPhoto, imgPhotoCheck, btnSelectImage, imgIcon, imgPreview, btnFinishActive, btnFinishInactive);
    }
    // getResourceName turns the numeric id into its "package:type/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
