/*
 * Gives typed access to the task-list view tree of fragment_tugas_home_visit. inflate creates the
 * tree and calls bind, which finds the lastSyncText, btnMitra, noTask and rvTask views under the
 * root and builds the object only if all four exist. Callers then use the public final fields, and
 * getRoot for the LinearLayout; a missing view throws before any object is made.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout fragment_tugas_home_visit, whose root is a LinearLayout.
 */
@Instrumented
public final class FragmentTugasHomeVisitBinding implements ViewBinding {
  @NonNull
  public final TextView lastSyncText;

  @NonNull
  public final MaterialButton btnMitra;

  @NonNull
  public final TextView noTask;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  private final LinearLayout rootView;

  private FragmentTugasHomeVisitBinding(@NonNull LinearLayout rootView, @NonNull TextView lastSyncText, @NonNull MaterialButton btnMitra, @NonNull TextView noTask, @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    this.lastSyncText = lastSyncText;
    this.btnMitra = btnMitra;
    this.noTask = noTask;
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTugasHomeVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTugasHomeVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tugas_home_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTugasHomeVisitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tugas_last_sync;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns the first match in child order. A root that is not a ViewGroup yields
      // null here and so fails at this first id.
      TextView lastSyncText = ViewBindings.findChildViewById(rootView, id);
      if (lastSyncText == null) {
        break missingId;
      }

      id = R.id.tugas_btn_mitra;
      MaterialButton btnMitra = ViewBindings.findChildViewById(rootView, id);
      if (btnMitra == null) {
        break missingId;
      }

      id = R.id.tugas_no_task;
      TextView noTask = ViewBindings.findChildViewById(rootView, id);
      if (noTask == null) {
        break missingId;
      }

      id = R.id.tugas_list;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      return new FragmentTugasHomeVisitBinding((LinearLayout) rootView, lastSyncText, btnMitra, noTask, rvTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
