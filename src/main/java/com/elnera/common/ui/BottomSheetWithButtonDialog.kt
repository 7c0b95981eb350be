/*
 * A full-width dialog pinned to the bottom of the screen, built from a Props parcelable stored in
 * its arguments under "input". onViewCreated sets up the window and then calls bindViews, which
 * fills in the icon, title, subtitle, optional message and one of several button layouts. Every
 * read of the props goes through readProps, which fetches them from the arguments bundle again on
 * each call. A button click posts a bundle whose "result" is "result_positive" or
 * "result_negative" through setDialogFragmentResult and then dismisses. Cancelling the dialog
 * posts "result_cancelled" under the same key.
 */
package com.elnera.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.elnera.common.R
import com.elnera.common.base.BaseDialogFragment
import com.elnera.common.databinding.BottomSheetButtonLayoutBinding
import com.elnera.common.extensions.getParcelableOrNull
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.ui.DialogProvider.Alignment.CENTER
import com.elnera.common.ui.DialogProvider.Alignment.LEFT
import com.elnera.common.ui.DialogProvider.Alignment.RIGHT
import com.elnera.common.ui.DialogProvider.ButtonProps
import com.elnera.common.ui.DialogProvider.Orientation.HORIZONTAL
import com.elnera.common.ui.DialogProvider.Orientation.VERTICAL
import com.elnera.common.ui.DialogProvider.Props

@Suppress("TooManyFunctions")
class BottomSheetWithButtonDialog : BaseDialogFragment() {
    /**
     * The companion object is the factory for this dialog; instantiateDialog returns a new, empty
     * instance of it.
     */
    companion object : BaseDialogFragment.DialogFactory() {
        override fun instantiateDialog(): BaseDialogFragment {
            return BottomSheetWithButtonDialog()
        }
    }

    override fun layout(): Int = R.layout.g

    /**
     * Dismissing through a button does not call onCancel, so this result is posted only when the
     * dialog itself is cancelled, such as by a back press or an outside tap.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setDialogFragmentResult(bundleOf("result" to "result_cancelled"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When cancelable is false, back presses and outside taps cannot cancel the dialog, so
        // onCancel never runs and only the buttons produce a result.
        dialog?.setCancelable(readProps().cancelable)
        // Gravity BOTTOM with a width of MATCH_PARENT and a height of WRAP_CONTENT makes the
        // window span the screen and sit against the bottom edge.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        bindViews(view)
    }

    /**
     * requireArguments throws if the fragment has no arguments, and the !! throws if "input" is
     * missing.
     */
    private fun readProps() = requireArguments().getParcelableOrNull<Props>("input")!!

