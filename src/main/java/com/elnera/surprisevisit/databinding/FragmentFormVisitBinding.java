/*
 * Holds typed references to the views of the fragment_form_visit layout, whose root is a
 * RelativeLayout. A caller either calls inflate, which builds the tree from resources and hands it
 * to bind, or calls bind on a tree it already has. bind looks up eight required children by id in
 * a fixed order and passes them to the private constructor, so every public field is non-null once
 * an instance exists. The first child that cannot be found ends the lookup, and a
 * NullPointerException naming its id is thrown.
 */
package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.custom.SplittedTextSection;
import com.elnera.surprisevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentFormVisitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SplittedTextSection containerLoan;

  @NonNull
  public final SplittedTextSection containerPlafond;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvHeader comes from title_text and tvMitraHeader from empty_text; search by id, not by field
   * name, when changing the layout.
   */
  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final TextView tvMitraHeader;

  private FragmentFormVisitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull SplittedTextSection containerLoan,
      @NonNull SplittedTextSection containerPlafond, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvHeader, @NonNull TextView tvMitraHeader) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.containerLoan = containerLoan;
    this.containerPlafond = containerPlafond;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvHeader = tvHeader;
    this.tvMitraHeader = tvMitraHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent set to false lets the inflater build the root's layout
    // params from parent without adding the root to it. The add happens below only when asked, so
    // a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_form_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormVisitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each search, so after a break it still holds the id that was not found. For
    // example, if progress_bar is absent, the four earlier lookups succeed, id equals
    // R.id.progress_bar, and the message names progress_bar.
    missingId: {
      id = R.id.linear_layout;
      // findChildViewById returns a generic view type, so a view with this id but of another class
      // fails here with a ClassCastException rather than with the missing-id error.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.first_section;
      SplittedTextSection containerLoan = ViewBindings.findChildViewById(rootView, id);
      if (containerLoan == null) {
        break missingId;
      }

      id = R.id.second_section;
      SplittedTextSection containerPlafond = ViewBindings.findChildViewById(rootView, id);
      if (containerPlafond == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView tvMitraHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMitraHeader == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws a
      // ClassCastException at this point.
      return new FragmentFormVisitBinding((RelativeLayout) rootView, linearLayout, containerLoan,
          containerPlafond, scrollView, progressBar, recyclerView, tvHeader, tvMitraHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which gives the
    // message a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
