/*
 * Binds the views of a layout with a ConstraintLayout root holding RelativeLayout rows,
 * verification icons, text views, two spinners and edit fields. Callers use inflate, which
 * inflates R.layout.b, or bind on an existing view; bind searches the root's children for
 * twenty-five ids in a fixed order and passes what it finds to the private constructor, or throws
 * naming the first missing id. The constructor also resolves nine more fields itself with
 * findViewById on the root by named ids, so the object holds views from two separate lookup paths.
 */
package com.elnera.disbursement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.disbursement.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ActivityDisbHandoverBinding implements ViewBinding {

  /** Looked up by id when the binding is built. */
  @NonNull
  public final ImageView photo;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final TextView titleText;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final TextView subtitleText;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final Spinner typeSpinner;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final LinearLayout fieldRowThree;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final EditText txtReceivedInput;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final LinearLayout fieldRowFive;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final EditText inputField;

  /** Looked up by id when the binding is built. */
  @NonNull
  public final TextView errorText;
  /**
   * Root of the inflated layout and the view both lookup paths start from; bind casts the given
   * view to ConstraintLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found at R.id.f, the first lookup in bind, so a layout lacking it is reported by that id
   * before any other id is searched.
   */
  @NonNull
  public final ImageView primaryVerificationIcon;

  @NonNull
  public final TextView verificationText;

  @NonNull
  public final TextView verifyButton;

  /**
   * The seven RelativeLayout rows come from R.id.H and R.id.J through R.id.O; each must be a
   * RelativeLayout or a subclass, or bind throws ClassCastException when assigning the lookup
   * result.
   */
  @NonNull
  public final RelativeLayout vendorNameRow;

  @NonNull
  public final RelativeLayout emailRow;

  @NonNull
  public final RelativeLayout phoneRow;

  @NonNull
  public final RelativeLayout addressRow;

  @NonNull
  public final RelativeLayout districtRow;

  @NonNull
  public final RelativeLayout provinceRow;

  @NonNull
  public final RelativeLayout bankRow;

  /**
   * vendorVerifiedIcon and emailVerifyButtonIcon come from R.id.T and R.id.V and must be ImageView
   * instances in the layout.
   */
  @NonNull
  public final ImageView vendorVerifiedIcon;

  @NonNull
  public final ImageView emailVerifyButtonIcon;

  @NonNull
  public final TextView bankText;

  /**
   * One of two Spinner fields; this one comes from R.id.y0 in bind, while typeSpinner is resolved
   * in the constructor by R.id.type_spinner.
   */
  @NonNull
  public final Spinner bankSpinner;

  @NonNull
  public final TextView vendorNameValue;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView districtText;

  @NonNull
  public final TextView provinceText;

  @NonNull
  public final TextView applicationNumberLabel;

  @NonNull
  public final TextView applicationNumberValue;

  /**
   * emailField and phoneNumberField come from R.id.o1 and R.id.q1 and are cast to EditText, so a
   * plain TextView at either id throws ClassCastException instead of reaching the missing-view
   * message.
   */
  @NonNull
  public final EditText emailField;

  @NonNull
  public final TextView bankCaptionText;

  @NonNull
  public final EditText phoneNumberField;

  @NonNull
  public final TextView bankValueText;

  @NonNull
  public final TextView bankHintText;

  /**
   * Private, so instances come only from bind once all twenty-five passed-in views are found; the
   * parameter order must match the call in bind, and since many parameters share TextView or
   * RelativeLayout, a swap there would still compile.
   */
  private ActivityDisbHandoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView primaryVerificationIcon, @NonNull TextView verificationText,
      @NonNull TextView verifyButton, @NonNull RelativeLayout vendorNameRow,
      @NonNull RelativeLayout emailRow, @NonNull RelativeLayout phoneRow,
      @NonNull RelativeLayout addressRow, @NonNull RelativeLayout districtRow,
      @NonNull RelativeLayout provinceRow, @NonNull RelativeLayout bankRow,
      @NonNull ImageView vendorVerifiedIcon, @NonNull ImageView emailVerifyButtonIcon,
      @NonNull TextView bankText, @NonNull Spinner bankSpinner,
      @NonNull TextView vendorNameValue, @NonNull TextView addressText,
      @NonNull TextView districtText, @NonNull TextView provinceText,
      @NonNull TextView applicationNumberLabel, @NonNull TextView applicationNumberValue,
      @NonNull EditText emailField, @NonNull TextView bankCaptionText,
      @NonNull EditText phoneNumberField, @NonNull TextView bankValueText,
      @NonNull TextView bankHintText) {
    // These nine fields are not parameters: they are resolved here by findViewById on the rootView
    // parameter using named ids, outside bind's labeled block; because they read the parameter,
    // these lines need not follow the assignment to this.rootView.
    this.photo = rootView.findViewById(R.id.photo);
    this.titleText = rootView.findViewById(R.id.title_text);
    this.subtitleText = rootView.findViewById(R.id.subtitle_text);
    this.typeSpinner = rootView.findViewById(R.id.type_spinner);
    this.fieldRowThree = rootView.findViewById(R.id.field_row_three);
    this.txtReceivedInput = rootView.findViewById(R.id.txt_received_input);
    this.fieldRowFive = rootView.findViewById(R.id.field_row_five);
    this.inputField = rootView.findViewById(R.id.input_field);
    this.errorText = rootView.findViewById(R.id.error_text);
    this.rootView = rootView;
    this.primaryVerificationIcon = primaryVerificationIcon;
    this.verificationText = verificationText;
    this.verifyButton = verifyButton;
    this.vendorNameRow = vendorNameRow;
    this.emailRow = emailRow;
    this.phoneRow = phoneRow;
    this.addressRow = addressRow;
    this.districtRow = districtRow;
    this.provinceRow = provinceRow;
    this.bankRow = bankRow;
    this.vendorVerifiedIcon = vendorVerifiedIcon;
    this.emailVerifyButtonIcon = emailVerifyButtonIcon;
    this.bankText = bankText;
    this.bankSpinner = bankSpinner;
    this.vendorNameValue = vendorNameValue;
    this.addressText = addressText;
    this.districtText = districtText;
    this.provinceText = provinceText;
    this.applicationNumberLabel = applicationNumberLabel;
    this.applicationNumberValue = applicationNumberValue;
    this.emailField = emailField;
    this.bankCaptionText = bankCaptionText;
    this.phoneNumberField = phoneNumberField;
    this.bankValueText = bankValueText;
    this.bankHintText = bankHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisbHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: layout_ attributes on the root element produce no LayoutParams
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisbHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because LayoutInflater would
    // otherwise return parent and bind would search from the wrong view; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisbHandoverBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the throw below with id still set to the id
    // that failed; for example, if the first three ids resolve but R.id.H does not, the message
    // names R.id.H and the remaining twenty-one ids are never searched.
    missingId: {
      id = R.id.f;
      ImageView primaryVerificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (primaryVerificationIcon == null) {
        break missingId;
      }

      id = R.id.j;
      TextView verificationText = ViewBindings.findChildViewById(rootView, id);
      if (verificationText == null) {
        break missingId;
      }

      id = R.id.k;
      TextView verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.H;
      RelativeLayout vendorNameRow = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameRow == null) {
        break missingId;
      }

      id = R.id.J;
      RelativeLayout emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.K;
      RelativeLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.L;
      RelativeLayout addressRow = ViewBindings.findChildViewById(rootView, id);
      if (addressRow == null) {
        break missingId;
      }

      id = R.id.M;
      RelativeLayout districtRow = ViewBindings.findChildViewById(rootView, id);
      if (districtRow == null) {
        break missingId;
      }

      id = R.id.N;
      RelativeLayout provinceRow = ViewBindings.findChildViewById(rootView, id);
      if (provinceRow == null) {
        break missingId;
      }

      id = R.id.O;
      RelativeLayout bankRow = ViewBindings.findChildViewById(rootView, id);
      if (bankRow == null) {
        break missingId;
      }

      id = R.id.T;
      ImageView vendorVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vendorVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.V;
      ImageView emailVerifyButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailVerifyButtonIcon == null) {
        break missingId;
      }

      id = R.id.t0;
      TextView bankText = ViewBindings.findChildViewById(rootView, id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.y0;
      Spinner bankSpinner = ViewBindings.findChildViewById(rootView, id);
      if (bankSpinner == null) {
        break missingId;
      }

      id = R.id.O0;
      TextView vendorNameValue = ViewBindings.findChildViewById(rootView, id);
      if (vendorNameValue == null) {
        break missingId;
      }

      id = R.id.d1;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView districtText = ViewBindings.findChildViewById(rootView, id);
      if (districtText == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView provinceText = ViewBindings.findChildViewById(rootView, id);
      if (provinceText == null) {
        break missingId;
      }

      id = R.id.j1;
      TextView applicationNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicationNumberLabel == null) {
        break missingId;
      }

      id = R.id.k1;
      TextView applicationNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (applicationNumberValue == null) {
        break missingId;
      }

      id = R.id.o1;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView bankCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (bankCaptionText == null) {
        break missingId;
      }

      id = R.id.q1;
      EditText phoneNumberField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberField == null) {
        break missingId;
      }

      id = R.id.r1;
      TextView bankValueText = ViewBindings.findChildViewById(rootView, id);
      if (bankValueText == null) {
        break missingId;
      }

      // The last lookup; a missing R.id.w1 is reported only after all twenty-four earlier ids were
      // found.
      id = R.id.w1;
      TextView bankHintText = ViewBindings.findChildViewById(rootView, id);
      if (bankHintText == null) {
        break missingId;
      }

      // Argument order matches the lookup order above with rootView placed first, as the
      // constructor expects; the cast to ConstraintLayout throws ClassCastException for any other
      // root type.
      return new ActivityDisbHandoverBinding((ConstraintLayout) rootView, primaryVerificationIcon,
          verificationText, verifyButton, vendorNameRow, emailRow, phoneRow, addressRow, districtRow,
          provinceRow, bankRow, vendorVerifiedIcon, emailVerifyButtonIcon, bankText, bankSpinner,
          vendorNameValue, addressText, districtText, provinceText, applicationNumberLabel,
          applicationNumberValue, emailField, bankCaptionText, phoneNumberField, bankValueText,
          bankHintText);
    }
    // getResourceName returns the package:type/entry form of the id, so the message names the
    // missing view by resource name; an id with no resource throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
