/*
 * Builds the maintenance screen in code as a centred vertical stack of icon, title and HTML
 * message, all read from the fragment's arguments. The companion show function creates it and
 * stores the config and icon id that onCreateView reads back through requireArguments.
 */
package com.elnera.common.utils

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elnera.common.data.local.model.MaintenanceConfig

/**
 * Full-screen notice shown while the whole app is under maintenance. It cannot be dismissed:
 * the app stays blocked until it is restarted after the maintenance ends.
 */
class MaintenanceDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off closing by the back button and by touches outside the dialog.
        isCancelable = false
        // The style is set here, before the dialog is created, so that it takes effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val config = args.getParcelable<MaintenanceConfig>(KEY_CONFIG) ?: MaintenanceConfig()
        val context = requireContext()
        // Converts 24dp to pixels: at density 2.75 this is 66, so the title gets 66 above and 33
        // below.
        val padding = (24 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ImageView(context).apply { setImageResource(args.getInt(KEY_ICON)) })
            addView(TextView(context).apply {
                text = config.title
                textSize = 20f
                gravity = Gravity.CENTER
                setPadding(0, padding, 0, padding / 2)
            })
            addView(TextView(context).apply {
                // The built message is parsed as HTML, so its tags show as formatting.
                text = HtmlCompat.fromHtml(MaintenanceHelper.buildMessage(config), HtmlCompat.FROM_HTML_MODE_LEGACY)
                gravity = Gravity.CENTER
            })
        }
    }

    companion object {
        private const val KEY_CONFIG = "maintenance_config"
        private const val KEY_ICON = "maintenance_icon"
        private const val TAG = "maintenance_dialog"

        /** Shows the notice once; a second call while it is shown does nothing. */
        fun show(fragmentManager: FragmentManager, config: MaintenanceConfig, @DrawableRes iconRes: Int) {
            // A fragment already present under TAG means the notice has been added.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            MaintenanceDialogFragment().apply {
                arguments = bundleOf(KEY_CONFIG to config, KEY_ICON to iconRes)
            }.show(fragmentManager, TAG)
        }
    }
}
