/*
 * Binds the views of the activity_aplus_guidance layout to typed fields so callers can use them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which then call bind on the new root, or passes a root it already has to bind directly.
 * bind looks up eleven required child views in a fixed order, wraps the three divider views in
 * their own binding types, and throws on the first view it cannot find. An instance holds only
 * these final references and no other state.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityAplusGuidanceBinding implements ViewBinding {
    /**
     * The root of the inflated layout. It is kept private and exposed through getRoot, and it must
     * be a RelativeLayout for the cast in bind to succeed.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnPointSupport;
    /**
     * A binding for the included divider layout rather than a raw view, so the divider's own child
     * views are reached through this object.
     */
    @NonNull
    public final ViewDivider05Binding divider;
    /**
     * This field and dividerLine5 are two separate bindings of the same divider type, one for each
     * place that divider appears in the layout.
     */
    @NonNull
    public final ViewDivider01Binding dividerLine1;
    @NonNull
    public final ViewDivider01Binding dividerLine5;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final RelativeLayout layoutAplikasiPlus;
    @NonNull
    public final RelativeLayout layoutOther;
    @NonNull
    public final RelativeLayout layoutPpob;
    @NonNull
    public final TextView subTitle;
    @NonNull
    public final TextView title;
    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityAplusGuidanceBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView btnBack, @NonNull TextView btnPointSupport, @NonNull ViewDivider05Binding divider, @NonNull ViewDivider01Binding dividerLine1, @NonNull ViewDivider01Binding dividerLine5, @NonNull RelativeLayout header, @NonNull RelativeLayout layoutAplikasiPlus, @NonNull RelativeLayout layoutOther, @NonNull RelativeLayout layoutPpob, @NonNull TextView subTitle, @NonNull TextView title) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnPointSupport = btnPointSupport;
        this.divider = divider;
        this.dividerLine1 = dividerLine1;
        this.dividerLine5 = dividerLine5;
        this.header = header;
        this.layoutAplikasiPlus = layoutAplikasiPlus;
        this.layoutOther = layoutOther;
        this.layoutPpob = layoutPpob;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Binds an already inflated view tree. The view must be the layout's root RelativeLayout, and
     * the child lookups search the views beneath it.
     */
    @NonNull
    public static ActivityAplusGuidanceBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress. After a break it therefore names the first view
        // that was not found.
        int id;
        // Each failed null check breaks out of this labeled block, and success returns from inside
        // it, so code after the block runs only when a required view is missing.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_point_support;
            TextView btnPointSupport = ViewBindings.findChildViewById(view, id);
            if (btnPointSupport == null) {
                break missingId;
            }

            id = R.id.divider;
            // Found as a plain View because only its binding is stored. The wrapper is built right
            // after the null check, so the divider binding's bind never receives null.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }
            ViewDivider05Binding dividerBinding = ViewDivider05Binding.bind(divider);

            id = R.id.divider_line_1;
            View dividerLine1 = ViewBindings.findChildViewById(view, id);
            if (dividerLine1 == null) {
                break missingId;
            }
            ViewDivider01Binding dividerLine1Binding = ViewDivider01Binding.bind(dividerLine1);

            id = R.id.divider_line_5;
            View dividerLine5 = ViewBindings.findChildViewById(view, id);
            if (dividerLine5 == null) {
                break missingId;
            }
            ViewDivider01Binding dividerLine5Binding = ViewDivider01Binding.bind(dividerLine5);

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(view, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout_aplikasi_amartha_plus;
            RelativeLayout layoutAplikasiPlus = ViewBindings.findChildViewById(view, id);
            if (layoutAplikasiPlus == null) {
                break missingId;
            }

            id = R.id.layout_other;
            RelativeLayout layoutOther = ViewBindings.findChildViewById(view, id);
            if (layoutOther == null) {
                break missingId;
            }

            id = R.id.layout_ppob;
            RelativeLayout layoutPpob = ViewBindings.findChildViewById(view, id);
            if (layoutPpob == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(view, id);
            if (subTitle == null) {
                break missingId;
            }

            id = com.facebook.stetho.R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the passed view is not a RelativeLayout.
            return new ActivityAplusGuidanceBinding((RelativeLayout) view, btnBack, btnPointSupport,
                    dividerBinding, dividerLine1Binding, dividerLine5Binding, header,
                    layoutAplikasiPlus, layoutOther, layoutPpob, subTitle, title);
        }
        // Example: if btn_back is found but btn_point_support is not, id still holds
        // R.id.btn_point_support, and the message ends with that view's full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityAplusGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAplusGuidanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root. attachToRoot false
        // leaves attaching to the explicit addView below, so bind always receives the layout's own
        // root and not the parent.
        View root = inflater.inflate(R.layout.activity_aplus_guidance, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
