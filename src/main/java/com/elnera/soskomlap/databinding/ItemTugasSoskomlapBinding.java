/*
 * Ties the item_tugas_soskomlap layout to four typed TextView fields: inflate builds the views and
 * passes the root to bind, which finds tv_title, tv_status, tv_group_name and tv_schedule in that
 * order and stores them with the LinearLayout root. getRoot returns that root for the caller to
 * place on screen.
 */
package com.elnera.soskomlap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.soskomlap.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for item_tugas_soskomlap: a task's type, status, area and time.
 */
@Instrumented
public final class ItemTugasSoskomlapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvSchedule;

  private ItemTugasSoskomlapBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvStatus, @NonNull TextView tvGroupName, @NonNull TextView tvSchedule) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvStatus = tvStatus;
    this.tvGroupName = tvGroupName;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTugasSoskomlapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTugasSoskomlapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params suited to that
    // parent, while adding it stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.item_tugas_soskomlap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTugasSoskomlapBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the code after the block, where id still holds the
    // id that was not found; for example a layout without tv_group_name stops at the third check.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned a view; the cast requires a
      // LinearLayout root.
      return new ItemTugasSoskomlapBinding((LinearLayout) rootView, tvTitle, tvStatus, tvGroupName, tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
