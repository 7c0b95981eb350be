/*
 * Holds direct references to the views of the item_tugas_sosialisasi layout, whose root must be a
 * ConstraintLayout. inflate creates the tree, and bind fills the four text fields, throwing if any
 * one is missing, so an instance never carries a null view.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.sosialisasi.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTugasSosialisasiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  private ItemTugasSosialisasiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView descriptionText,
      @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemTugasSosialisasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent set to false so that the layout's root, not parent, is what
    // gets bound; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_tugas_sosialisasi, parent, false);
    // addView needs parent, so passing true for attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the title, date, description and status text in that order. The first id not found
   * breaks out of the labeled block, and the cast to ConstraintLayout happens only after all four
   * lookups succeed.
   */
  @NonNull
  public static ItemTugasSosialisasiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.item_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemTugasSosialisasiBinding((ConstraintLayout) rootView, titleText, dateText,
          descriptionText, statusText);
    }
    // Converts the last id tried into its resource name, so a missing item_status_text is reported
    // by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
