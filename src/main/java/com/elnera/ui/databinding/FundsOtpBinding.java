/*
 * Binds a layout that is inflated directly into a caller-supplied parent, so the binding's root is
 * that parent and not a new view. inflate adds the layout's children to parent and then binds
 * parent. bind looks up thirteen views in a fixed order: six TextInputEditText fields, one
 * EditText and six TextInputLayout fields. The instance is built only if every lookup succeeds;
 * otherwise the id of the first missing view is reported in a NullPointerException.
 */
package com.elnera.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.ui.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FundsOtpBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view was passed to bind, which for inflate is the
     * parent itself; no cast is made.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText codeInput1;

    @NonNull
    public final TextInputEditText codeInput2;

    @NonNull
    public final TextInputEditText codeInput3;

    @NonNull
    public final TextInputEditText codeInput4;

    @NonNull
    public final TextInputEditText codeInput5;

    @NonNull
    public final TextInputEditText codeInput6;

    @NonNull
    public final EditText hiddenInput;

    @NonNull
    public final TextInputLayout layout1;

    @NonNull
    public final TextInputLayout layout2;

    @NonNull
    public final TextInputLayout layout3;

    @NonNull
    public final TextInputLayout layout4;

    @NonNull
    public final TextInputLayout layout5;

    @NonNull
    public final TextInputLayout layout6;

    /**
     * Private so only bind creates instances, after every argument has been found.
     */
    private FundsOtpBinding(@NonNull View rootView, @NonNull TextInputEditText codeInput1,
            @NonNull TextInputEditText codeInput2, @NonNull TextInputEditText codeInput3,
            @NonNull TextInputEditText codeInput4, @NonNull TextInputEditText codeInput5,
            @NonNull TextInputEditText codeInput6, @NonNull EditText hiddenInput,
            @NonNull TextInputLayout layout1, @NonNull TextInputLayout layout2,
            @NonNull TextInputLayout layout3, @NonNull TextInputLayout layout4,
            @NonNull TextInputLayout layout5, @NonNull TextInputLayout layout6) {
        this.rootView = rootView;
        this.codeInput1 = codeInput1;
        this.codeInput2 = codeInput2;
        this.codeInput3 = codeInput3;
        this.codeInput4 = codeInput4;
        this.codeInput5 = codeInput5;
        this.codeInput6 = codeInput6;
        this.hiddenInput = hiddenInput;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings there is no attachToParent flag: the parent is required and always
     * receives the inflated children.
     */
    @NonNull
    public static FundsOtpBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The runtime check backs the @NonNull annotation, which the compiler does not enforce, so
        // a null parent fails here before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the layout's children become
        // children of parent; the returned view is ignored.
        inflater.inflate(R.layout.m, parent);
        // bind receives parent, so getRoot later returns that same parent.
        return bind(parent);
    }

    @NonNull
    public static FundsOtpBinding bind(@NonNull View rootView) {
        // id always holds the view looked up last, so the error names the missing one.
        int id;
        // A failed lookup breaks to the error path after this block; otherwise the block always
        // ends in the return.
        missingId: {
            id = R.id.s;
            // Order matters only for reporting: if codeInput3 and layout1 are both absent, the
            // exception names the id for codeInput3 because it is checked first.
            TextInputEditText codeInput1 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput1 == null) {
                break missingId;
            }

            id = R.id.t;
            TextInputEditText codeInput2 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput2 == null) {
                break missingId;
            }

            id = R.id.u;
            TextInputEditText codeInput3 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput3 == null) {
                break missingId;
            }

            id = R.id.v;
            TextInputEditText codeInput4 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput4 == null) {
                break missingId;
            }

            id = R.id.w;
            TextInputEditText codeInput5 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput5 == null) {
                break missingId;
            }

            id = R.id.x;
            TextInputEditText codeInput6 = ViewBindings.findChildViewById(rootView, id);
            if (codeInput6 == null) {
                break missingId;
            }

            id = R.id.y;
            // The field is a plain EditText, so any EditText subclass found under this id is
            // accepted.
            EditText hiddenInput = ViewBindings.findChildViewById(rootView, id);
            if (hiddenInput == null) {
                break missingId;
            }

            id = R.id.K;
            TextInputLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.L;
            TextInputLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.M;
            TextInputLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = R.id.N;
            TextInputLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = R.id.O;
            TextInputLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = R.id.P;
            TextInputLayout layout6 = ViewBindings.findChildViewById(rootView, id);
            if (layout6 == null) {
                break missingId;
            }

            // No cast is needed because the root is stored as View.
            return new FundsOtpBinding(rootView, codeInput1, codeInput2, codeInput3, codeInput4,
                    codeInput5, codeInput6, hiddenInput, layout1, layout2, layout3, layout4,
                    layout5, layout6);
        }
        // Reached only by a break; the resource name gives the package, type and entry of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
