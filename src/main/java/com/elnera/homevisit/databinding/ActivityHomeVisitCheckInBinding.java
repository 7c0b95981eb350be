/*
 * Holds typed references to every required view of one inflated check-in screen layout, so callers
 * reach the widgets through fields instead of repeated lookups. Both inflate methods end in bind,
 * and callers can also call bind directly on a tree they inflated themselves. bind resolves
 * forty-eight descendant views by resource id in a fixed order. It passes them, together with the
 * root cast to ConstraintLayout, to the private constructor. If any lookup returns null, it stops
 * at that id and throws instead of building a partial object, and once built an instance never
 * changes because every field is final and set once.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.homevisit.R;
import com.elnera.ui.component.card.FunDsPhotoUploadCard;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Implements ViewBinding by returning the stored root from getRoot. Because the class is final and
 * its constructor private, bind is the only code path that creates an instance.
 */
@Instrumented
public final class ActivityHomeVisitCheckInBinding implements ViewBinding {

    /**
     * Root of the bound tree, kept private and read through getRoot. It is the same object bind
     * received as its argument, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Each public field below is final and non-null by construction, and refers to a view found
     * under the root by its resource id. The order of the fields matches both the constructor's
     * parameter order and the order of lookups in bind.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final RelativeLayout relativeLayout3;

    @NonNull
    public final RadioButton radioButton1;

    @NonNull
    public final RadioButton radioButton2;

    @NonNull
    public final RadioButton radioButton3;

    @NonNull
    public final RadioButton radioButton4;

    @NonNull
    public final RadioButton radioButton5;

    @NonNull
    public final RadioButton radioButton6;

    @NonNull
    public final RadioButton radioButton7;

    @NonNull
    public final RadioButton radioButton8;

    @NonNull
    public final RadioButton radioButton9;

    @NonNull
    public final RadioButton radioButton10;

    @NonNull
    public final RadioButton radioButton11;

    @NonNull
    public final RadioButton radioButton12;

    /**
     * Typed with FunDsPhotoUploadCard rather than a framework or androidx class, but found the
     * same way. If the view under its id is of another type, the assignment in bind throws
     * ClassCastException instead of the NullPointerException used for absent views.
     */
    @NonNull
    public final FunDsPhotoUploadCard photoUploadCard;

    @NonNull
    public final RadioGroup radioGroup1;

    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final RadioGroup radioGroup3;

    @NonNull
    public final RadioGroup radioGroup4;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final RelativeLayout relativeLayout5;

    @NonNull
    public final RelativeLayout relativeLayout6;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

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

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    /**
     * Only stores its arguments; it performs no lookups and no null checks, relying on bind to
     * have rejected any missing view first. Many parameters share a type, so a swapped argument in
     * bind's call would still compile but put the wrong widget in a field; keep both lists in the
     * same order.
     */
    private ActivityHomeVisitCheckInBinding(
            @NonNull ConstraintLayout rootView, @NonNull ScrollView scrollView, @NonNull ImageView imageView1, @NonNull Button button1,
            @NonNull Button button2, @NonNull RelativeLayout relativeLayout1, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
            @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout3, @NonNull RadioButton radioButton1,
            @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
            @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7, @NonNull RadioButton radioButton8, @NonNull RadioButton radioButton9,
            @NonNull RadioButton radioButton10, @NonNull RadioButton radioButton11, @NonNull RadioButton radioButton12, @NonNull FunDsPhotoUploadCard photoUploadCard,
            @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2, @NonNull RadioGroup radioGroup3, @NonNull RadioGroup radioGroup4,
            @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull TextView textView1,
            @NonNull Spinner spinner, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
            @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
            @NonNull TextView textView16) {
        // The root parameter is stored under a different name, rootLayout, which is what getRoot
        // returns.
        this.rootLayout = rootView;
        this.scrollView = scrollView;
        this.imageView1 = imageView1;
        this.button1 = button1;
        this.button2 = button2;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout2 = relativeLayout2;
        this.imageView2 = imageView2;
        this.relativeLayout3 = relativeLayout3;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
        this.radioButton6 = radioButton6;
        this.radioButton7 = radioButton7;
        this.radioButton8 = radioButton8;
        this.radioButton9 = radioButton9;
        this.radioButton10 = radioButton10;
        this.radioButton11 = radioButton11;
        this.radioButton12 = radioButton12;
        this.photoUploadCard = photoUploadCard;
        this.radioGroup1 = radioGroup1;
        this.radioGroup2 = radioGroup2;
        this.radioGroup3 = radioGroup3;
        this.radioGroup4 = radioGroup4;
        this.relativeLayout4 = relativeLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.textView1 = textView1;
        this.spinner = spinner;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the
     * concrete root type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent supplied, the inflater builds no
     * parent-derived layout params, and the returned root is not attached anywhere.
     */
    @NonNull
    public static ActivityHomeVisitCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. When it is true, parent.addView is
     * called, so a null parent throws NullPointerException there.
     */
    @NonNull
    public static ActivityHomeVisitCheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params suited to
        // that parent without adding the view yet. With attachToRoot true the call would return
        // the parent rather than the layout's root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.a, parent, false);
        if (attachToParent) {
            // Adding here gives the same result as attaching during inflation, while root still
            // refers to the inflated layout rather than to parent.
            parent.addView(root);
        }
        // bind searches only the tree under root, so whether root was attached first does not
        // change which views are found.
        return bind(root);
    }

