package com.elnera.monitoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnera.monitoring.R;
import com.elnera.ukpublic.databinding.CompoundImageBinding;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for R.layout.fragment_monitoring_checkin, whose root is a ScrollView. includedImage is a
 * nested binding over an included layout, not a plain view. Its own views are reached through it.
 */
@Instrumented
public final class FragmentMonitoringCheckinBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final CompoundImageBinding includedImage;

  @NonNull
  public final ImageView iconEighth;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconSeventh;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final RadioButton radioFirst;

  @NonNull
  public final RadioButton radioSecond;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  private FragmentMonitoringCheckinBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutLeft,
      @NonNull LinearLayout layoutRight, @NonNull CompoundImageBinding includedImage,
      @NonNull ImageView iconEighth, @NonNull ImageView iconFifth, @NonNull ImageView iconFirst,
      @NonNull ImageView iconFourth, @NonNull ImageView iconSecond, @NonNull ImageView iconSeventh,
      @NonNull ImageView iconSixth, @NonNull ImageView iconThird, @NonNull RadioButton radioFirst,
      @NonNull RadioButton radioSecond, @NonNull RadioGroup radioGroup,
      @NonNull TextView textFirst, @NonNull TextView textSecond) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.includedImage = includedImage;
    this.iconEighth = iconEighth;
    this.iconFifth = iconFifth;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconSeventh = iconSeventh;
    this.iconSixth = iconSixth;
    this.iconThird = iconThird;
    this.radioFirst = radioFirst;
    this.radioSecond = radioSecond;
    this.radioGroup = radioGroup;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent. The root's layout_ attributes get no
   * container to resolve against, and the view is not attached. The caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentMonitoringCheckinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the view, so bind receives the layout root rather than the
   * parent. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentMonitoringCheckinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_monitoring_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null from any lookup breaks out of the labeled block with id naming that view, and the throw
   * below reports it. Later lookups are skipped.
   */
  @NonNull
  public static FragmentMonitoringCheckinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's ID is looked up first, and the view found is the included layout's root. A
      // missing include breaks out here like any other required view.
      id = R.id.included_image;
      View includedImage = ViewBindings.findChildViewById(rootView, id);
      if (includedImage == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws surfaces before a
      // missing view in this layout would be reported.
      CompoundImageBinding binding_includedImage = CompoundImageBinding.bind(includedImage);

      id = R.id.checkin_layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.icon_sixth;
      ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.icon_seventh;
      ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.radio_first;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.radio_second;
      RadioButton radioSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioSecond == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.text_label4;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.icon_eighth;
      ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
      if (iconEighth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView. By this point every
      // child reference, including the nested binding, is non-null.
      return new FragmentMonitoringCheckinBinding((ScrollView) rootView, layoutHeader, layoutLeft,
          layoutRight, binding_includedImage, iconEighth, iconFifth, iconFirst, iconFourth,
          iconSecond, iconSeventh, iconSixth, iconThird, radioFirst, radioSecond, radioGroup,
          textFirst, textSecond);
    }
    // getResourceName renders the failing ID readably, and throws Resources.NotFoundException for
    // an ID unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
