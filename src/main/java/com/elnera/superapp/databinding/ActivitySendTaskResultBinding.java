/*
 * Binds the activity_send_task_result layout, whose root is a RelativeLayout, to typed references
 * for its nine children. inflate produces the tree and delegates to bind. bind resolves each id in
 * order, stops at the first missing one and throws naming it. A complete tree yields a binding
 * whose fields are all non-null and never reassigned. The ids mix snake_case and camelCase, and
 * each field name follows its id.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivitySendTaskResultBinding implements ViewBinding {
  /**
   * The root type is RelativeLayout here; getRoot's return type and the cast in bind both depend
   * on it and must change together.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKirim;

  /**
   * Typed as TextView, so a view of that class or any subclass satisfies the cast in bind.
   */
  @NonNull
  public final TextView btnReturnFailed;

  @NonNull
  public final TextView btnReturnSuccess;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout layoutBtnFailed;

  /**
   * A RelativeLayout nested inside the root, looked up by id separately from rootView.
   */
  @NonNull
  public final RelativeLayout layoutFail;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TextView txtFailDesc;

  @NonNull
  public final TextView txtFailHelper;

  private ActivitySendTaskResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnKirim,
      @NonNull TextView btnReturnFailed, @NonNull TextView btnReturnSuccess,
      @NonNull LinearLayout header, @NonNull LinearLayout layoutBtnFailed,
      @NonNull RelativeLayout layoutFail, @NonNull RecyclerView rvTask,
      @NonNull TextView txtFailDesc, @NonNull TextView txtFailHelper) {
    this.rootView = rootView;
    this.btnKirim = btnKirim;
    this.btnReturnFailed = btnReturnFailed;
    this.btnReturnSuccess = btnReturnSuccess;
    this.header = header;
    this.layoutBtnFailed = layoutBtnFailed;
    this.layoutFail = layoutFail;
    this.rvTask = rvTask;
    this.txtFailDesc = txtFailDesc;
    this.txtFailHelper = txtFailHelper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_send_task_result, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendTaskResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If btnReturnFailed and txtFailHelper are both absent, the exception names btnReturnFailed,
    // since the lookups run in the order below.
    missingId: {
      id = R.id.btn_kirim;
      Button btnKirim = ViewBindings.findChildViewById(rootView, id);
      if (btnKirim == null) {
        break missingId;
      }

      id = R.id.btnReturnFailed;
      TextView btnReturnFailed = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnFailed == null) {
        break missingId;
      }

      id = R.id.btnReturnSuccess;
      TextView btnReturnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnSuccess == null) {
        break missingId;
      }

      // R.id.header is the same constant ActivitySendTaskBinding looks up; ids are app-wide, so
      // both layouts can reuse it.
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutBtnFailed;
      LinearLayout layoutBtnFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnFailed == null) {
        break missingId;
      }

      id = R.id.layoutFail;
      RelativeLayout layoutFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFail == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.txtFailDesc;
      TextView txtFailDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtFailDesc == null) {
        break missingId;
      }

      id = R.id.txtFailHelper;
      TextView txtFailHelper = ViewBindings.findChildViewById(rootView, id);
      if (txtFailHelper == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivitySendTaskResultBinding((RelativeLayout) rootView, btnKirim, btnReturnFailed,
          btnReturnSuccess, header, layoutBtnFailed, layoutFail, rvTask, txtFailDesc,
          txtFailHelper);
    }
    // The last id attempted is the missing one; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
