/*
 * Binds the fragment_bottom_sheet_uk_val_image_select_revamp layout, a LinearLayout root with two
 * TextViews that bind finds by id. inflate inflates the layout, optionally adds it to parent, and
 * passes it to bind.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetUkValImageSelectRevampBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from selectTextView1; textView2 comes from selectTextView2.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    private FragmentBottomSheetUkValImageSelectRevampBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView is then called on
     * it.
     */
    @NonNull
    public static FragmentBottomSheetUkValImageSelectRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_uk_val_image_select_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetUkValImageSelectRevampBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.selectTextView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 != null) {
                id = R.id.selectTextView2;
                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    // Both views were found; the cast requires the layout root to be a
                    // LinearLayout.
                    return new FragmentBottomSheetUkValImageSelectRevampBinding((LinearLayout) rootView, textView1, textView2);
                }
            }
        }
        // If selectTextView1 is missing, selectTextView2 is never looked up and the message names
        // selectTextView1.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
