/*
 * Binds the fragment_sheet_detail_uk_val layout, rooted at a ScrollView, to typed fields. bind
 * walks a chain of lookups in a fixed order. Two of the found views are each wrapped in a
 * ViewLocationAddressBinding through that class's bind, so each address block is reached through a
 * nested binding instead of a plain view. The last three TextViews are looked up together and
 * checked in one test, which then works out which of them was missing so the error still names the
 * right id.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.databinding.ViewLocationAddressBinding;
import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentSheetDetailUkValBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Filled from the view with id btnDetail.
     */
    @NonNull
    public final AppCompatButton button;

    /**
     * Filled from layoutForm; layout2 comes from headerLayout.
     */
    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    /**
     * Filled from the view with id linearLayout.
     */
    @NonNull
    public final LinearLayout layout3;

    /**
     * Filled from the view with id rootLayout, which is a child found under the ScrollView and not
     * the binding's rootView.
     */
    @NonNull
    public final LinearLayout layout4;

    /**
     * Nested binding built from the view with id layoutAddress1; addressLayout2 is built the same
     * way from layoutAddress2, and each gives typed access to the views inside its block.
     */
    @NonNull
    public final ViewLocationAddressBinding addressLayout1;

    @NonNull
    public final ViewLocationAddressBinding addressLayout2;

    /**
     * Filled from the view with id imlLocation.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * textView1 to textView6 are filled from the ids of the same names.
     */
    @NonNull
    public final TextView textView1;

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
     * Filled from the view with id tvTitle, despite the field's name.
     */
    @NonNull
    public final TextView tvSessionNo;

    /**
     * tvChangeSchedule, tvWarning and tvCompleted are filled from the ids of the same names and
     * are all required.
     */
    @NonNull
    public final TextView tvChangeSchedule;

    @NonNull
    public final TextView tvWarning;

    @NonNull
    public final TextView tvCompleted;

    /**
     * Parameter order differs from the field declaration order above, but matches bind's call.
     * Many parameters share TextView or LinearLayout types, so a reordering mistake compiles
     * silently.
     */
    private FragmentSheetDetailUkValBinding(@NonNull ScrollView rootView,
                                            @NonNull AppCompatButton button,
                                            @NonNull ViewLocationAddressBinding addressLayout1,
                                            @NonNull ViewLocationAddressBinding addressLayout2,
                                            @NonNull LinearLayout layout1,
                                            @NonNull LinearLayout layout2,
                                            @NonNull ImageView imageView,
                                            @NonNull LinearLayout layout3,
                                            @NonNull LinearLayout layout4,
                                            @NonNull TextView textView1,
                                            @NonNull TextView textView2,
                                            @NonNull TextView textView3,
                                            @NonNull TextView textView4,
                                            @NonNull TextView textView5,
                                            @NonNull TextView textView6,
                                            @NonNull TextView tvSessionNo,
                                            @NonNull TextView tvChangeSchedule,
                                            @NonNull TextView tvWarning,
                                            @NonNull TextView tvCompleted) {
        this.rootView = rootView;
        this.button = button;
        this.addressLayout1 = addressLayout1;
        this.addressLayout2 = addressLayout2;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.imageView = imageView;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvSessionNo = tvSessionNo;
        this.tvChangeSchedule = tvChangeSchedule;
        this.tvWarning = tvWarning;
        this.tvCompleted = tvCompleted;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, since parent.addView is called only in
     * the attach case.
     */
    @NonNull
    public static FragmentSheetDetailUkValBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout's ScrollView, which bind casts; parent still
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_sheet_detail_uk_val, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSheetDetailUkValBinding bind(@NonNull View rootView) {
        int id;
        // Any failed check in the nested chain falls through to the throw after this block, with
        // id still naming the failed lookup.
        missingId:
        {
            id = R.id.btnDetail;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.layoutAddress1;
                // Looked up as a plain View because it is handed straight to
                // ViewLocationAddressBinding.bind, which gives the typed access.
                View address1 = ViewBindings.findChildViewById(rootView, id);
                if (address1 != null) {
                    // The nested binding is built as soon as its block is found, before
                    // layoutAddress2 is checked.
                    ViewLocationAddressBinding address1Binding = ViewLocationAddressBinding.bind(address1);
                    id = R.id.layoutAddress2;
                    View address2 = ViewBindings.findChildViewById(rootView, id);
                    if (address2 != null) {
                        ViewLocationAddressBinding address2Binding = ViewLocationAddressBinding.bind(address2);
                        id = R.id.layoutForm;
                        LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
                        if (layout1 != null) {
                            id = R.id.headerLayout;
                            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                            if (layout2 != null) {
                                id = R.id.imlLocation;
                                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    id = R.id.linearLayout;
                                    LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
                                    if (layout3 != null) {
                                        // This lookup searches under rootView, so rootView itself
                                        // is not matched even though the id name suggests a root.
                                        id = R.id.rootLayout;
                                        LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
                                        if (layout4 != null) {
                                            id = R.id.textView1;
                                            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                            if (textView1 != null) {
                                                id = R.id.textView2;
                                                TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                if (textView2 != null) {
                                                    id = R.id.textView3;
                                                    TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                    if (textView3 != null) {
                                                        id = R.id.textView4;
                                                        TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                        if (textView4 != null) {
                                                            id = R.id.textView5;
                                                            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                            if (textView5 != null) {
                                                                id = R.id.textView6;
                                                                TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                                                if (textView6 != null) {
                                                                    id = R.id.tvTitle;
                                                                    // This TextView, from tvTitle, is stored in the
                                                                    // tvSessionNo field.
                                                                    TextView tvSession = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvSession != null) {
                                                                        id = R.id.tvChangeSchedule;
                                                                        // The three lookups run back to back without their
                                                                        // own checks, so afterwards id always holds
                                                                        // R.id.tvCompleted, whichever of them is missing.
                                                                        TextView tvChangeSchedule = ViewBindings.findChildViewById(rootView, id);
                                                                        id = R.id.tvWarning;
                                                                        TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
                                                                        id = R.id.tvCompleted;
                                                                        TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
                                                                        // One combined test covers all three; reaching the
                                                                        // return needs all of them to be non-null.
                                                                        if (tvChangeSchedule == null || tvWarning == null || tvCompleted == null) {
                                                                            // The first missing view in lookup order is chosen.
                                                                            // For example, with tvChangeSchedule found and both
                                                                            // tvWarning and tvCompleted missing, id becomes
                                                                            // R.id.tvWarning.
                                                                            id = tvChangeSchedule == null ? R.id.tvChangeSchedule : (tvWarning == null ? R.id.tvWarning : R.id.tvCompleted);
                                                                            // Thrown here directly because falling through to
                                                                            // the final throw would report tvCompleted whenever
                                                                            // any of the three is missing.
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                                                        }
                                                                        // The cast requires the layout root to be a
                                                                        // ScrollView; any other root throws
                                                                        // ClassCastException.
                                                                        return new FragmentSheetDetailUkValBinding((ScrollView) rootView, button, address1Binding, address2Binding, layout1, layout2, imageView, layout3, layout4, textView1, textView2, textView3, textView4, textView5, textView6, tvSession, tvChangeSchedule, tvWarning, tvCompleted);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Covers every lookup before the tvTitle check. For example, if layoutAddress2 is absent,
        // the message names that id and no nested binding is built for it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
