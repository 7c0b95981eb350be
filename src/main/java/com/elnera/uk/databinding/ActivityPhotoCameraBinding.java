/*
 * Holds typed references to the two views of R.layout.activity_photo_camera: a CameraX PreviewView
 * and a capture button. inflate() builds the tree and bind() looks up each view in turn. If either
 * is missing, bind() throws a NullPointerException naming the first missing id.
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.uk.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for R.layout.activity_photo_camera: a ConstraintLayout root and the views its screen reads; bind() requires every one.
 */
@Instrumented
public final class ActivityPhotoCameraBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * PreviewView comes from androidx.camera.view. The binding only holds it; nothing here
     * connects it to a camera.
     */
    @NonNull
    public final PreviewView cameraPreview;

    /**
     * Must be a MaterialButton in the layout, or the assignment in bind() throws
     * ClassCastException.
     */
    @NonNull
    public final MaterialButton buttonCapture;

    private ActivityPhotoCameraBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView cameraPreview, @NonNull MaterialButton buttonCapture) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.buttonCapture = buttonCapture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhotoCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the return value is the layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_photo_camera, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhotoCameraBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.camera_preview;
            PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.camera_button_capture;
            MaterialButton buttonCapture = ViewBindings.findChildViewById(rootView, id);
            if (buttonCapture == null) {
                break missingId;
            }

            // Needs a ConstraintLayout root; any other root type throws ClassCastException.
            return new ActivityPhotoCameraBinding((ConstraintLayout) rootView, cameraPreview, buttonCapture);
        }
        // id names the lookup that failed; for example, camera_button_capture when the preview
        // exists but the button does not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
