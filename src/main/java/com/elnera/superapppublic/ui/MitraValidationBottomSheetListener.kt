package com.elnera.superapppublic.ui

/**
 * MitraValidationBottomSheet uses this only when its host activity implements it.
 */
interface MitraValidationBottomSheetListener {
    /**
     * Called when the user selects the selfie option.
     */
    fun onSelfieRequested()

    /**
     * Called when the user selects the QR code option.
     */
    fun onQrRequested()
}
