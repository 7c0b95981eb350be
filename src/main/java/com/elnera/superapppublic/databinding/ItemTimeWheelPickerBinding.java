/*
 * Binds a layout whose root is itself a single TextView, so the binding's root and timeText are
 * the same view object. inflate creates the view, optionally attaches it to the parent and
 * delegates to bind.
 */
package com.elnera.superapppublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elnera.superapppublic.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ItemTimeWheelPickerBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView timeText;

    private ItemTimeWheelPickerBinding(@NonNull TextView rootView, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Passing attachToParent as true with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimeWheelPickerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens. The root is cast to TextView, which throws ClassCastException
        // for any other view type, and that one view fills both fields.
        TextView textView = (TextView) rootView;
        return new ItemTimeWheelPickerBinding((TextView) rootView, textView);
    }
}