    private fun bindViews(root: View) {
        // Binds to the view that has already been inflated instead of inflating a new one.
        val layout = BottomSheetButtonLayoutBinding.bind(root)
        layout.icon.setImageResource(readProps().iconRes)
        layout.title.setText(readProps().title)
        layout.subtitle.setText(readProps().subtitle)

        // This sets the gravity of both text views, and the icon's scale type as well for LEFT and
        // RIGHT. CENTER leaves the icon's scale type as the layout defines it.
        when (readProps().alignment) {
            LEFT -> {
                layout.title.gravity = Gravity.START
                layout.subtitle.gravity = Gravity.START
                layout.icon.scaleType = ImageView.ScaleType.FIT_START
            }
            CENTER -> {
                layout.title.gravity = Gravity.CENTER
                layout.subtitle.gravity = Gravity.CENTER
            }
            RIGHT -> {
                layout.title.gravity = Gravity.END
                layout.subtitle.gravity = Gravity.END
                layout.icon.scaleType = ImageView.ScaleType.FIT_END
            }
        }

        // A separate image alignment overrides the icon's scale type
        if (readProps().alignment != readProps().imageAlignment) {
            // For example, alignment LEFT with imageAlignment RIGHT gives text at START and an
            // icon at FIT_END. Only this branch can set the CENTER scale type.
            when (readProps().imageAlignment) {
                LEFT -> layout.icon.scaleType = ImageView.ScaleType.FIT_START
                CENTER -> layout.icon.scaleType = ImageView.ScaleType.CENTER
                RIGHT -> layout.icon.scaleType = ImageView.ScaleType.FIT_END
            }
        }

        // Each button variant sets the visibility of the buttons it uses, and every click listener
        // posts its result before it calls dismiss.
        when (val buttons = readProps().buttonProps) {
            is ButtonProps.One -> {
                layout.btnNegative.setGone()
                layout.btnPositive.setVisible()
                // One takes its label from a string resource, while Two and Three assign their
                // texts directly.
                layout.btnPositive.text = getString(buttons.textRes)
                // A null color or icon leaves the button's default text color or background in
                // place.
                buttons.colorRes?.let { layout.btnPositive.setTextColor(ContextCompat.getColor(requireContext(), it)) }
                buttons.iconRes?.let { layout.btnPositive.background = ContextCompat.getDrawable(requireContext(), it) }

                layout.btnPositive.setOnClickListener {
                    setDialogFragmentResult(bundleOf("result" to "result_positive"))
                    this.dismiss()
                }
            }
            is ButtonProps.Two -> {
                // VERTICAL shows the stacked pair and hides the side-by-side pair, and HORIZONTAL
                // does the reverse. Both branches set the visibility of all four buttons, so no
                // pair is left in the wrong state.
                when (buttons.orientation) {
                    VERTICAL -> {
                        layout.btnNegativeVertical.setVisible()
                        layout.btnPositiveVertical.setVisible()

                        layout.btnPositive.setGone()
                        layout.btnNegative.setGone()

                        layout.btnNegativeVertical.text = buttons.negativeText
                        layout.btnPositiveVertical.text = buttons.positiveText
                        buttons.positiveColorRes?.let { layout.btnPositiveVertical.setTextColor(ContextCompat.getColor(requireContext(), it)) }
                        buttons.negativeColorRes?.let { layout.btnNegativeVertical.setTextColor(ContextCompat.getColor(requireContext(), it)) }
                        buttons.positiveIconRes?.let { layout.btnPositiveVertical.background = ContextCompat.getDrawable(requireContext(), it) }
                        buttons.negativeIconRes?.let { layout.btnNegativeVertical.background = ContextCompat.getDrawable(requireContext(), it) }

                        layout.btnPositiveVertical.setOnClickListener {
                            setDialogFragmentResult(bundleOf("result" to "result_positive"))
                            this.dismiss()
                        }
                        layout.btnNegativeVertical.setOnClickListener {
                            setDialogFragmentResult(bundleOf("result" to "result_negative"))
                            this.dismiss()
                        }
                    }
                    HORIZONTAL -> {
                        layout.btnNegativeVertical.setGone()
                        layout.btnPositiveVertical.setGone()
                        layout.btnPositive.setVisible()
                        layout.btnNegative.setVisible()
                        layout.btnNegative.text = buttons.negativeText
                        layout.btnPositive.text = buttons.positiveText
                        buttons.positiveColorRes?.let { layout.btnPositive.setTextColor(ContextCompat.getColor(requireContext(), it)) }
                        buttons.negativeColorRes?.let { layout.btnNegative.setTextColor(ContextCompat.getColor(requireContext(), it)) }
                        buttons.positiveIconRes?.let { layout.btnPositive.background = ContextCompat.getDrawable(requireContext(), it) }
                        buttons.negativeIconRes?.let { layout.btnNegative.background = ContextCompat.getDrawable(requireContext(), it) }

                        layout.btnPositive.setOnClickListener {
                            setDialogFragmentResult(bundleOf("result" to "result_positive"))
                            this.dismiss()
                        }
                        layout.btnNegative.setOnClickListener {
                            setDialogFragmentResult(bundleOf("result" to "result_negative"))
                            this.dismiss()
                        }
                    }
                }
            }
            is ButtonProps.Three -> {
                // Three uses the same stacked pair, setup and result values as Two in VERTICAL
                // orientation.
                layout.btnNegativeVertical.setVisible()
                layout.btnPositiveVertical.setVisible()
                layout.btnPositive.setGone()
                layout.btnNegative.setGone()
                layout.btnPositiveVertical.text = buttons.positiveText
                layout.btnNegativeVertical.text = buttons.negativeText
                buttons.positiveColorRes?.let { layout.btnPositiveVertical.setTextColor(ContextCompat.getColor(requireContext(), it)) }
                buttons.negativeColorRes?.let { layout.btnNegativeVertical.setTextColor(ContextCompat.getColor(requireContext(), it)) }
                buttons.positiveIconRes?.let { layout.btnPositiveVertical.background = ContextCompat.getDrawable(requireContext(), it) }
                buttons.negativeIconRes?.let { layout.btnNegativeVertical.background = ContextCompat.getDrawable(requireContext(), it) }

                layout.btnPositiveVertical.setOnClickListener {
                    setDialogFragmentResult(bundleOf("result" to "result_positive"))
                    this.dismiss()
                }
                layout.btnNegativeVertical.setOnClickListener {
                    setDialogFragmentResult(bundleOf("result" to "result_negative"))
                    this.dismiss()
                }
            }
        }

        // The message view is shown and given its text and type only when messageProps is present.
        // Otherwise it is hidden and takes no space.
        if (readProps().messageProps != null) {
            layout.message.setVisible()
            layout.message.setMessage(readProps().messageProps!!.message)
            layout.message.setType(readProps().messageProps!!.type)
        } else {
            layout.message.setGone()
        }
    }
}
