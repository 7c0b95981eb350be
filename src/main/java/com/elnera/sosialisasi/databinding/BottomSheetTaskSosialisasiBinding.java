/*
 * Holds direct references to the views of the bottom_sheet_task_sosialisasi layout so callers can
 * reach them without doing their own lookups. A caller gets an instance from inflate, which
 * creates the view tree and hands it to bind, or from bind alone when the tree already exists.
 * bind finds each required child by id, wraps the included tag layout in an ItemTaskTagBinding,
 * and only then calls the private constructor. If any required view is absent, bind throws instead
 * of returning, so every public field of a returned instance is non-null. The layout's root must
 * be a ScrollView.
 */
package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.sosialisasi.R;
import com.elnera.ui.databinding.ItemTaskTagBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetTaskSosialisasiBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same object here and in
   * scrollContent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final AppCompatButton fourthButton;

  /**
   * Not looked up by id: bind casts the root view itself to ScrollView, so this field and rootView
   * refer to one object.
   */
  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView middleIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final ConstraintLayout middleContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dateText;

  /**
   * A binding for the included tag layout rather than a plain view; the tag's inner views are
   * reached through this object's own fields.
   */
  @NonNull
  public final ItemTaskTagBinding tagItem;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView extraText;

  /**
   * Private so instances come only from bind, after each argument has passed its null check; it
   * only stores each reference in the matching final field.
   */
  private BottomSheetTaskSosialisasiBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatButton thirdButton, @NonNull AppCompatButton fourthButton,
      @NonNull ScrollView scrollContent, @NonNull View dividerView, @NonNull ImageView imageView,
      @NonNull AppCompatImageView startIcon, @NonNull AppCompatImageView middleIcon,
      @NonNull AppCompatImageView endIcon, @NonNull ConstraintLayout topContainer,
      @NonNull ConstraintLayout middleContainer, @NonNull FrameLayout frameContainer,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView titleText,
      @NonNull AppCompatButton actionButton, @NonNull TextView subtitleText,
      @NonNull TextView descriptionText, @NonNull TextView dateText, @NonNull ItemTaskTagBinding tagItem,
      @NonNull TextView headerText, @NonNull TextView detailText, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView statusText, @NonNull TextView timeText,
      @NonNull TextView amountText, @NonNull TextView noteText, @NonNull TextView infoText,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.scrollContent = scrollContent;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.startIcon = startIcon;
    this.middleIcon = middleIcon;
    this.endIcon = endIcon;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.frameContainer = frameContainer;
    this.bottomContainer = bottomContainer;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.tagItem = tagItem;
    this.headerText = headerText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.infoText = infoText;
    this.extraText = extraText;
  }

  /**
   * Returns the ScrollView that bind received as its root; callers attach or display this view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must not be
   * null, because the view is added to it with addView.
   */
  @NonNull
  public static BottomSheetTaskSosialisasiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting a non-null
    // parent supply layout parameters. With true, inflate would return the parent instead of the
    // layout's root, so attaching is done separately below and bind always receives this layout's
    // own root.
    View root = inflater.inflate(R.layout.bottom_sheet_task_sosialisasi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id, in field order, and builds the binding from
   * the results. rootView must be this layout's ScrollView root; any other view type fails with a
   * ClassCastException once the lookups reach the cast. It stops at the first id that cannot be
   * found, so a single call reports at most one missing view.
   */
  @NonNull
  public static BottomSheetTaskSosialisasiBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a failed lookup it still names that id, which
    // the error message after the block reads.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below; only a run in which all lookups succeed reaches the constructor call.
    missingId: {
      id = R.id.sheet_first_button;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.sheet_second_button;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.sheet_third_button;
      AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.sheet_fourth_button;
      AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthButton == null) {
        break missingId;
      }

      // The root itself serves as the scroll container, so no lookup or null check is needed; this
      // cast is where a wrong root type fails.
      ScrollView scrollContent = (ScrollView) rootView;

      id = R.id.sheet_divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.sheet_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sheet_start_icon;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.sheet_middle_icon;
      AppCompatImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.sheet_end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.sheet_top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.sheet_middle_container;
      ConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = R.id.sheet_frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.sheet_bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.sheet_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sheet_action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.sheet_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sheet_description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.sheet_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.sheet_tag_item;
      View tagItem = ViewBindings.findChildViewById(rootView, id);
      if (tagItem == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and passed to ItemTaskTagBinding.bind.
      // If a later lookup in this method fails, this nested binding is discarded along with
      // everything else.
      ItemTaskTagBinding binding_tagItem = ItemTaskTagBinding.bind(tagItem);

      id = R.id.sheet_header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.sheet_detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.sheet_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.sheet_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.sheet_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.sheet_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.sheet_amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.sheet_note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.sheet_info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.sheet_extra_text;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again to match the
      // constructor's ScrollView parameter.
      return new BottomSheetTaskSosialisasiBinding((ScrollView) rootView, firstButton, secondButton,
          thirdButton, fourthButton, scrollContent, dividerView, imageView, startIcon, middleIcon,
          endIcon, topContainer, middleContainer, frameContainer, bottomContainer, titleText,
          actionButton, subtitleText, descriptionText, dateText, binding_tagItem, headerText,
          detailText, valueText, labelText, statusText, timeText, amountText, noteText, infoText,
          extraText);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a layout
    // without sheet_divider_view yields a message ending in id/sheet_divider_view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException and nothing is returned, so
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
