/*
 * Binds the fragment_sheet_detail_majelis layout: a root LinearLayout, fourteen descendant views
 * and one nested ViewMajelisLocationBinding for location_address. Either inflate overload inflates
 * the layout and passes its root to bind, which resolves the ids in a fixed order. bind builds the
 * instance only when every lookup succeeds, so no public field is ever null. The first missing id
 * aborts with a NullPointerException carrying its resource name, and no partly filled instance is
 * ever returned.
 */
package com.elnera.borrowerGroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.borrowerGroup.R;
import com.elnera.borrowerGroup.databinding.ViewMajelisLocationBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Detail sheet of a group: name, schedule, members, moderator, totals, PAR and NPL, location and actions.
 */
@Instrumented
public final class FragmentSheetDetailMajelisBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's root must be that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  /**
   * Held as a LinearLayout container in its own right, separate from statusText; bind looks both
   * up from the root without checking how they nest.
   */
  @NonNull
  public final LinearLayout layoutMajelisType;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView installmentText;

  /**
   * A nested binding rather than a View; views under location_address are reached through this
   * object.
   */
  @NonNull
  public final ViewMajelisLocationBinding locationAddress;

  /**
   * btnChange and button are two distinct buttons found by btn_change and button; this class
   * attaches no listeners to either.
   */
  @NonNull
  public final AppCompatButton btnChange;

  @NonNull
  public final AppCompatButton button;

  /**
   * Private, so the only way to an instance is bind, which passes only views already checked for
   * null.
   */
  private FragmentSheetDetailMajelisBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loading, @NonNull LinearLayout layoutMajelisType, @NonNull TextView statusText, @NonNull TextView nameText, @NonNull TextView addressText, @NonNull TextView amountText, @NonNull TextView totalText, @NonNull TextView phoneText, @NonNull TextView noteText, @NonNull TextView titleText, @NonNull TextView durationText, @NonNull TextView installmentText, @NonNull ViewMajelisLocationBinding locationAddress, @NonNull AppCompatButton btnChange, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.loading = loading;
    this.layoutMajelisType = layoutMajelisType;
    this.statusText = statusText;
    this.nameText = nameText;
    this.addressText = addressText;
    this.amountText = amountText;
    this.totalText = totalText;
    this.phoneText = phoneText;
    this.noteText = noteText;
    this.titleText = titleText;
    this.durationText = durationText;
    this.installmentText = installmentText;
    this.locationAddress = locationAddress;
    this.btnChange = btnChange;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so XML layout params on the root are not
   * applied against any container.
   */
  @NonNull
  public static FragmentSheetDetailMajelisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so its return value is always the layout root, which bind
   * requires. addView attaches it when asked, and this needs a non-null parent.
   */
  @NonNull
  public static FragmentSheetDetailMajelisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sheet_detail_majelis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, id is set to the view about to be looked up. For example, if phone_text is
   * absent, lookups stop after total_text, id holds phone_text, and the thrown message names it;
   * note_text and the later ids are not checked.
   */
  @NonNull
  public static FragmentSheetDetailMajelisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.layout_majelis_type;
      LinearLayout layoutMajelisType = ViewBindings.findChildViewById(rootView, id);
      if (layoutMajelisType == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.installment_text;
      TextView installmentText = ViewBindings.findChildViewById(rootView, id);
      if (installmentText == null) {
        break missingId;
      }

      id = R.id.location_address;
      // Fetched as a plain View and handed to ViewMajelisLocationBinding.bind before btn_change is
      // looked up, so anything that bind throws comes before checks on the two buttons.
      View locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }
      ViewMajelisLocationBinding binding_locationAddress = ViewMajelisLocationBinding.bind(locationAddress);

      id = R.id.btn_change;
      AppCompatButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // Reached only after all fifteen lookups succeed; the root cast here can still fail if the
      // root is not a LinearLayout.
      return new FragmentSheetDetailMajelisBinding((LinearLayout) rootView, loading, layoutMajelisType, statusText, nameText, addressText, amountText, totalText, phoneText, noteText, titleText, durationText, installmentText, binding_locationAddress, btnChange, button);
    }
    // Reached only by a break, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
