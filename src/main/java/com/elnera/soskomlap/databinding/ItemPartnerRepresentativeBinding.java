/*
 * Ties the item_partner_representative layout to three typed TextView fields: inflate builds the
 * views from the layout and calls bind, which finds text_view5, text_view2 and text_view4 in that
 * order and stores them with the LinearLayout root that getRoot returns. No instance exists unless
 * all three views are found.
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
 * Binding for item_partner_representative: the representative's label, name and phone.
 */
@Instrumented
public final class ItemPartnerRepresentativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  private ItemPartnerRepresentativeBinding(@NonNull LinearLayout rootView, @NonNull TextView textView5, @NonNull TextView textView2, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.textView5 = textView5;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerRepresentativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent makes the inflater ignore the layout_ attributes on the XML root, since
    // there is no parent type to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerRepresentativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_partner_representative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerRepresentativeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first missing view, so only that one view
    // is reported even if others are absent too.
    missingId: {
      id = R.id.text_view5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      return new ItemPartnerRepresentativeBinding((LinearLayout) rootView, textView5, textView2, textView4);
    }
    // getResourceName gives the entry name in package:type/name form, which makes the message
    // readable instead of a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
