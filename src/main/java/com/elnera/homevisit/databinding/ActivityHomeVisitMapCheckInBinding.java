/*
 * Keeps typed references to the views of a second check-in screen layout whose root is a
 * RelativeLayout. The flow matches the other binding: inflate delegates to bind, which resolves
 * fifteen child views by id in a fixed order and passes them, with the cast root, to the private
 * constructor. The first id that resolves to null ends in a NullPointerException naming it. One
 * child differs: the view found under R.id.v2 is wrapped by SnackbarTopErrorBinding.bind, so its
 * field holds a nested binding rather than a View.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.SnackbarTopErrorBinding;
import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityHomeVisitMapCheckInBinding implements ViewBinding {

    /**
     * Private root returned by getRoot. bind sets it from its argument cast to RelativeLayout, so
     * a tree with a different root type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final ImageView imageView2;

    /**
     * Unlike the other fields, this holds a binding object, not a View; the views inside it are
     * reached through that binding rather than through this class.
     */
    @NonNull
    public final SnackbarTopErrorBinding snackbarTopError;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * Stores its arguments without checks, since bind guarantees none is null. Several parameters
     * share a type, so bind's argument order must match this list exactly.
     */
    private ActivityHomeVisitMapCheckInBinding(
            @NonNull RelativeLayout rootView, @NonNull ImageView imageView1, @NonNull Button button1, @NonNull Button button2,
            @NonNull TextView textView1, @NonNull LinearLayout linearLayout1, @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView2, @NonNull SnackbarTopErrorBinding snackbarTopError, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootLayout = rootView;
        this.imageView1 = imageView1;
        this.button1 = button1;
        this.button2 = button2;
        this.textView1 = textView1;
        this.linearLayout1 = linearLayout1;
        this.frameLayout = frameLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.imageView2 = imageView2;
        this.snackbarTopError = snackbarTopError;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityHomeVisitMapCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. It is passed with attachToRoot false so
     * the layout params fit the parent while root still refers to the inflated layout, which is
     * what bind expects.
     */
    @NonNull
    public static ActivityHomeVisitMapCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeVisitMapCheckInBinding bind(@NonNull View view) {
        // Any missing view breaks out of the block with its id still set.
        int id;
        // Every lookup sets id first, so a break leaves the failing id in place for the message
        // built after the block.
        missingId: {
            id = R.id.f;
            ImageView imageView1 = ViewBindings.findChildViewById(view, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.k;
            Button button1 = ViewBindings.findChildViewById(view, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.l;
            Button button2 = ViewBindings.findChildViewById(view, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.p;
            TextView textView1 = ViewBindings.findChildViewById(view, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.y;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.H;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.I;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.M;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.m0;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.v2;
            // Looked up as a plain View, because only SnackbarTopErrorBinding.bind depends on its
            // concrete contents.
            View snackbarView = ViewBindings.findChildViewById(view, id);
            if (snackbarView == null) {
                break missingId;
            }
            // Runs only after the null check above, so it never receives null. The resulting
            // binding, not snackbarView, is what the constructor stores.
            SnackbarTopErrorBinding snackbarTopError = SnackbarTopErrorBinding.bind(snackbarView);

            id = R.id.F2;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.I2;
            TextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.b3;
            TextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.M3;
            TextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.c4;
            TextView textView6 = ViewBindings.findChildViewById(view, id);
            if (textView6 == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with the root taken from view by a cast
            // rather than a lookup.
            return new ActivityHomeVisitMapCheckInBinding((RelativeLayout) view, imageView1, button1, button2, textView1, linearLayout1, frameLayout,
                linearLayout2, linearLayout3, imageView2, snackbarTopError, textView2, textView3, textView4, textView5, textView6);
        }
        // Reached only through a break; the message carries the full resource name of the id that
        // was missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
