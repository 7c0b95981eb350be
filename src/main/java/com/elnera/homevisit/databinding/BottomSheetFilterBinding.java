/*
 * Binds a layout rooted in a ScrollView that holds apply and reset buttons, a title text and two
 * RecyclerViews. inflate creates the tree, attaches it if asked, and passes it to bind; bind
 * checks five child ids in order and constructs the binding only if each one is found, else throws
 * naming the first missing id. No single-argument inflate exists, so callers always choose a
 * parent and an attach flag.
 */
package com.elnera.homevisit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.homevisit.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final AppCompatButton resetButton;

  /**
   * Stored already cast to ScrollView; getRoot returns this object.
   */
  @NonNull
  private final ScrollView rootView;

  private BottomSheetFilterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatButton resetButton,
      @NonNull TextView titleText, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.titleText = titleText;
    this.firstList = firstList;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the root, not parent; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.g, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    // Example: with applyButton present but resetButton missing, id holds the second id at break,
    // so only that name appears in the error and the remaining three views are never searched.
    missingId: {
      id = R.id.h;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.n;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.Z1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.h2;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.l2;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      // Casts to ScrollView last; a different root type throws ClassCastException rather than the
      // missing-view error.
      return new BottomSheetFilterBinding((ScrollView) rootView, applyButton, resetButton,
          titleText, firstList, secondList);
    }
    // Runs only after a break; the name comes from whichever id was set just before the failing
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
