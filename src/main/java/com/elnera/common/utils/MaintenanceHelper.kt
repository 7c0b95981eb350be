/*
 * Shows a maintenance notice from a MaintenanceConfig, picking a blocking dialog or a dismissible
 * bottom sheet by config.blockAll. For the sheet, buildMessage turns the config text into
 * HTML-style markup, and a tag lookup keeps a second sheet from opening while one is present.
 */
package com.elnera.common.utils

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.elnera.common.data.local.model.MaintenanceConfig
import com.elnera.ui.R
import com.elnera.ui.bottomsheet.FunDSBottomSheet
import com.elnera.ui.data.enum_.Orientation
import com.elnera.ui.data.model.BottomSheetCTA
import com.elnera.ui.data.model.BottomSheetParams
import com.elnera.ui.data.model.ButtonParams
import com.elnera.ui.data.model.ImageParams
import com.elnera.ui.data.model.TextParams

object MaintenanceHelper {

    /**
     * Turns each newline into <br> and appends the end time after a blank line, e.g. "Server
     * down\nWait" with "14:00" gives "Server down<br>Wait<br><br>Estimasi selesai: 14:00"; a null
     * or blank end time adds nothing.
     */
    internal fun buildMessage(config: MaintenanceConfig): String {
        val bodyMessage = config.message.replace("\n", "<br>")
        return buildString {
            append(bodyMessage)
            config.estimatedEndTime?.takeIf { it.isNotBlank() }?.let { endTime ->
                append("<br><br>Estimasi selesai: $endTime")
            }
        }
    }

    /**
     * Menampilkan layar maintenance.
     * - blockAll = true  → MaintenanceDialogFragment
     * - blockAll = false → BottomSheet
     */
    fun show(
        fragmentManager: FragmentManager,
        lifecycleOwner: LifecycleOwner,
        config: MaintenanceConfig,
        buttonText: String,
        @DrawableRes iconRes: Int,
        onButtonClick: (() -> Unit)? = null,
    ) {
        // On this path buttonText and onButtonClick are not used.
        if (config.blockAll) {
            MaintenanceDialogFragment.show(fragmentManager, config = config, iconRes = iconRes)
            return
        }

        // Bottom sheet hanya satu instance pada satu waktu
        if (fragmentManager.findFragmentByTag("maintenance_bottom_sheet") != null) return

        val message = buildMessage(config)

        // The last argument is the string the duplicate check looks up; the button dismisses the
        // sheet before invoking onButtonClick.
        FunDSBottomSheet.show(
            fragmentManager = fragmentManager,
            lifecycleOwner = lifecycleOwner,
            params = BottomSheetParams(
                closeIcon = ImageParams(R.drawable.ic_close, R.color.close_icon_tint),
                illustration = ImageParams(iconRes),
                title = TextParams(config.title),
                description = TextParams(message),
                callToAction = BottomSheetCTA(
                    orientation = Orientation.VERTICAL,
                    positiveButton = ButtonParams(
                        text = buttonText,
                        onClick = { sheet ->
                            sheet.dismiss()
                            onButtonClick?.invoke()
                        },
                    ),
                )
            ),
            "maintenance_bottom_sheet",
        )
    }

}
