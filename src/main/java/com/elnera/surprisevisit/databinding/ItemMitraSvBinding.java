/*
 * Binds the item_mitra_sv layout: a ConstraintLayout root with a Barrier, two buttons, a
 * CircleImageView and three TextViews. inflate builds the tree and calls bind. bind resolves seven
 * children by id, in the order its comment describes, and constructs the instance only when all of
 * them exist. Otherwise it throws a NullPointerException for the first missing id.
 */
package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

@Instrumented
public final class ItemMitraSvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, yet bind still requires it;
   * removing it from the layout makes every bind fail.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * btnPilih is looked up under R.id.button and btnUbah under R.id.secondary_button. btnUbah has
   * the subclass type AppCompatButton, so a plain Button with that id fails with a
   * ClassCastException.
   */
  @NonNull
  public final Button btnPilih;

  @NonNull
  public final AppCompatButton btnUbah;

  /**
   * imgMitra is looked up under avatar_image; the view found there must be a CircleImageView.
   */
  @NonNull
  public final CircleImageView imgMitra;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  private ItemMitraSvBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btnPilih, @NonNull AppCompatButton btnUbah,
      @NonNull CircleImageView imgMitra, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnPilih = btnPilih;
    this.btnUbah = btnUbah;
    this.imgMitra = imgMitra;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMitraSvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_mitra_sv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in this order. With btnPilih and status_text both absent, the
   * message names btnPilih.
   */
  @NonNull
  public static ItemMitraSvBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each search, so after a break it holds the id that failed. For
    // example, if subtitle_text is missing, five lookups succeed, id equals R.id.subtitle_text,
    // and status_text is never searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button;
      Button btnPilih = ViewBindings.findChildViewById(rootView, id);
      if (btnPilih == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      AppCompatButton btnUbah = ViewBindings.findChildViewById(rootView, id);
      if (btnUbah == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      CircleImageView imgMitra = ViewBindings.findChildViewById(rootView, id);
      if (imgMitra == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemMitraSvBinding((ConstraintLayout) rootView, barrier, btnPilih, btnUbah,
          imgMitra, nameText, subtitleText, statusText);
    }
    // If R.id.button is the one missing, the name returned here ends in id/button, and that text
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
