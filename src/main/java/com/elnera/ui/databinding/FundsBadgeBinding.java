/*
 * Exposes a badge row with two layouts, two icons and a label. inflate creates R.layout.fundsBadge
 * without attaching, optionally adds it to parent, and passes its root to bind. bind resolves four
 * children by id and reuses the root itself as a fifth field. Any absent child ends in a
 * NullPointerException naming that child's id.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstLayout;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView labelText;

  private FundsBadgeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsBadgeBinding bind(@NonNull View rootView) {
    int id = R.id.a;
    missingId: {
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast and stored. A root that is not a LinearLayout
      // therefore throws ClassCastException at this point, after R.id.a has already been found.
      LinearLayout secondLayout = (LinearLayout) rootView;

      id = R.id.U;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.V;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.L0;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new FundsBadgeBinding((LinearLayout) rootView, firstLayout, secondLayout, firstIcon,
          secondIcon, labelText);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FundsBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that bind gets the inflated root. attachToParent
    // true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fundsBadge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