    /**
     * Builds a binding from an already-inflated tree by resolving each id with
     * ViewBindings.findChildViewById, which searches through the children of view rather than
     * testing view itself. view must be this layout's ConstraintLayout root, or the cast in the
     * final constructor call throws ClassCastException.
     */
    @NonNull
    public static ActivityHomeVisitCheckInBinding bind(@NonNull View view) {
        // Any missing view breaks out of the block with its id still set.
        int id;
        // The labeled block acts as a single exit for all lookups. Reaching its end means every
        // view was found and the method has already returned, so the code after the block runs
        // only on failure.
        missingId: {
            // id is assigned before each lookup so that on a break it still names the view that
            // was not found. For example, if the scroll view and first image view resolve but
            // R.id.r returns null, the block exits with id equal to R.id.r, and the exception
            // message is built from that resource's name.
            id = R.id.c;
            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.f;
            ImageView imageView1 = ViewBindings.findChildViewById(view, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.r;
            Button button1 = ViewBindings.findChildViewById(view, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.t;
            Button button2 = ViewBindings.findChildViewById(view, id);
            if (button2 == null) {
                break missingId;
            }

            // Lookups run strictly in sequence and stop at the first miss, so later ids are never
            // queried once one fails; only the first missing view is ever reported.
            id = R.id.D;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = R.id.J;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = R.id.O;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.l0;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.o0;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.P0;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

            // The twelve radio buttons and the four radio groups further down are fetched
            // independently by id. bind does not check which group, if any, each button sits in.
            id = R.id.r1;
            RadioButton radioButton1 = ViewBindings.findChildViewById(view, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = R.id.s1;
            RadioButton radioButton2 = ViewBindings.findChildViewById(view, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = R.id.t1;
            RadioButton radioButton3 = ViewBindings.findChildViewById(view, id);
            if (radioButton3 == null) {
                break missingId;
            }

            id = R.id.u1;
            RadioButton radioButton4 = ViewBindings.findChildViewById(view, id);
            if (radioButton4 == null) {
                break missingId;
            }

            id = R.id.v1;
            RadioButton radioButton5 = ViewBindings.findChildViewById(view, id);
            if (radioButton5 == null) {
                break missingId;
            }

            id = R.id.w1;
            RadioButton radioButton6 = ViewBindings.findChildViewById(view, id);
            if (radioButton6 == null) {
                break missingId;
            }

            id = R.id.x1;
            RadioButton radioButton7 = ViewBindings.findChildViewById(view, id);
            if (radioButton7 == null) {
                break missingId;
            }

            id = R.id.y1;
            RadioButton radioButton8 = ViewBindings.findChildViewById(view, id);
            if (radioButton8 == null) {
                break missingId;
            }

            id = R.id.z1;
            RadioButton radioButton9 = ViewBindings.findChildViewById(view, id);
            if (radioButton9 == null) {
                break missingId;
            }

            id = R.id.A1;
            RadioButton radioButton10 = ViewBindings.findChildViewById(view, id);
            if (radioButton10 == null) {
                break missingId;
            }

            id = R.id.B1;
            RadioButton radioButton11 = ViewBindings.findChildViewById(view, id);
            if (radioButton11 == null) {
                break missingId;
            }

            id = R.id.C1;
            RadioButton radioButton12 = ViewBindings.findChildViewById(view, id);
            if (radioButton12 == null) {
                break missingId;
            }

            // Type is enforced by the generic assignment: a view under R.id.Q1 that is not a
            // FunDsPhotoUploadCard throws ClassCastException at this line.
            id = R.id.Q1;
            FunDsPhotoUploadCard photoUploadCard = ViewBindings.findChildViewById(view, id);
            if (photoUploadCard == null) {
                break missingId;
            }

            id = R.id.a2;
            RadioGroup radioGroup1 = ViewBindings.findChildViewById(view, id);
            if (radioGroup1 == null) {
                break missingId;
            }

            id = R.id.b2;
            RadioGroup radioGroup2 = ViewBindings.findChildViewById(view, id);
            if (radioGroup2 == null) {
                break missingId;
            }

            id = R.id.c2;
            RadioGroup radioGroup3 = ViewBindings.findChildViewById(view, id);
            if (radioGroup3 == null) {
                break missingId;
            }

            id = R.id.d2;
            RadioGroup radioGroup4 = ViewBindings.findChildViewById(view, id);
            if (radioGroup4 == null) {
                break missingId;
            }

            id = R.id.e2;
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.f2;
            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

            id = R.id.g2;
            RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(view, id);
            if (relativeLayout6 == null) {
                break missingId;
            }

            id = R.id.q2;
            TextView textView1 = ViewBindings.findChildViewById(view, id);
            if (textView1 == null) {
                break missingId;
            }

            // The spinner is only located here; no adapter or selection is touched by this class.
            id = R.id.x2;
            Spinner spinner = ViewBindings.findChildViewById(view, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.z2;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.G2;
            TextView textView2 = ViewBindings.findChildViewById(view, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.Q2;
            TextView textView3 = ViewBindings.findChildViewById(view, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.R2;
            TextView textView4 = ViewBindings.findChildViewById(view, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.s3;
            TextView textView5 = ViewBindings.findChildViewById(view, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.x3;
            TextView textView6 = ViewBindings.findChildViewById(view, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.C3;
            TextView textView7 = ViewBindings.findChildViewById(view, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.D3;
            TextView textView8 = ViewBindings.findChildViewById(view, id);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.N3;
            TextView textView9 = ViewBindings.findChildViewById(view, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.O3;
            TextView textView10 = ViewBindings.findChildViewById(view, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.T3;
            TextView textView11 = ViewBindings.findChildViewById(view, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.U3;
            TextView textView12 = ViewBindings.findChildViewById(view, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.V3;
            TextView textView13 = ViewBindings.findChildViewById(view, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.W3;
            TextView textView14 = ViewBindings.findChildViewById(view, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.X3;
            TextView textView15 = ViewBindings.findChildViewById(view, id);
            if (textView15 == null) {
                break missingId;
            }

            // Last lookup; only when this one also succeeds does control reach the constructor
            // call below.
            id = R.id.Y3;
            TextView textView16 = ViewBindings.findChildViewById(view, id);
            if (textView16 == null) {
                break missingId;
            }

            // The root is cast rather than looked up, since it is view itself. The remaining
            // arguments follow the constructor's parameter order one for one.
            return new ActivityHomeVisitCheckInBinding((ConstraintLayout) view, scrollView, imageView1, button1, button2, relativeLayout1, linearLayout1, linearLayout2,
                relativeLayout2, imageView2, relativeLayout3, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioButton10, radioButton11,
                radioButton12, photoUploadCard, radioGroup1, radioGroup2, radioGroup3, radioGroup4, relativeLayout4, relativeLayout5, relativeLayout6, textView1, spinner, swipeRefreshLayout, textView2, textView3,
                textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16);
        }
        // Runs only after a break. getResourceName yields the full package:type/entry name of the
        // id left by the failed lookup, and throws Resources.NotFoundException if these resources
        // do not know that id.
        String missingId = view.getResources().getResourceName(id);
        // Throwing instead of returning null ensures callers of bind and both inflate methods
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
