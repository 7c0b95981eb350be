/*
 * Binds the onboarding tutorial bottom sheet layout: a close button, a page indicator, a notch
 * view and a ViewPager2 under a LinearLayout root. Only the three-argument inflate exists, so
 * callers must always say whether the root goes into a parent. bind looks up the four children in
 * a fixed order and builds the binding only if all of them are found. The viewPager and indicator
 * fields are exposed side by side for callers to use together.
 */
package com.elnera.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.elnera.superapp.release.R;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.rd.PageIndicatorView;

@Instrumented
public final class BottomSheetOnBoardingTutorialBinding implements ViewBinding {
    /**
     * The inflated LinearLayout root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;
    @NonNull
    public final PageIndicatorView indicator;
    /**
     * Kept as a plain View, so any view class in the layout under this id satisfies the lookup.
     */
    @NonNull
    public final View notch;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; instances come only from bind, after every view has been found.
     */
    private BottomSheetOnBoardingTutorialBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnClose, @NonNull PageIndicatorView indicator, @NonNull View notch,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.indicator = indicator;
        this.notch = notch;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload here: there is no single-argument shortcut, so callers pass a
     * parent, or null, and the attach flag explicitly.
     */
    @NonNull
    public static BottomSheetOnBoardingTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the layout root is
        // what gets bound. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_on_boarding_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetOnBoardingTutorialBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // On the first null lookup, the break exits with id set to that view's id. If only
        // view_pager is absent, the three earlier lookups succeed and the error names view_pager.
        missingId: {
            id = R.id.btn_close;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.indicator;
            PageIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.notch;
            View notch = ViewBindings.findChildViewById(rootView, id);
            if (notch == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting the root happens after all lookups, so a root of the wrong type fails here
            // with ClassCastException.
            return new BottomSheetOnBoardingTutorialBinding((LinearLayout) rootView, btnClose, indicator,
                    notch, viewPager);
        }
        // Formats the failing id as a full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
