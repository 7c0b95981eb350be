package com.elnera.sosialisasi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.sosialisasi.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for layout_sosialisasi_modal_false, included in activity_sosialisasi_main.
 */
@Instrumented
public final class LayoutSosialisasiModalFalseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSosialisasiModalFalseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSosialisasiModalFalseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSosialisasiModalFalseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sosialisasi_modal_false, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSosialisasiModalFalseBinding bind(@NonNull View rootView) {
    return new LayoutSosialisasiModalFalseBinding((LinearLayout) rootView);
  }
}
