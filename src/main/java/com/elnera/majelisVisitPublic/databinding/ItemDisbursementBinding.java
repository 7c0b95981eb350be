/*
 * Binds the item disbursement layout's views to typed fields: two TextViews and two RecyclerViews
 * under a LinearLayout root. inflate inflates the layout, optionally adds it to a parent and
 * passes the root to bind. bind finds each view by id in a fixed order and builds the binding only
 * when all four are found; otherwise it throws a NullPointerException with the first missing id's
 * name.
 */
package com.elnera.majelisVisitPublic.databinding;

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

import com.elnera.majelisVisitPublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Holds the views of layout item_disbursement, whose root is a LinearLayout.
 */
@Instrumented
public final class ItemDisbursementBinding implements ViewBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final RecyclerView rvInstallments;

  @NonNull
  private final LinearLayout rootView;

  private ItemDisbursementBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull RecyclerView recyclerView, @NonNull TextView tvSection, @NonNull RecyclerView rvInstallments) {
    this.rootView = rootView;
    this.title = title;
    this.recyclerView = recyclerView;
    this.tvSection = tvSection;
    this.rvInstallments = rvInstallments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDisbursementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back without layout params and outside any
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDisbursementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to addView, so passing attachToParent true with a null parent ends
    // in a NullPointerException there.
    View root = inflater.inflate(R.layout.item_disbursement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDisbursementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block carries the failing
    // id to the error below.
    missingId: {
      id = R.id.disbursement_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.disbursement_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.disbursement_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.disbursement_installments;
      RecyclerView rvInstallments = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallments == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemDisbursementBinding((LinearLayout) rootView, title, recyclerView, tvSection, rvInstallments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
