/*
 * Binds the activity_uk_validation_summary layout, whose root is a ConstraintLayout. bind finds
 * five required child views by id and pairs them with that root. The root plays two roles: getRoot
 * returns it, and it is also exposed as contentLayout, so both refer to one object. When a view is
 * missing, bind throws with that view's resource name.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValidationSummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id btnBack.
     */
    @NonNull
    public final TextView textView1;

    /**
     * Filled from the view with id imageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Holds the same object as rootView, not a separately found child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from summaryTextView; textView3 comes from infoTextView.
     */
    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Filled from the view with id wholeContent.
     */
    @NonNull
    public final LinearLayout linearLayout;

    private ActivityUkValidationSummaryBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView textView1,
                                               @NonNull ImageView imageView,
                                               @NonNull ConstraintLayout contentLayout,
                                               @NonNull TextView textView2,
                                               @NonNull TextView textView3,
                                               @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUkValidationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because only then is parent.addView
     * called.
     */
    @NonNull
    public static ActivityUkValidationSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root stays the layout root, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_uk_validation_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUkValidationSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnBack;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 != null) {
                id = R.id.imageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                // Once btnBack and imageView are found, the root is cast before the remaining
                // lookups, so a root that is not a ConstraintLayout throws ClassCastException even
                // if the later views exist.
                if (imageView != null) {
                    // The root view itself serves as the content layout
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = R.id.summaryTextView;

                    TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {

                        id = R.id.infoTextView;

                        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            id = R.id.wholeContent;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout != null) {
                                // contentLayout is passed twice, once as the root and once for the
                                // contentLayout field.
                                return new ActivityUkValidationSummaryBinding(contentLayout, textView1, imageView, contentLayout, textView2, textView3, linearLayout);
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null, with id holding that lookup's id. For example, if
        // only wholeContent is absent, the message names R.id.wholeContent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
