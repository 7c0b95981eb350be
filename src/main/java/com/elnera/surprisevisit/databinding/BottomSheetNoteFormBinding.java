/*
 * Binds the note form bottom sheet: a LinearLayout root holding an EditText, a label and a
 * MaterialButton. inflate builds the tree unattached, adds it to the parent if asked, and passes
 * it to bind. bind fetches the three children by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.elnera.surprisevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.surprisevisit.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetNoteFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextView noteLabel;

  /**
   * Filled from the view with id saveButton.
   */
  @NonNull
  public final MaterialButton btnSave;

  private BottomSheetNoteFormBinding(@NonNull LinearLayout rootView,
      @NonNull EditText noteEditText, @NonNull TextView noteLabel,
      @NonNull MaterialButton btnSave) {
    this.rootView = rootView;
    this.noteEditText = noteEditText;
    this.noteLabel = noteLabel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNoteFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNoteFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the binding attaches the root explicitly. If
    // attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_note_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNoteFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // btnSave is checked first, so a layout missing several views reports btnSave's id
    // before the others.
    missingId: {
      id = R.id.saveButton;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.noteLabel;
      TextView noteLabel = ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      // Arguments follow the field order, not the lookup order, so btnSave goes last.
      return new BottomSheetNoteFormBinding((LinearLayout) rootView, noteEditText, noteLabel,
          btnSave);
    }
    // Reached only through a break. id holds whichever of saveButton, noteEditText or noteLabel
    // was looked up last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
