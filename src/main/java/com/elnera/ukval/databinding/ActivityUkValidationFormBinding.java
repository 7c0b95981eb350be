/*
 * Wraps the views of the activity_uk_validation_form layout in one object, so callers reach each
 * view through a typed final field instead of looking it up. A caller either uses one of the two
 * inflate methods, which both end in bind, or passes an already inflated view tree to bind
 * directly. bind looks up sixteen child views by id in a fixed order and builds the object only
 * when every one is found. Otherwise it throws, naming the first id that was missing. The root has
 * to be a LinearLayout, because bind casts it to one.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.custom.SelectableRadioButton;
import com.elnera.ukpublic.custom.CompoundView;
import com.elnera.ukval.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityUkValidationFormBinding implements ViewBinding {
    /**
     * Top of the view tree, returned by getRoot; bind fills it by casting the view it was given,
     * not by a lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the view with id button.
     */
    @NonNull
    public final AppCompatButton button;

    /**
     * Filled from the view with id compoundView; its type comes from the project's own custom view
     * package.
     */
    @NonNull
    public final CompoundView compoundView;

    /**
     * Filled from the view with id imageCardView.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Filled from the view with id contentLayout.
     */
    @NonNull
    public final LinearLayout layout1;

    /**
     * Filled from the view with id headerLayout.
     */
    @NonNull
    public final LinearLayout layout2;

    /**
     * Filled from the view with id formLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Filled from the view with id btnNext, which is the first lookup bind makes, so a layout
     * lacking btnNext fails before anything else is checked.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * radioOption1 and radioOption2 are filled from the ids of the same names and must both be
     * present.
     */
    @NonNull
    public final SelectableRadioButton radioOption1;

    @NonNull
    public final SelectableRadioButton radioOption2;

    /**
     * Filled from formTextView1; textView2 comes from formTextView2.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * Filled from infoTextView, not from a formTextView3 id.
     */
    @NonNull
    public final TextView textView3;

    /**
     * Filled from formTextView4.
     */
    @NonNull
    public final TextView textView4;

    /**
     * Filled from textViewID.
     */
    @NonNull
    public final TextView textView5;

    /**
     * Filled from tvTitle.
     */
    @NonNull
    public final TextView textView6;

    /**
     * Parameters follow bind's lookup order. Six TextViews and two LinearLayouts share a type, so
     * a swapped argument in bind's call still compiles and silently binds the wrong view.
     */
    private ActivityUkValidationFormBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView imageView,
                                            @NonNull AppCompatButton button,
                                            @NonNull CompoundView compoundView,
                                            @NonNull LinearLayout layout1,
                                            @NonNull ConstraintLayout constraintLayout,
                                            @NonNull LinearLayout layout2,
                                            @NonNull CardView cardView,
                                            @NonNull ProgressBar progressBar,
                                            @NonNull SelectableRadioButton radioOption1,
                                            @NonNull SelectableRadioButton radioOption2,
                                            @NonNull TextView textView1,
                                            @NonNull TextView textView2,
                                            @NonNull TextView textView3,
                                            @NonNull TextView textView4,
                                            @NonNull TextView textView5,
                                            @NonNull TextView textView6) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.button = button;
        this.compoundView = compoundView;
        this.layout1 = layout1;
        this.constraintLayout = constraintLayout;
        this.layout2 = layout2;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * Returns the same LinearLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityUkValidationFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because parent.addView runs only when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityUkValidationFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned view is the layout's own root and not
        // parent; parent is still passed so the inflater can build layout parameters that suit it.
        View root = inflater.inflate(R.layout.activity_uk_validation_form, parent, false);
        if (attachToParent) {
            // Attaching here instead of in the inflater keeps root pointing at the layout root,
            // which bind must receive in order to cast it to LinearLayout.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUkValidationFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when the chain stops it still holds the id of the view
        // that was not found.
        int id;
        // Any failed null check falls out of the nested ifs to the end of this block and on to the
        // throw; only the innermost branch returns.
        missingId:
        {
            id = R.id.btnNext;
            // findChildViewById returns null when no view under rootView has this id, and that
            // ends the chain here.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.button;
                AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = R.id.compoundView;
                    CompoundView cmp = ViewBindings.findChildViewById(rootView, id);
                    if (cmp != null) {
                        id = R.id.contentLayout;
                        LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
                        if (layout1 != null) {
                            id = R.id.formLayout;
                            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                            if (constraintLayout != null) {
                                id = R.id.headerLayout;
                                LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
                                if (layout2 != null) {
                                    id = R.id.imageCardView;
                                    CardView cardView = ViewBindings.findChildViewById(rootView, id);
                                    if (cardView != null) {
                                        id = R.id.progressBar;
                                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                                        if (progressBar != null) {
                                            id = R.id.radioOption1;
                                            SelectableRadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
                                            if (radioOption1 != null) {
                                                id = R.id.radioOption2;
                                                SelectableRadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
                                                if (radioOption2 != null) {
                                                    id = R.id.formTextView1;
                                                    TextView textView1 = ViewBindings.findChildViewById(rootView, id);
                                                    if (textView1 != null) {
                                                        id = R.id.formTextView2;
                                                        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (textView2 != null) {
                                                            id = R.id.infoTextView;
                                                            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
                                                            if (textView3 != null) {
                                                                id = R.id.formTextView4;
                                                                TextView textView4 = ViewBindings.findChildViewById(rootView, id);
                                                                if (textView4 != null) {
                                                                    id = R.id.textViewID;
                                                                    TextView textView5 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView5 != null) {
                                                                        id = R.id.tvTitle;
                                                                        TextView textView6 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView6 != null) {
                                                                            // The cast assumes the layout's root is a
                                                                            // LinearLayout; any other root type throws
                                                                            // ClassCastException even when every child was
                                                                            // found.
                                                                            return new ActivityUkValidationFormBinding((LinearLayout) rootView, imageView, button, cmp, layout1, constraintLayout, layout2, cardView, progressBar, radioOption1, radioOption2, textView1, textView2, textView3, textView4, textView5, textView6);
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
        }
        // Example: if every view up to radioOption1 is found but radioOption2 is absent, id was
        // last set to R.id.radioOption2, so the message names that resource and no later view is
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
