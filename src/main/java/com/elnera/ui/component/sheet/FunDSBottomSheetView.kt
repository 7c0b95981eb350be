/*
 * Builds two preset single-button bottom sheets from string and drawable resources and passes each
 * to FunDSBottomSheet.show with the caller's fragment manager and lifecycle owner. Both methods
 * follow the same path: resolve the title, description and button text through the given context,
 * build the sheet, then show it.
 */
package com.elnera.ui.component.sheet

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.elnera.ui.R
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.bottomsheet.FunDSBottomSheetPresets
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object FunDSBottomSheetView {

    /**
     * Shows a BottomSheet tied to the given LifecycleOwner.
     */
    fun showPrimarySheet(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
    ) {
        // Strings are resolved at call time from the given context, and the button callback
        // dismisses the same sheet instance it receives.
        val bottomSheet =
            FunDSBottomSheetPresets.createSingleButtonSheet(
                title = ContextCompat.getString(context, R.string.h),
                description = ContextCompat.getString(context, R.string.i),
                iconRes = R.drawable.s,
                buttonText = ContextCompat.getString(context, R.string.j),
                onCLick = { sheet ->
                    sheet.dismiss()
                },
                isCancelable = false,
            )

        // Show with lifecycle awareness
        FunDSBottomSheet.show(fragmentManager, lifecycleOwner, bottomSheet)
    }

    /**
     * Built the same way as showPrimarySheet and differs only in its string and drawable
     * resources, so a change to a shared option such as isCancelable must be made in both methods.
     */
    fun showSecondarySheet(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager,
    ) {
        val bottomSheet =
            FunDSBottomSheetPresets.createSingleButtonSheet(
                title = ContextCompat.getString(context, R.string.b),
                description = ContextCompat.getString(context, R.string.a),
                iconRes = R.drawable.r,
                buttonText = ContextCompat.getString(context, R.string.d),
                onCLick = { sheet ->
                    sheet.dismiss()
                },
                isCancelable = false,
            )

        // Show with lifecycle awareness
        FunDSBottomSheet.show(fragmentManager, lifecycleOwner, bottomSheet)
    }
}
