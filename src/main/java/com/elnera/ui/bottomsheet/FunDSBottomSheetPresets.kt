package com.elnera.ui.bottomsheet

import androidx.annotation.DrawableRes
import com.elnera.ui.data.enum_.Orientation
import com.elnera.ui.data.model.BottomSheetCTA
import com.elnera.ui.data.model.BottomSheetInstructions
import com.elnera.ui.data.model.BottomSheetParams
import com.elnera.ui.data.model.ButtonParams
import com.elnera.ui.data.model.ImageParams
import com.elnera.ui.data.model.TextParams
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Factories for common BottomSheetParams shapes; pass the result to FunDSBottomSheet.show. The
 * single-button sheet always passes ImageParams() as close icon, so its close icon is always
 * bound. The two-button sheet skips it only when closeIcon is null, and sets no onCloseIcon, so a
 * close tap there only dismisses. Without iconRes or subtitle, illustration and description are
 * passed as null.
 */
@Instrumented
object FunDSBottomSheetPresets {

    /**
     * Creates a single-button bottom sheet preset.
     *
     * @param title The title text to display at the top of the sheet
     * @param description The description text below the title
     * @param iconRes Drawable resource ID for the illustration icon
     * @param buttonText Text to display on the action button
     * @param onCLick Callback when button is clicked
     * @param onDismiss Optional callback when sheet is dismissed
     * @param isPrimary If true, shows the button in the positive slot; if false, in the negative slot
     * @param instructions Optional list of instructions (steps/bullet points)
     * @param isCancelable Whether the sheet can be dismissed by tapping outside or back press
     * @param onCloseIcon Optional callback when close icon is clicked
     * @return BottomSheetParams configured for single-button display
     */
    fun createSingleButtonSheet(
        title: String,
        description: String,
        @DrawableRes iconRes: Int,
        buttonText: String,
        onCLick: (FunDSBottomSheet) -> Unit,
        onDismiss: (() -> Unit)? = null,
        isPrimary: Boolean = false,
        instructions: List<BottomSheetInstructions>? = null,
        isCancelable: Boolean = true,
        onCloseIcon: (() -> Unit)? = null
    ): BottomSheetParams = BottomSheetParams(
        closeIcon = ImageParams(),
        illustration = ImageParams(iconRes),
        title = TextParams(title),
        description = TextParams(description),
        instructions = instructions,
        callToAction = BottomSheetCTA(
            orientation = Orientation.VERTICAL,
            positiveButton = if (isPrimary) {
                // isPrimary defaults to false, so by default the single button lands in the
                // negative slot. Exactly one slot is filled, and the empty one is hidden when
                // bound.
                ButtonParams(text = buttonText, onClick = onCLick)
            } else null,
            negativeButton = if (!isPrimary) {
                // Same callback as the positive branch. The sheet passed to onCLick lets the
                // caller dismiss it.
                ButtonParams(text = buttonText, onClick = onCLick)
            } else null
        ),
        isCancelable = isCancelable,
        onDismiss = onDismiss,
        onCloseIcon = onCloseIcon
    )

    /**
     * Creates a two-button bottom sheet preset for confirmation/decision flows.
     *
     * @param title The title text to display at the top of the sheet
     * @param subtitle Optional subtitle text
     * @param iconRes Optional drawable resource ID for illustration icon
     * @param positiveText Text to display on the positive action button
     * @param negativeText Text to display on the negative action button
     * @param onPositive Callback when positive button is clicked
     * @param onNegative Callback when negative button is clicked
     * @param onDismiss Optional callback when sheet is dismissed
     * @param isCancelable Whether the sheet can be dismissed by tapping outside or back press
     * @param orientation Layout orientation - VERTICAL (buttons stacked) or HORIZONTAL (side-by-side)
     * @param closeIcon Close icon parameters - set to `null` to skip binding the close icon
     * @return BottomSheetParams configured for two-button display
     */
    fun createTwoButtonSheet(
        title: String,
        subtitle: String? = null,
        @DrawableRes iconRes: Int? = null,
        positiveText: String,
        negativeText: String,
        onPositive: (FunDSBottomSheet) -> Unit,
        onNegative: (FunDSBottomSheet) -> Unit,
        instructions: List<BottomSheetInstructions>? = null,
        onDismiss: (() -> Unit)? = null,
        isCancelable: Boolean = true,
        orientation: Orientation = Orientation.VERTICAL,
        closeIcon: ImageParams? = ImageParams()
    ): BottomSheetParams = BottomSheetParams(
        closeIcon = closeIcon,
        illustration = iconRes?.let { ImageParams(it) },
        title = TextParams(title),
        description = subtitle?.let { TextParams(it) },
        instructions = instructions,
        callToAction = BottomSheetCTA(
            orientation = orientation,
            positiveButton = ButtonParams(text = positiveText, onClick = onPositive),
            negativeButton = ButtonParams(text = negativeText, onClick = onNegative)
        ),
        isCancelable = isCancelable,
        onDismiss = onDismiss
    )
}
