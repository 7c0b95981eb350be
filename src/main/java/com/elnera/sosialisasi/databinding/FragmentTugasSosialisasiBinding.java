/*
 * Holds direct references to the views of the fragment_tugas_sosialisasi layout, whose root must
 * be a ConstraintLayout. inflate builds the tree and passes it to bind. bind finds the six
 * required children by id and throws on the first one that is missing, so a returned instance has
 * no null fields.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.sosialisasi.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentTugasSosialisasiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView countText;

  /**
   * Private so instances come only from bind, after its null checks.
   */
  private FragmentTugasSosialisasiBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView taskList,
      @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView descriptionText,
      @NonNull TextView countText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.taskList = taskList;
    this.titleText = titleText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without attaching, so bind gets the layout's own root, then adds that root to parent
   * by hand; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentTugasSosialisasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tugas_sosialisasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the icon, the list and the four text views in that order, breaking out of the labeled
   * block at the first id not found under rootView. The root is cast to ConstraintLayout only at
   * the return, after all six lookups succeed, and a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  public static FragmentTugasSosialisasiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.fragment_task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.fragment_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.fragment_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fragment_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.fragment_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new FragmentTugasSosialisasiBinding((ConstraintLayout) rootView, iconImage, taskList,
          titleText, dateText, descriptionText, countText);
    }
    // id still holds the id of the failed lookup, so a layout lacking fragment_count_text produces
    // a message naming id/fragment_count_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
