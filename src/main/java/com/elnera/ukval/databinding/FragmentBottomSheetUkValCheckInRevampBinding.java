/*
 * Binds the fragment_bottom_sheet_uk_val_check_in_revamp layout, a LinearLayout root holding a
 * done button, a comment field, a RadioGroup and four RadioButtons. The entry points are an
 * inflate that takes a parent and an attach flag, and bind; inflate always ends in bind. bind
 * checks eight views in a fixed order and throws on the first one it cannot find.
 */
package com.elnera.ukval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ukval.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetUkValCheckInRevampBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Filled from the view with id btnDone.
     */
    @NonNull
    public final AppCompatButton button;
    /**
     * Filled from the view with id commentEditText.
     */
    @NonNull
    public final TextInputEditText editText;
    /**
     * radioButton1 to radioButton4 are filled from the ids of the same names.
     */
    @NonNull
    public final RadioButton radioButton1;
    @NonNull
    public final RadioButton radioButton2;
    @NonNull
    public final RadioButton radioButton3;
    @NonNull
    public final RadioButton radioButton4;
    /**
     * Filled from the view with id radioGroup.
     */
    @NonNull
    public final RadioGroup radioGroup;
    /**
     * Filled from the view with id textInputLayout, despite the field's name.
     */
    @NonNull
    public final TextInputLayout radioInputLayout;

    /**
     * Four RadioButton parameters share a type, so their order here must match bind's call
     * exactly, or the fields will point at the wrong buttons without any compile error.
     */
    private FragmentBottomSheetUkValCheckInRevampBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton button, @NonNull TextInputEditText editText, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioGroup radioGroup, @NonNull TextInputLayout radioInputLayout) {

        this.rootView = rootView;
        this.button = button;
        this.editText = editText;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;

        this.radioGroup = radioGroup;
        this.radioInputLayout = radioInputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false, because parent.addView runs only in
     * the attach case.
     */
    @NonNull
    public static FragmentBottomSheetUkValCheckInRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout's LinearLayout and not parent, which keeps
        // bind's cast valid.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_uk_val_check_in_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetUkValCheckInRevampBinding bind(@NonNull View rootView) {
        int id;
        // A failed null check falls through every enclosing if to the throw after this block; id
        // then names the view that was missing.
        missingId:
        {
            id = R.id.btnDone;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = R.id.commentEditText;
                TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = R.id.radioButton1;
                    // The radio buttons are looked up from rootView, not from radioGroup, so bind
                    // only requires them to be somewhere under the root.
                    RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
                    if (radioButton1 != null) {
                        id = R.id.radioButton2;
                        RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
                        if (radioButton2 != null) {
                            id = R.id.radioButton3;
                            RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
                            if (radioButton3 != null) {
                                id = R.id.radioButton4;
                                RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
                                if (radioButton4 != null) {
                                    id = R.id.radioGroup;
                                    RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
                                    if (radioGroup != null) {
                                        id = R.id.textInputLayout;
                                        TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
                                        if (input != null) {
                                            // Casting assumes the layout root is a LinearLayout;
                                            // otherwise ClassCastException is thrown.
                                            return new FragmentBottomSheetUkValCheckInRevampBinding((LinearLayout) rootView, button, editText, radioButton1, radioButton2, radioButton3, radioButton4, radioGroup, input);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnDone is found but commentEditText is not, id holds R.id.commentEditText
        // and the radio buttons are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
