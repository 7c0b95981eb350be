/*
 * Binds one page of onboarding tutorial content: a GIF image, a title and a subtitle under a
 * LinearLayout root. The three-argument inflate is the only way to create the layout through this
 * class, and bind checks the three children before building the binding. If any child is missing,
 * bind throws and no binding is created.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import pl.droidsonroids.gif.GifImageView;

@Instrumented
public final class BottomSheetOnBoardingTutorialContentBinding implements ViewBinding {
    /**
     * The LinearLayout that bind casts from its argument and getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a GifImageView from the GIF library, so the layout's view under
     * gif_img_view_cover must be that type.
     */
    @NonNull
    public final GifImageView gifImgViewCover;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, and only after all three lookups have returned non-null.
     */
    private BottomSheetOnBoardingTutorialContentBinding(@NonNull LinearLayout rootView,
            @NonNull GifImageView gifImgViewCover, @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.gifImgViewCover = gifImgViewCover;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parentless overload exists; callers pass a parent, or null, together with the attach
     * flag.
     */
    @NonNull
    public static BottomSheetOnBoardingTutorialContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the inflated root itself is bound and attached only when
        // the flag is set, which requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_on_boarding_tutorial_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOnBoardingTutorialContentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // Lookups run in the order gif image, subtitle, title; a break carries the id of the first
        // missing view to the throw, so with both subtitle and title absent only subtitle is
        // reported.
        missingId: {
            id = R.id.gif_img_view_cover;
            GifImageView gifImgViewCover = ViewBindings.findChildViewById(rootView, id);
            if (gifImgViewCover == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = com.facebook.stetho.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found.
            return new BottomSheetOnBoardingTutorialContentBinding((LinearLayout) rootView, gifImgViewCover,
                    subtitle, title);
        }
        // Produces the resource name quoted in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
