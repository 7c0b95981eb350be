/*
 * Holds typed references to the nine views of R.layout.fragment_bottom_sheet_uk_task_detail under
 * its LinearLayout root: five TextViews, a ProgressBar and three MaterialButtons. inflate()
 * creates the tree and bind() looks up each view in field order. The first missing one stops the
 * lookup with a NullPointerException that names its id. The constructor is private, so instances
 * come only from bind().
 */
package com.elnera.uk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.elnera.uk.R;
import com.google.android.material.button.MaterialButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding for R.layout.fragment_bottom_sheet_uk_task_detail: a LinearLayout root and the views its screen reads; bind() requires every one.
 */
@Instrumented
public final class FragmentBottomSheetUkTaskDetailBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind() casts the layout's root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first, so a layout missing it is reported before any other view.
     */
    @NonNull
    public final TextView tvUkTerlambatUser;

    @NonNull
    public final TextView tvTanggal;

    @NonNull
    public final TextView tvPlafond;

    @NonNull
    public final TextView tvAlamatRumah;

    @NonNull
    public final TextView tvAlamatKantor;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * btnStartUk, btnUbahJadwalUK and btnHapusUk must each be a MaterialButton in the layout; a
     * plain Button fails the cast in bind().
     */
    @NonNull
    public final MaterialButton btnStartUk;

    @NonNull
    public final MaterialButton btnUbahJadwalUK;

    @NonNull
    public final MaterialButton btnHapusUk;

    private FragmentBottomSheetUkTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUkTerlambatUser, @NonNull TextView tvTanggal, @NonNull TextView tvPlafond, @NonNull TextView tvAlamatRumah, @NonNull TextView tvAlamatKantor, @NonNull ProgressBar progressBar, @NonNull MaterialButton btnStartUk, @NonNull MaterialButton btnUbahJadwalUK, @NonNull MaterialButton btnHapusUk) {
        this.rootView = rootView;
        this.tvUkTerlambatUser = tvUkTerlambatUser;
        this.tvTanggal = tvTanggal;
        this.tvPlafond = tvPlafond;
        this.tvAlamatRumah = tvAlamatRumah;
        this.tvAlamatKantor = tvAlamatKantor;
        this.progressBar = progressBar;
        this.btnStartUk = btnStartUk;
        this.btnUbahJadwalUK = btnUbahJadwalUK;
        this.btnHapusUk = btnHapusUk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetUkTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the layout_* attributes on the XML root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetUkTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; attaching here would return
        // parent instead.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_uk_task_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetUkTaskDetailBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the exception below can name it.
        int id;
        missingId: {
            id = R.id.detail_tv_uk_terlambat_user;
            // findChildViewById searches the views under rootView and returns null when no view
            // has the id.
            TextView tvUkTerlambatUser = ViewBindings.findChildViewById(rootView, id);
            if (tvUkTerlambatUser == null) {
                break missingId;
            }

            id = R.id.detail_tv_tanggal;
            TextView tvTanggal = ViewBindings.findChildViewById(rootView, id);
            if (tvTanggal == null) {
                break missingId;
            }

            id = R.id.detail_tv_plafond;
            TextView tvPlafond = ViewBindings.findChildViewById(rootView, id);
            if (tvPlafond == null) {
                break missingId;
            }

            id = R.id.detail_tv_alamat_rumah;
            TextView tvAlamatRumah = ViewBindings.findChildViewById(rootView, id);
            if (tvAlamatRumah == null) {
                break missingId;
            }

            id = R.id.detail_tv_alamat_kantor;
            TextView tvAlamatKantor = ViewBindings.findChildViewById(rootView, id);
            if (tvAlamatKantor == null) {
                break missingId;
            }

            id = R.id.detail_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.detail_btn_start_uk;
            MaterialButton btnStartUk = ViewBindings.findChildViewById(rootView, id);
            if (btnStartUk == null) {
                break missingId;
            }

            id = R.id.detail_btn_ubah_jadwal_uk;
            MaterialButton btnUbahJadwalUK = ViewBindings.findChildViewById(rootView, id);
            if (btnUbahJadwalUK == null) {
                break missingId;
            }

            id = R.id.detail_btn_hapus_uk;
            MaterialButton btnHapusUk = ViewBindings.findChildViewById(rootView, id);
            // Checked last: when this lookup fails, each of the eight views before it was found.
            if (btnHapusUk == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException.
            return new FragmentBottomSheetUkTaskDetailBinding((LinearLayout) rootView, tvUkTerlambatUser, tvTanggal, tvPlafond, tvAlamatRumah, tvAlamatKantor, progressBar, btnStartUk, btnUbahJadwalUK, btnHapusUk);
        }
        // Every break lands here; getResourceName turns the stored id into its resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
