/*
 * Binds the activity_tugas_shadow layout to typed fields: a send button, an AppBarLayout, a
 * Toolbar, a TabLayout, a ViewPager2, a LinearLayout and two TextViews. bind checks all eight
 * children in a fixed order and constructs the binding only after every one is found. Otherwise it
 * throws with the resource name of the first gap. Both inflate overloads create the tree from the
 * layout resource and delegate to bind, so both paths run the same checks. No sub-layouts are
 * included here, so every field is a plain view.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elnera.superapp.release.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityTugasShadowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSend;

  /**
   * Found by R.id.layout_toolbar; toolbar is a separate lookup, so both ids must exist in the
   * layout.
   */
  @NonNull
  public final AppBarLayout layoutToolbar;

  @NonNull
  public final LinearLayout llClosing;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClosing;

  @NonNull
  public final TextView tvFailHelper;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTugasShadowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSend, @NonNull AppBarLayout layoutToolbar,
      @NonNull LinearLayout llClosing, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvClosing, @NonNull TextView tvFailHelper, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.layoutToolbar = layoutToolbar;
    this.llClosing = llClosing;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvClosing = tvClosing;
    this.tvFailHelper = tvFailHelper;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTugasShadowBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the exception can name it. If tab_layout is missing, the
    // nesting stops at the fourth check with id equal to R.id.tab_layout, and toolbar, tv_closing,
    // tv_fail_helper and view_pager are never looked up.
    int id;
    missingId: {
      id = R.id.btn_send;
      // findChildViewById searches the root's descendants, and its result is cast to the declared
      // type at this assignment; a view of another class with this id raises ClassCastException.
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend != null) {
        id = R.id.layout_toolbar;
        AppBarLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
        if (layoutToolbar != null) {
          id = R.id.ll_closing;
          LinearLayout llClosing = ViewBindings.findChildViewById(rootView, id);
          if (llClosing != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
              id = R.id.toolbar;
              Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
              if (toolbar != null) {
                id = R.id.tv_closing;
                TextView tvClosing = ViewBindings.findChildViewById(rootView, id);
                if (tvClosing != null) {
                  id = R.id.tv_fail_helper;
                  TextView tvFailHelper = ViewBindings.findChildViewById(rootView, id);
                  if (tvFailHelper != null) {
                    id = R.id.view_pager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                      // Construction happens only at the innermost level, after all eight lookups
                      // returned non-null, so no field is left null; the root cast here still
                      // throws if the root is not a ConstraintLayout.
                      return new ActivityTugasShadowBinding((ConstraintLayout) rootView, btnSend,
                          layoutToolbar, llClosing, tabLayout, toolbar, tvClosing, tvFailHelper,
                          viewPager);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; getResourceName turns the stored int id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTugasShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTugasShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand only when asked, so parent may be null
    // only if attachToParent is false.
    View root = inflater.inflate(R.layout.activity_tugas_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
