package com.elnera.superapppublic.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.BottomSheetMitraValidationBinding
import com.elnera.common.extensions.setClickListenerOnReferencedViews
import com.elnera.common.extensions.setGone

/**
 * A [BaseBottomSheetDialog] that provides options for mitra validation: selfie capture
 * and QR code scanning.
 */
class MitraValidationBottomSheet : BaseBottomSheetDialog<BottomSheetMitraValidationBinding>() {
    private var listener: MitraValidationBottomSheetListener? = null

    /**
     * Inflates the view binding for the bottom sheet.
     *
     * @param inflater The LayoutInflater object.
     * @param container The parent ViewGroup.
     * @return The inflated view binding.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetMitraValidationBinding {
        return BottomSheetMitraValidationBinding.inflate(inflater, container, false)
    }

    /**
     * Attaches the listener when the bottom sheet is attached to the hosting activity or fragment.
     *
     * @param context The context to which the bottom sheet is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the host activity's context is checked. Without a listener, taps just dismiss the
        // sheet.
        if (context is MitraValidationBottomSheetListener) {
            listener = context
        }
    }

    /**
     * Hides the QR option and sets up the click listeners.
     */
    override fun setupView() {
        // The QR group starts hidden, so its click handler is unreachable until the group is shown
        // again.
        binding.groupQr.setGone()

        setupListeners()
    }

    /**
     * Sets up the click listeners for the bottom sheet's interactive elements.
     */
    private fun setupListeners() {
        with(binding) {
            groupFirst.setClickListenerOnReferencedViews {
                // The listener runs before dismiss, while the sheet is still attached.
                listener?.onSelfieRequested()
                this@MitraValidationBottomSheet.dismiss()
            }

            groupQr.setClickListenerOnReferencedViews {
                listener?.onQrRequested()
                this@MitraValidationBottomSheet.dismiss()
            }

            // Close button
            iconFirst.setOnClickListener {
                this@MitraValidationBottomSheet.dismiss()
            }
        }
    }

    companion object {
        private const val KEY_IS_BIOMETRIC_ENABLED = "KEY_IS_BIOMETRIC_ENABLED"

        /**
         * Creates a new instance of [MitraValidationBottomSheet].
         *
         * This factory method is used to create a new instance of the bottom sheet
         * and pass arguments to it.
         *
         * @param isBiometricEnabled A boolean flag stored in the arguments under
         *                           [KEY_IS_BIOMETRIC_ENABLED]. Defaults to `false`.
         * @return A new instance of [MitraValidationBottomSheet].
         */
        fun newInstance(
            isBiometricEnabled: Boolean = false
        ): MitraValidationBottomSheet {
            // The flag is stored under KEY_IS_BIOMETRIC_ENABLED. With no argument it defaults to
            // false.
            val args = Bundle().apply {
                putBoolean(KEY_IS_BIOMETRIC_ENABLED, isBiometricEnabled)
            }
            // Arguments are set before the fragment is attached, so they survive recreation.
            return MitraValidationBottomSheet().apply {
                arguments = args
            }
        }
    }
}
