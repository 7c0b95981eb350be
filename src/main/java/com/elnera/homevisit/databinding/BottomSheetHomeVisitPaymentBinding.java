/*
 * Builds and holds typed references to the views of one layout whose root is a NestedScrollView,
 * so callers can reach each child without looking it up again. inflate creates the view tree from
 * R.layout.i, attaches it to a parent if asked, and hands it to bind. bind resolves each required
 * child by its R.id value in a fixed order, wraps six dropdown views and two divider views in
 * their own binding objects, and calls the private constructor only once all of them are found.
 * The first ID that cannot be found ends the lookups and is reported by name in a
 * NullPointerException. After construction the instance only keeps final references and hands out
 * the root through getRoot.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.common.custom.SelectableTextContainer;
import com.elnera.common.databinding.ViewDivider01Binding;
import com.elnera.homevisit.R;
import com.elnera.ui.component.button.FunDSButtonView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot on this one; all fields
 * are final and set once in the constructor, so an instance never changes which views it refers
 * to.
 */
@Instrumented
public final class BottomSheetHomeVisitPaymentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is the rootView
   * passed to bind, cast to NestedScrollView, and unlike the other fields it is not found by ID.
   */
  @NonNull
  private final NestedScrollView scrollRoot;

  /**
   * Resolved from R.id.a as the first of the 106 lookups in bind, so a layout lacking it reports
   * R.id.a before any other ID is checked.
   */
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Resolved from R.id.b, second in the lookup order.
   */
  @NonNull
  public final RelativeLayout relativeFirst;

  /**
   * Resolved from R.id.q, third in the lookup order; typed as the custom FunDSButtonView, so the
   * view at that ID must be of that class for the lookup result to be usable.
   */
  @NonNull
  public final FunDSButtonView fundsButton;

  /**
   * Resolved from R.id.e, fourth in the lookup order.
   */
  @NonNull
  public final ImageView imageFirst;

  /**
   * Resolved from R.id.w, fifth in the lookup order.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Resolved from R.id.C; one of five SelectableTextContainer fields, the others coming from
   * R.id.d0, R.id.e0, R.id.J1 and R.id.L1.
   */
  @NonNull
  public final SelectableTextContainer selectableTextFirst;

  /**
   * Resolved from R.id.L, seventh in the lookup order.
   */
  @NonNull
  public final RelativeLayout relativeSecond;

  /**
   * Resolved from R.id.P, eighth in the lookup order.
   */
  @NonNull
  public final LinearLayout linearFirst;

  /**
   * Resolved from R.id.R; this and the next three image fields come from R.id.R, R.id.S, R.id.T
   * and R.id.U, looked up one after another in that order.
   */
  @NonNull
  public final ImageView imageSecond;

  /**
   * Resolved from R.id.S.
   */
  @NonNull
  public final ImageView imageThird;

  /**
   * Resolved from R.id.T.
   */
  @NonNull
  public final ImageView imageFourth;

  /**
   * Resolved from R.id.U.
   */
  @NonNull
  public final ImageView imageFifth;

  /**
   * Resolved from R.id.a0.
   */
  @NonNull
  public final LinearLayout linearSecond;

  /**
   * Resolved from R.id.b0.
   */
  @NonNull
  public final LinearLayout linearThird;

  /**
   * Resolved from R.id.d0.
   */
  @NonNull
  public final SelectableTextContainer selectableTextSecond;

  /**
   * Resolved from R.id.e0.
   */
  @NonNull
  public final SelectableTextContainer selectableTextThird;

  /**
   * Resolved from R.id.h0; found separately from inputLayout at R.id.N0, and bind does not check
   * whether one sits inside the other.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  /**
   * Resolved from R.id.r0; this and the next four image fields come from R.id.r0, R.id.t0,
   * R.id.u0, R.id.v0 and R.id.y0 in that order.
   */
  @NonNull
  public final ImageView imageSixth;

  /**
   * Resolved from R.id.t0.
   */
  @NonNull
  public final ImageView imageSeventh;

  /**
   * Resolved from R.id.u0.
   */
  @NonNull
  public final ImageView imageEighth;

  /**
   * Resolved from R.id.v0.
   */
  @NonNull
  public final ImageView imageNinth;

  /**
   * Resolved from R.id.y0.
   */
  @NonNull
  public final ImageView imageTenth;

  /**
   * Resolved from R.id.z0 and typed as CircleImageView rather than plain ImageView.
   */
  @NonNull
  public final CircleImageView circleImage;

  /**
   * Resolved from R.id.A0.
   */
  @NonNull
  public final AppCompatImageView appCompatImage;

  /**
   * Resolved from R.id.D0; this and the next three RelativeLayout fields come from R.id.D0,
   * R.id.E0, R.id.F0 and R.id.G0.
   */
  @NonNull
  public final RelativeLayout relativeThird;

  /**
   * Resolved from R.id.E0.
   */
  @NonNull
  public final RelativeLayout relativeFourth;

  /**
   * Resolved from R.id.F0.
   */
  @NonNull
  public final RelativeLayout relativeFifth;

  /**
   * Resolved from R.id.G0.
   */
  @NonNull
  public final RelativeLayout relativeSixth;

  /**
   * Holds a LayoutDropdownBinding, not a view: bind finds the view at R.id.J0 and passes it to
   * LayoutDropdownBinding.bind, so the dropdown's own children are reached through this object.
   */
  @NonNull
  public final LayoutDropdownBinding dropdownFirst;

  /**
   * Resolved from R.id.L0, looked up between the first and second dropdown.
   */
  @NonNull
  public final LinearLayout linearFourth;

  /**
   * Nested binding built from the view at R.id.M0.
   */
  @NonNull
  public final LayoutDropdownBinding dropdownSecond;

  /**
   * Resolved from R.id.N0.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Nested binding built from the view at R.id.O0.
   */
  @NonNull
  public final LayoutDropdownBinding dropdownThird;

  /**
   * Nested binding built from the view at R.id.Q0.
   */
  @NonNull
  public final LayoutDropdownBinding dropdownFourth;

  /**
   * Nested binding built from the view at R.id.R0.
   */
  @NonNull
  public final LayoutDropdownBinding dropdownFifth;

  /**
   * Nested binding built from the view at R.id.S0, the last of the six dropdown lookups.
   */
  @NonNull
  public final LayoutDropdownBinding dropdownSixth;

  /**
   * Resolved from R.id.W0.
   */
  @NonNull
  public final LinearLayout linearFifth;

  /**
   * Holds a ViewDivider01Binding made from the view at R.id.e1, in the same way the dropdown
   * fields wrap their views.
   */
  @NonNull
  public final ViewDivider01Binding dividerFirst;

  /**
   * Nested divider binding made from the view at R.id.f1.
   */
  @NonNull
  public final ViewDivider01Binding dividerSecond;

  /**
   * Resolved from R.id.g1.
   */
  @NonNull
  public final LinearLayout linearSixth;

  /**
   * Resolved from R.id.h1.
   */
  @NonNull
  public final RelativeLayout relativeSeventh;

  /**
   * Resolved from R.id.i1.
   */
  @NonNull
  public final RelativeLayout relativeEighth;

  /**
   * Resolved from R.id.D1.
   */
  @NonNull
  public final RelativeLayout relativeNinth;

  /**
   * Resolved from R.id.E1.
   */
  @NonNull
  public final RelativeLayout relativeTenth;

  /**
   * Resolved from R.id.F1.
   */
  @NonNull
  public final LinearLayout linearSeventh;

  /**
   * Resolved from R.id.G1.
   */
  @NonNull
  public final LinearLayout linearEighth;

  /**
   * Resolved from R.id.H1.
   */
  @NonNull
  public final RelativeLayout relativeEleventh;

  /**
   * Resolved from R.id.I1.
   */
  @NonNull
  public final RelativeLayout relativeTwelfth;

  /**
   * Resolved from R.id.J1.
   */
  @NonNull
  public final SelectableTextContainer selectableTextFourth;

  /**
   * Resolved from R.id.K1.
   */
  @NonNull
  public final RelativeLayout relativeThirteenth;

  /**
   * Resolved from R.id.L1.
   */
  @NonNull
  public final SelectableTextContainer selectableTextFifth;

  /**
   * Resolved from R.id.M1.
   */
  @NonNull
  public final RelativeLayout relativeFourteenth;

  /**
   * Resolved from R.id.N1; this and the next two LinearLayout fields come from R.id.N1, R.id.O1
   * and R.id.P1.
   */
  @NonNull
  public final LinearLayout linearNinth;

  /**
   * Resolved from R.id.O1.
   */
  @NonNull
  public final LinearLayout linearTenth;

  /**
   * Resolved from R.id.P1.
   */
  @NonNull
  public final LinearLayout linearEleventh;

  /**
   * Resolved from R.id.S1.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Resolved from R.id.X1.
   */
  @NonNull
  public final RelativeLayout relativeFifteenth;

  /**
   * Resolved from R.id.r2.
   */
  @NonNull
  public final LinearLayout linearTwelfth;

  /**
   * Resolved from R.id.t2.
   */
  @NonNull
  public final RelativeLayout relativeSixteenth;

  /**
   * Resolved from R.id.u2.
   */
  @NonNull
  public final RelativeLayout relativeSeventeenth;

  /**
   * Resolved from R.id.C2.
   */
  @NonNull
  public final RelativeLayout relativeEighteenth;

  /**
   * Resolved from R.id.D2, the last non-text lookup before the text views.
   */
  @NonNull
  public final RelativeLayout relativeNineteenth;

  /**
   * Resolved from R.id.c3; the textLabel numbers follow lookup order, not ID order, so for example
   * textLabel6 comes from R.id.E2 while textLabel5 and textLabel7 come from R.id.q3 and R.id.r3.
   */
  @NonNull
  public final TextView textLabel1;

  /**
   * Resolved from R.id.h3.
   */
  @NonNull
  public final TextView textLabel2;

  /**
   * Resolved from R.id.j3.
   */
  @NonNull
  public final TextView textLabel3;

  /**
   * Resolved from R.id.l3.
   */
  @NonNull
  public final TextView textLabel4;

  /**
   * Resolved from R.id.q3.
   */
  @NonNull
  public final TextView textLabel5;

  /**
   * Resolved from R.id.E2.
   */
  @NonNull
  public final TextView textLabel6;

  /**
   * Resolved from R.id.r3.
   */
  @NonNull
  public final TextView textLabel7;

  /**
   * Resolved from R.id.t3.
   */
  @NonNull
  public final TextView textLabel8;

  /**
   * Resolved from R.id.y3.
   */
  @NonNull
  public final TextView textLabel9;

  /**
   * Resolved from R.id.G3.
   */
  @NonNull
  public final TextView textLabel10;

  /**
   * Resolved from R.id.H3.
   */
  @NonNull
  public final TextView textLabel11;

  /**
   * Resolved from R.id.a4.
   */
  @NonNull
  public final TextView textLabel12;

  /**
   * Resolved from R.id.b4.
   */
  @NonNull
  public final TextView textLabel13;

  /**
   * Resolved from R.id.d4.
   */
  @NonNull
  public final TextView textLabel14;

  /**
   * Resolved from R.id.e4.
   */
  @NonNull
  public final TextView textLabel15;

  /**
   * Resolved from R.id.f4.
   */
  @NonNull
  public final TextView textLabel16;

  /**
   * Resolved from R.id.i4.
   */
  @NonNull
  public final TextView textLabel17;

  /**
   * Resolved from R.id.j4.
   */
  @NonNull
  public final TextView textLabel18;

  /**
   * Resolved from R.id.k4.
   */
  @NonNull
  public final TextView textLabel19;

  /**
   * Resolved from R.id.l4.
   */
  @NonNull
  public final TextView textLabel20;

  /**
   * Resolved from R.id.m4.
   */
  @NonNull
  public final TextView textLabel21;

  /**
   * Resolved from R.id.n4.
   */
  @NonNull
  public final TextView textLabel22;

  /**
   * Resolved from R.id.p4.
   */
  @NonNull
  public final TextView textLabel23;

  /**
   * Resolved from R.id.q4.
   */
  @NonNull
  public final TextView textLabel24;

  /**
   * Resolved from R.id.r4.
   */
  @NonNull
  public final TextView textLabel25;

  /**
   * Resolved from R.id.s4.
   */
  @NonNull
  public final TextView textLabel26;

  /**
   * Resolved from R.id.t4.
   */
  @NonNull
  public final TextView textLabel27;

  /**
   * Resolved from R.id.u4.
   */
  @NonNull
  public final TextView textLabel28;

  /**
   * Resolved from R.id.v4.
   */
  @NonNull
  public final TextView textLabel29;

  /**
   * Resolved from R.id.w4.
   */
  @NonNull
  public final TextView textLabel30;

  /**
   * Resolved from R.id.y4.
   */
  @NonNull
  public final TextView textLabel31;

  /**
   * Resolved from R.id.z4.
   */
  @NonNull
  public final TextView textLabel32;

  /**
   * Resolved from R.id.A4.
   */
  @NonNull
  public final TextView textLabel33;

  /**
   * Resolved from R.id.B4.
   */
  @NonNull
  public final TextView textLabel34;

  /**
   * Resolved from R.id.C4.
   */
  @NonNull
  public final TextView textLabel35;

  /**
   * Resolved from R.id.D4.
   */
  @NonNull
  public final TextView textLabel36;

  /**
   * Resolved from R.id.E4.
   */
  @NonNull
  public final TextView textLabel37;

  /**
   * Resolved from R.id.F4.
   */
  @NonNull
  public final TextView textLabel38;

  /**
   * Resolved from R.id.G4.
   */
  @NonNull
  public final TextView textLabel39;

  /**
   * Resolved from R.id.I4.
   */
  @NonNull
  public final TextView textLabel40;

  /**
   * Resolved from R.id.J4.
   */
  @NonNull
  public final TextView textLabel41;

  /**
   * Resolved from R.id.K4.
   */
  @NonNull
  public final TextView textLabel42;

  /**
   * Resolved from R.id.L4.
   */
  @NonNull
  public final TextView textLabel43;

  /**
   * Resolved from R.id.N4, the final lookup in bind, so it is checked only after all 105 earlier
   * views were found.
   */
  @NonNull
  public final TextView textLabel44;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded; arguments
   * are positional and many neighbours share a type, so a swapped pair in the call at the end of
   * bind would still compile but put views in the wrong fields.
   */
  private BottomSheetHomeVisitPaymentBinding(@NonNull NestedScrollView scrollRoot,
      @NonNull ChipGroup chipGroup, @NonNull RelativeLayout relativeFirst,
      @NonNull FunDSButtonView fundsButton, @NonNull ImageView imageFirst, @NonNull CardView cardView,
      @NonNull SelectableTextContainer selectableTextFirst, @NonNull RelativeLayout relativeSecond,
      @NonNull LinearLayout linearFirst, @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
      @NonNull ImageView imageFourth, @NonNull ImageView imageFifth, @NonNull LinearLayout linearSecond,
      @NonNull LinearLayout linearThird, @NonNull SelectableTextContainer selectableTextSecond,
      @NonNull SelectableTextContainer selectableTextThird, @NonNull TextInputEditText inputEditText,
      @NonNull ImageView imageSixth, @NonNull ImageView imageSeventh, @NonNull ImageView imageEighth,
      @NonNull ImageView imageNinth, @NonNull ImageView imageTenth, @NonNull CircleImageView circleImage,
      @NonNull AppCompatImageView appCompatImage, @NonNull RelativeLayout relativeThird,
      @NonNull RelativeLayout relativeFourth, @NonNull RelativeLayout relativeFifth,
      @NonNull RelativeLayout relativeSixth, @NonNull LayoutDropdownBinding dropdownFirst,
      @NonNull LinearLayout linearFourth, @NonNull LayoutDropdownBinding dropdownSecond,
      @NonNull TextInputLayout inputLayout, @NonNull LayoutDropdownBinding dropdownThird,
      @NonNull LayoutDropdownBinding dropdownFourth, @NonNull LayoutDropdownBinding dropdownFifth,
      @NonNull LayoutDropdownBinding dropdownSixth, @NonNull LinearLayout linearFifth,
      @NonNull ViewDivider01Binding dividerFirst, @NonNull ViewDivider01Binding dividerSecond,
      @NonNull LinearLayout linearSixth, @NonNull RelativeLayout relativeSeventh,
      @NonNull RelativeLayout relativeEighth, @NonNull RelativeLayout relativeNinth,
      @NonNull RelativeLayout relativeTenth, @NonNull LinearLayout linearSeventh,
      @NonNull LinearLayout linearEighth, @NonNull RelativeLayout relativeEleventh,
      @NonNull RelativeLayout relativeTwelfth, @NonNull SelectableTextContainer selectableTextFourth,
      @NonNull RelativeLayout relativeThirteenth, @NonNull SelectableTextContainer selectableTextFifth,
      @NonNull RelativeLayout relativeFourteenth, @NonNull LinearLayout linearNinth,
      @NonNull LinearLayout linearTenth, @NonNull LinearLayout linearEleventh,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeFifteenth,
      @NonNull LinearLayout linearTwelfth, @NonNull RelativeLayout relativeSixteenth,
      @NonNull RelativeLayout relativeSeventeenth, @NonNull RelativeLayout relativeEighteenth,
      @NonNull RelativeLayout relativeNineteenth, @NonNull TextView textLabel1,
      @NonNull TextView textLabel2, @NonNull TextView textLabel3, @NonNull TextView textLabel4,
      @NonNull TextView textLabel5, @NonNull TextView textLabel6, @NonNull TextView textLabel7,
      @NonNull TextView textLabel8, @NonNull TextView textLabel9, @NonNull TextView textLabel10,
      @NonNull TextView textLabel11, @NonNull TextView textLabel12, @NonNull TextView textLabel13,
      @NonNull TextView textLabel14, @NonNull TextView textLabel15, @NonNull TextView textLabel16,
      @NonNull TextView textLabel17, @NonNull TextView textLabel18, @NonNull TextView textLabel19,
      @NonNull TextView textLabel20, @NonNull TextView textLabel21, @NonNull TextView textLabel22,
      @NonNull TextView textLabel23, @NonNull TextView textLabel24, @NonNull TextView textLabel25,
      @NonNull TextView textLabel26, @NonNull TextView textLabel27, @NonNull TextView textLabel28,
      @NonNull TextView textLabel29, @NonNull TextView textLabel30, @NonNull TextView textLabel31,
      @NonNull TextView textLabel32, @NonNull TextView textLabel33, @NonNull TextView textLabel34,
      @NonNull TextView textLabel35, @NonNull TextView textLabel36, @NonNull TextView textLabel37,
      @NonNull TextView textLabel38, @NonNull TextView textLabel39, @NonNull TextView textLabel40,
      @NonNull TextView textLabel41, @NonNull TextView textLabel42, @NonNull TextView textLabel43,
      @NonNull TextView textLabel44) {
    // Plain assignments with no null checks; the NonNull contract holds because bind leaves its
    // labelled block before reaching the constructor whenever a lookup returns null.
    this.scrollRoot = scrollRoot;
    this.chipGroup = chipGroup;
    this.relativeFirst = relativeFirst;
    this.fundsButton = fundsButton;
    this.imageFirst = imageFirst;
    this.cardView = cardView;
    this.selectableTextFirst = selectableTextFirst;
    this.relativeSecond = relativeSecond;
    this.linearFirst = linearFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.imageFifth = imageFifth;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.selectableTextSecond = selectableTextSecond;
    this.selectableTextThird = selectableTextThird;
    this.inputEditText = inputEditText;
    this.imageSixth = imageSixth;
    this.imageSeventh = imageSeventh;
    this.imageEighth = imageEighth;
    this.imageNinth = imageNinth;
    this.imageTenth = imageTenth;
    this.circleImage = circleImage;
    this.appCompatImage = appCompatImage;
    this.relativeThird = relativeThird;
    this.relativeFourth = relativeFourth;
    this.relativeFifth = relativeFifth;
    this.relativeSixth = relativeSixth;
    this.dropdownFirst = dropdownFirst;
    this.linearFourth = linearFourth;
    this.dropdownSecond = dropdownSecond;
    this.inputLayout = inputLayout;
    this.dropdownThird = dropdownThird;
    this.dropdownFourth = dropdownFourth;
    this.dropdownFifth = dropdownFifth;
    this.dropdownSixth = dropdownSixth;
    this.linearFifth = linearFifth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.linearSixth = linearSixth;
    this.relativeSeventh = relativeSeventh;
    this.relativeEighth = relativeEighth;
    this.relativeNinth = relativeNinth;
    this.relativeTenth = relativeTenth;
    this.linearSeventh = linearSeventh;
    this.linearEighth = linearEighth;
    this.relativeEleventh = relativeEleventh;
    this.relativeTwelfth = relativeTwelfth;
    this.selectableTextFourth = selectableTextFourth;
    this.relativeThirteenth = relativeThirteenth;
    this.selectableTextFifth = selectableTextFifth;
    this.relativeFourteenth = relativeFourteenth;
    this.linearNinth = linearNinth;
    this.linearTenth = linearTenth;
    this.linearEleventh = linearEleventh;
    this.progressBar = progressBar;
    this.relativeFifteenth = relativeFifteenth;
    this.linearTwelfth = linearTwelfth;
    this.relativeSixteenth = relativeSixteenth;
    this.relativeSeventeenth = relativeSeventeenth;
    this.relativeEighteenth = relativeEighteenth;
    this.relativeNineteenth = relativeNineteenth;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabel7 = textLabel7;
    this.textLabel8 = textLabel8;
    this.textLabel9 = textLabel9;
    this.textLabel10 = textLabel10;
    this.textLabel11 = textLabel11;
    this.textLabel12 = textLabel12;
    this.textLabel13 = textLabel13;
    this.textLabel14 = textLabel14;
    this.textLabel15 = textLabel15;
    this.textLabel16 = textLabel16;
    this.textLabel17 = textLabel17;
    this.textLabel18 = textLabel18;
    this.textLabel19 = textLabel19;
    this.textLabel20 = textLabel20;
    this.textLabel21 = textLabel21;
    this.textLabel22 = textLabel22;
    this.textLabel23 = textLabel23;
    this.textLabel24 = textLabel24;
    this.textLabel25 = textLabel25;
    this.textLabel26 = textLabel26;
    this.textLabel27 = textLabel27;
    this.textLabel28 = textLabel28;
    this.textLabel29 = textLabel29;
    this.textLabel30 = textLabel30;
    this.textLabel31 = textLabel31;
    this.textLabel32 = textLabel32;
    this.textLabel33 = textLabel33;
    this.textLabel34 = textLabel34;
    this.textLabel35 = textLabel35;
    this.textLabel36 = textLabel36;
    this.textLabel37 = textLabel37;
    this.textLabel38 = textLabel38;
    this.textLabel39 = textLabel39;
    this.textLabel40 = textLabel40;
    this.textLabel41 = textLabel41;
    this.textLabel42 = textLabel42;
    this.textLabel43 = textLabel43;
    this.textLabel44 = textLabel44;
  }

  /**
   * No lookup happens here; this returns the same NestedScrollView that bind received, which is
   * the tree inflate created when the binding came from inflate.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollRoot;
  }

  /**
   * Creates the view tree for R.layout.i and binds it; parent may be null only when attachToParent
   * is false.
   */
  @NonNull
  public static BottomSheetHomeVisitPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent's type without adding it, so the manual addView below keeps those params.
    View root = inflater.inflate(R.layout.i, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException
    // before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a required ID is missing the exception is thrown
    // while the tree is already inside parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView with ViewBindings.findChildViewById, which searches
   * the descendants of rootView rather than rootView itself and returns null when rootView is not
   * a ViewGroup, so such a root fails at R.id.a.
   */
  @NonNull
  public static BottomSheetHomeVisitPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed and can be turned into the error message below.
    int id;
    // Each of the 106 steps stores id, looks the view up and breaks out on null; the order is
    // fixed, so a layout missing both R.id.a and R.id.b reports only R.id.a.
    missingId: {
      id = R.id.a;
      // Found views live in locals until the constructor call, so a failed bind leaves no partly
      // filled binding behind.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.b;
      RelativeLayout relativeFirst = ViewBindings.findChildViewById(rootView, id);
      if (relativeFirst == null) {
        break missingId;
      }

      id = R.id.q;
      FunDSButtonView fundsButton = ViewBindings.findChildViewById(rootView, id);
      if (fundsButton == null) {
        break missingId;
      }

      id = R.id.e;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.w;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.C;
      SelectableTextContainer selectableTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (selectableTextFirst == null) {
        break missingId;
      }

      id = R.id.L;
      RelativeLayout relativeSecond = ViewBindings.findChildViewById(rootView, id);
      if (relativeSecond == null) {
        break missingId;
      }

      id = R.id.P;
      LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = R.id.R;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.S;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.T;
      ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = R.id.U;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.a0;
      LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      id = R.id.b0;
      LinearLayout linearThird = ViewBindings.findChildViewById(rootView, id);
      if (linearThird == null) {
        break missingId;
      }

      id = R.id.d0;
      SelectableTextContainer selectableTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (selectableTextSecond == null) {
        break missingId;
      }

      id = R.id.e0;
      SelectableTextContainer selectableTextThird = ViewBindings.findChildViewById(rootView, id);
      if (selectableTextThird == null) {
        break missingId;
      }

      id = R.id.h0;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.r0;
      ImageView imageSixth = ViewBindings.findChildViewById(rootView, id);
      if (imageSixth == null) {
        break missingId;
      }

      id = R.id.t0;
      ImageView imageSeventh = ViewBindings.findChildViewById(rootView, id);
      if (imageSeventh == null) {
        break missingId;
      }

      id = R.id.u0;
      ImageView imageEighth = ViewBindings.findChildViewById(rootView, id);
      if (imageEighth == null) {
        break missingId;
      }

      id = R.id.v0;
      ImageView imageNinth = ViewBindings.findChildViewById(rootView, id);
      if (imageNinth == null) {
        break missingId;
      }

      id = R.id.y0;
      ImageView imageTenth = ViewBindings.findChildViewById(rootView, id);
      if (imageTenth == null) {
        break missingId;
      }

      id = R.id.z0;
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.A0;
      AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImage == null) {
        break missingId;
      }

      id = R.id.D0;
      RelativeLayout relativeThird = ViewBindings.findChildViewById(rootView, id);
      if (relativeThird == null) {
        break missingId;
      }

      id = R.id.E0;
      RelativeLayout relativeFourth = ViewBindings.findChildViewById(rootView, id);
      if (relativeFourth == null) {
        break missingId;
      }

      id = R.id.F0;
      RelativeLayout relativeFifth = ViewBindings.findChildViewById(rootView, id);
      if (relativeFifth == null) {
        break missingId;
      }

      id = R.id.G0;
      RelativeLayout relativeSixth = ViewBindings.findChildViewById(rootView, id);
      if (relativeSixth == null) {
        break missingId;
      }

      // Dropdown views are fetched as plain View because only their presence is checked here; the
      // typed access comes from the nested binding built next.
      id = R.id.J0;
      View dropdownFirst = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFirst == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the later lookups run; if a later ID is
      // missing, this nested binding is dropped along with everything else.
      LayoutDropdownBinding binding_dropdownFirst = LayoutDropdownBinding.bind(dropdownFirst);

      id = R.id.L0;
      LinearLayout linearFourth = ViewBindings.findChildViewById(rootView, id);
      if (linearFourth == null) {
        break missingId;
      }

      id = R.id.M0;
      View dropdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSecond == null) {
        break missingId;
      }
      LayoutDropdownBinding binding_dropdownSecond = LayoutDropdownBinding.bind(dropdownSecond);

      id = R.id.N0;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.O0;
      View dropdownThird = ViewBindings.findChildViewById(rootView, id);
      if (dropdownThird == null) {
        break missingId;
      }
      LayoutDropdownBinding binding_dropdownThird = LayoutDropdownBinding.bind(dropdownThird);

      id = R.id.Q0;
      View dropdownFourth = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFourth == null) {
        break missingId;
      }
      LayoutDropdownBinding binding_dropdownFourth = LayoutDropdownBinding.bind(dropdownFourth);

      id = R.id.R0;
      View dropdownFifth = ViewBindings.findChildViewById(rootView, id);
      if (dropdownFifth == null) {
        break missingId;
      }
      LayoutDropdownBinding binding_dropdownFifth = LayoutDropdownBinding.bind(dropdownFifth);

      id = R.id.S0;
      View dropdownSixth = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSixth == null) {
        break missingId;
      }
      LayoutDropdownBinding binding_dropdownSixth = LayoutDropdownBinding.bind(dropdownSixth);

      id = R.id.W0;
      LinearLayout linearFifth = ViewBindings.findChildViewById(rootView, id);
      if (linearFifth == null) {
        break missingId;
      }

      id = R.id.e1;
      // Divider views follow the same pattern as the dropdowns: a plain View lookup, a null check,
      // then a nested ViewDivider01Binding.
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }
      ViewDivider01Binding binding_dividerFirst = ViewDivider01Binding.bind(dividerFirst);

      id = R.id.f1;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }
      ViewDivider01Binding binding_dividerSecond = ViewDivider01Binding.bind(dividerSecond);

      id = R.id.g1;
      LinearLayout linearSixth = ViewBindings.findChildViewById(rootView, id);
      if (linearSixth == null) {
        break missingId;
      }

      id = R.id.h1;
      RelativeLayout relativeSeventh = ViewBindings.findChildViewById(rootView, id);
      if (relativeSeventh == null) {
        break missingId;
      }

      id = R.id.i1;
      RelativeLayout relativeEighth = ViewBindings.findChildViewById(rootView, id);
      if (relativeEighth == null) {
        break missingId;
      }

      id = R.id.D1;
      RelativeLayout relativeNinth = ViewBindings.findChildViewById(rootView, id);
      if (relativeNinth == null) {
        break missingId;
      }

      id = R.id.E1;
      RelativeLayout relativeTenth = ViewBindings.findChildViewById(rootView, id);
      if (relativeTenth == null) {
        break missingId;
      }

      id = R.id.F1;
      LinearLayout linearSeventh = ViewBindings.findChildViewById(rootView, id);
      if (linearSeventh == null) {
        break missingId;
      }

      id = R.id.G1;
      LinearLayout linearEighth = ViewBindings.findChildViewById(rootView, id);
      if (linearEighth == null) {
        break missingId;
      }

      id = R.id.H1;
      RelativeLayout relativeEleventh = ViewBindings.findChildViewById(rootView, id);
      if (relativeEleventh == null) {
        break missingId;
      }

      id = R.id.I1;
      RelativeLayout relativeTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (relativeTwelfth == null) {
        break missingId;
      }

      id = R.id.J1;
      SelectableTextContainer selectableTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (selectableTextFourth == null) {
        break missingId;
      }

      id = R.id.K1;
      RelativeLayout relativeThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (relativeThirteenth == null) {
        break missingId;
      }

      id = R.id.L1;
      SelectableTextContainer selectableTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (selectableTextFifth == null) {
        break missingId;
      }

      id = R.id.M1;
      RelativeLayout relativeFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (relativeFourteenth == null) {
        break missingId;
      }

      id = R.id.N1;
      LinearLayout linearNinth = ViewBindings.findChildViewById(rootView, id);
      if (linearNinth == null) {
        break missingId;
      }

      id = R.id.O1;
      LinearLayout linearTenth = ViewBindings.findChildViewById(rootView, id);
      if (linearTenth == null) {
        break missingId;
      }

      id = R.id.P1;
      LinearLayout linearEleventh = ViewBindings.findChildViewById(rootView, id);
      if (linearEleventh == null) {
        break missingId;
      }

      id = R.id.S1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.X1;
      RelativeLayout relativeFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (relativeFifteenth == null) {
        break missingId;
      }

      id = R.id.r2;
      LinearLayout linearTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (linearTwelfth == null) {
        break missingId;
      }

      id = R.id.t2;
      RelativeLayout relativeSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (relativeSixteenth == null) {
        break missingId;
      }

      id = R.id.u2;
      RelativeLayout relativeSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (relativeSeventeenth == null) {
        break missingId;
      }

      id = R.id.C2;
      RelativeLayout relativeEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (relativeEighteenth == null) {
        break missingId;
      }

      id = R.id.D2;
      RelativeLayout relativeNineteenth = ViewBindings.findChildViewById(rootView, id);
      if (relativeNineteenth == null) {
        break missingId;
      }

      // The 44 text view lookups come last, so a missing text view is reported only when every
      // container, image, input and nested binding above was found.
      id = R.id.c3;
      TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.h3;
      TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.j3;
      TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = R.id.q3;
      TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = R.id.E2;
      TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel6 == null) {
        break missingId;
      }

      id = R.id.r3;
      TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel7 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel8 == null) {
        break missingId;
      }

      id = R.id.y3;
      TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel9 == null) {
        break missingId;
      }

      id = R.id.G3;
      TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel10 == null) {
        break missingId;
      }

      id = R.id.H3;
      TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel11 == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel12 == null) {
        break missingId;
      }

      id = R.id.b4;
      TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel13 == null) {
        break missingId;
      }

      id = R.id.d4;
      TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel14 == null) {
        break missingId;
      }

      id = R.id.e4;
      TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel15 == null) {
        break missingId;
      }

      id = R.id.f4;
      TextView textLabel16 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel16 == null) {
        break missingId;
      }

      id = R.id.i4;
      TextView textLabel17 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel17 == null) {
        break missingId;
      }

      id = R.id.j4;
      TextView textLabel18 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel18 == null) {
        break missingId;
      }

      id = R.id.k4;
      TextView textLabel19 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel19 == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView textLabel20 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel20 == null) {
        break missingId;
      }

      id = R.id.m4;
      TextView textLabel21 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel21 == null) {
        break missingId;
      }

      id = R.id.n4;
      TextView textLabel22 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel22 == null) {
        break missingId;
      }

      id = R.id.p4;
      TextView textLabel23 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel23 == null) {
        break missingId;
      }

      id = R.id.q4;
      TextView textLabel24 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel24 == null) {
        break missingId;
      }

      id = R.id.r4;
      TextView textLabel25 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel25 == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView textLabel26 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel26 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView textLabel27 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel27 == null) {
        break missingId;
      }

      id = R.id.u4;
      TextView textLabel28 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel28 == null) {
        break missingId;
      }

      id = R.id.v4;
      TextView textLabel29 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel29 == null) {
        break missingId;
      }

      id = R.id.w4;
      TextView textLabel30 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel30 == null) {
        break missingId;
      }

      id = R.id.y4;
      TextView textLabel31 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel31 == null) {
        break missingId;
      }

      id = R.id.z4;
      TextView textLabel32 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel32 == null) {
        break missingId;
      }

      id = R.id.A4;
      TextView textLabel33 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel33 == null) {
        break missingId;
      }

      id = R.id.B4;
      TextView textLabel34 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel34 == null) {
        break missingId;
      }

      id = R.id.C4;
      TextView textLabel35 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel35 == null) {
        break missingId;
      }

      id = R.id.D4;
      TextView textLabel36 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel36 == null) {
        break missingId;
      }

      id = R.id.E4;
      TextView textLabel37 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel37 == null) {
        break missingId;
      }

      id = R.id.F4;
      TextView textLabel38 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel38 == null) {
        break missingId;
      }

      id = R.id.G4;
      TextView textLabel39 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel39 == null) {
        break missingId;
      }

      id = R.id.I4;
      TextView textLabel40 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel40 == null) {
        break missingId;
      }

      id = R.id.J4;
      TextView textLabel41 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel41 == null) {
        break missingId;
      }

      id = R.id.K4;
      TextView textLabel42 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel42 == null) {
        break missingId;
      }

      id = R.id.L4;
      TextView textLabel43 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel43 == null) {
        break missingId;
      }

      id = R.id.N4;
      TextView textLabel44 = ViewBindings.findChildViewById(rootView, id);
      if (textLabel44 == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the cast requires rootView to be a
      // NestedScrollView, and any other root type fails here with ClassCastException even though
      // all children were found.
      return new BottomSheetHomeVisitPaymentBinding((NestedScrollView) rootView, chipGroup,
          relativeFirst, fundsButton, imageFirst, cardView, selectableTextFirst, relativeSecond,
          linearFirst, imageSecond, imageThird, imageFourth, imageFifth, linearSecond, linearThird,
          selectableTextSecond, selectableTextThird, inputEditText, imageSixth, imageSeventh,
          imageEighth, imageNinth, imageTenth, circleImage, appCompatImage, relativeThird,
          relativeFourth, relativeFifth, relativeSixth, binding_dropdownFirst, linearFourth,
          binding_dropdownSecond, inputLayout, binding_dropdownThird, binding_dropdownFourth,
          binding_dropdownFifth, binding_dropdownSixth, linearFifth, binding_dividerFirst,
          binding_dividerSecond, linearSixth, relativeSeventh, relativeEighth, relativeNinth,
          relativeTenth, linearSeventh, linearEighth, relativeEleventh, relativeTwelfth,
          selectableTextFourth, relativeThirteenth, selectableTextFifth, relativeFourteenth,
          linearNinth, linearTenth, linearEleventh, progressBar, relativeFifteenth, linearTwelfth,
          relativeSixteenth, relativeSeventeenth, relativeEighteenth, relativeNineteenth,
          textLabel1, textLabel2, textLabel3, textLabel4, textLabel5, textLabel6, textLabel7,
          textLabel8, textLabel9, textLabel10, textLabel11, textLabel12, textLabel13, textLabel14,
          textLabel15, textLabel16, textLabel17, textLabel18, textLabel19, textLabel20, textLabel21,
          textLabel22, textLabel23, textLabel24, textLabel25, textLabel26, textLabel27, textLabel28,
          textLabel29, textLabel30, textLabel31, textLabel32, textLabel33, textLabel34, textLabel35,
          textLabel36, textLabel37, textLabel38, textLabel39, textLabel40, textLabel41, textLabel42,
          textLabel43, textLabel44);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its
    // package:type/entry name, so a missing fundsButton yields the resource name of R.id.q in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate never
    // receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
