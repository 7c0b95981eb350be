/*
 * Binds the check-in bottom sheet layout: a LinearLayout root with a title, section containers, a
 * reason EditText, two images, a RadioGroup of four options and two footer texts. inflate builds
 * the tree unattached, adds it to the parent if asked, and passes the root to bind. bind looks up
 * thirteen children by id and stops at the first one missing, throwing with its resource name;
 * otherwise it builds the binding. The root itself also serves as section3Layout, so both fields
 * point to one view.
 */
package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentBottomSheetSurpriseVisitCheckinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout section1Layout;

  @NonNull
  public final LinearLayout section2Layout;

  /**
   * Not found by id: bind passes the root LinearLayout here, so this field equals getRoot().
   */
  @NonNull
  public final LinearLayout section3Layout;

  /**
   * Filled from id checkinNoteEditText.
   */
  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText1;

  @NonNull
  public final TextView footerText2;

  @NonNull
  public final RadioGroup optionsGroup;

  @NonNull
  public final RadioButton option1Radio;

  @NonNull
  public final RadioButton option2Radio;

  @NonNull
  public final RadioButton option3Radio;

  @NonNull
  public final RadioButton option4Radio;

  /**
   * Filled from id closeImage.
   */
  @NonNull
  public final ImageView imgIcon;

  /**
   * Filled from id profileImage. ShapeableImageView is the Material Components image view.
   */
  @NonNull
  public final ShapeableImageView imgThumbnail;

  /**
   * Private constructor: bind passes the root twice, as rootView and as section3Layout.
   */
  private FragmentBottomSheetSurpriseVisitCheckinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout section1Layout, @NonNull LinearLayout section2Layout,
      @NonNull LinearLayout section3Layout, @NonNull EditText etReason,
      @NonNull TextView titleText, @NonNull TextView footerText1, @NonNull TextView footerText2,
      @NonNull RadioGroup optionsGroup, @NonNull RadioButton option1Radio,
      @NonNull RadioButton option2Radio, @NonNull RadioButton option3Radio,
      @NonNull RadioButton option4Radio, @NonNull ImageView imgIcon,
      @NonNull ShapeableImageView imgThumbnail) {
    this.rootView = rootView;
    this.section1Layout = section1Layout;
    this.section2Layout = section2Layout;
    this.section3Layout = section3Layout;
    this.etReason = etReason;
    this.titleText = titleText;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
    this.optionsGroup = optionsGroup;
    this.option1Radio = option1Radio;
    this.option2Radio = option2Radio;
    this.option3Radio = option3Radio;
    this.option4Radio = option4Radio;
    this.imgIcon = imgIcon;
    this.imgThumbnail = imgThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetSurpriseVisitCheckinBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_surprise_visit_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout file missing a required id fails during
    // inflate.
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetSurpriseVisitCheckinBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups begin with the title and sections, so when several views are absent the error
      // names the first missing one in this order, for example checkinSection1Layout before
      // checkinNoteEditText.
      id = R.id.checkinTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.checkinSection1Layout;
      LinearLayout section1Layout = ViewBindings.findChildViewById(rootView, id);
      if (section1Layout == null) {
        break missingId;
      }
      id = R.id.checkinSection2Layout;
      LinearLayout section2Layout = ViewBindings.findChildViewById(rootView, id);
      if (section2Layout == null) {
        break missingId;
      }
      id = R.id.checkinNoteEditText;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }
      id = R.id.closeImage;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }
      id = R.id.profileImage;
      ShapeableImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }
      // The four radio buttons are fetched before their RadioGroup. Each is matched by id anywhere
      // under the root, and nothing here checks that they sit inside optionsGroup.
      id = R.id.option1Radio;
      RadioButton option1Radio = ViewBindings.findChildViewById(rootView, id);
      if (option1Radio == null) {
        break missingId;
      }
      id = R.id.option2Radio;
      RadioButton option2Radio = ViewBindings.findChildViewById(rootView, id);
      if (option2Radio == null) {
        break missingId;
      }
      id = R.id.option3Radio;
      RadioButton option3Radio = ViewBindings.findChildViewById(rootView, id);
      if (option3Radio == null) {
        break missingId;
      }
      id = R.id.option4Radio;
      RadioButton option4Radio = ViewBindings.findChildViewById(rootView, id);
      if (option4Radio == null) {
        break missingId;
      }
      id = R.id.optionsGroup;
      RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }
      // The cast comes after eleven lookups, so a root that is not a LinearLayout passes every
      // missing-view check up to here and then fails with ClassCastException.
      LinearLayout section3Layout = (LinearLayout) rootView;
      id = R.id.footerText1;
      TextView footerText1 = ViewBindings.findChildViewById(rootView, id);
      if (footerText1 == null) {
        break missingId;
      }
      id = R.id.footerText2;
      TextView footerText2 = ViewBindings.findChildViewById(rootView, id);
      if (footerText2 == null) {
        break missingId;
      }
      // The same cast root fills the first and fourth arguments, rootView and section3Layout.
      return new FragmentBottomSheetSurpriseVisitCheckinBinding(section3Layout, section1Layout, section2Layout, section3Layout, etReason, titleText, footerText1, footerText2, optionsGroup, option1Radio, option2Radio, option3Radio, option4Radio, imgIcon, imgThumbnail);
    }
    // Example: a layout lacking footerText2 passes twelve lookups and leaves id at
    // R.id.footerText2, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
