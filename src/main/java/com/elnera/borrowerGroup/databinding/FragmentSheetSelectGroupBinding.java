/*
 * Binds a LinearLayout-rooted sheet that holds a group list, a search field and two included
 * layouts, one for the empty list and one for loading. bind finds each of the four required views
 * under the root. It wraps the two included views in their own binding classes, so callers get
 * nested bindings instead of raw views. A missing view makes bind throw with that view's resource
 * name.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.borrowerGroup.R;
import com.elnera.common.databinding.ItemLoadingListBinding;
import com.elnera.common.databinding.ViewEmptyListBinding;
import com.elnera.common.ui.customview.SearchField;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentSheetSelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroups;

  @NonNull
  public final SearchField searchField;

  /**
   * Stored as the nested binding rather than as the view. Its root is the view found under the
   * include's id.
   */
  @NonNull
  public final ViewEmptyListBinding emptyListBinding;

  @NonNull
  public final ItemLoadingListBinding loadingListBinding;

  private FragmentSheetSelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroups, @NonNull SearchField searchField,
      @NonNull ViewEmptyListBinding emptyListBinding,
      @NonNull ItemLoadingListBinding loadingListBinding) {
    this.rootView = rootView;
    this.rvGroups = rvGroups;
    this.searchField = searchField;
    this.emptyListBinding = emptyListBinding;
    this.loadingListBinding = loadingListBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and attaches by hand, so bind receives the layout root and not the parent.
   */
  @NonNull
  public static FragmentSheetSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetSelectGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.X1;
      RecyclerView rvGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvGroups == null) {
        break missingId;
      }

      id = R.id.t2;
      SearchField searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.C4;
      // Found as a plain View first, so the null check and id reporting work the same way as for
      // the typed views before it is wrapped.
      View emptyListBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyListBinding == null) {
        break missingId;
      }
      // The nested bind runs only after the include was found, so a missing include is reported
      // under this layout's id.
      ViewEmptyListBinding binding_emptyListBinding = ViewEmptyListBinding.bind(emptyListBinding);

      id = R.id.E4;
      View loadingListBinding = ViewBindings.findChildViewById(rootView, id);
      if (loadingListBinding == null) {
        break missingId;
      }
      ItemLoadingListBinding binding_loadingListBinding = ItemLoadingListBinding.bind(loadingListBinding);

      // The cast requires the root to be a LinearLayout, and any other root class raises
      // ClassCastException.
      return new FragmentSheetSelectGroupBinding((LinearLayout) rootView, rvGroups, searchField,
          binding_emptyListBinding, binding_loadingListBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
