/*
 * Shows a Material bottom sheet dialog built from a BottomSheetParams: close icon, illustration,
 * title and description, an instruction list, two CTA buttons in a footer or header, optional
 * custom content and a background color. The companion's show() waits until the owner is resumed,
 * then showNow() passes the params to a new instance through its arguments bundle. onCreate reads
 * them back, or reads them from saved state. onCreateDialog then sizes the window, onCreateView
 * inflates the binding, and onViewCreated expands the sheet and binds every section. binding and
 * customBinding live only between onCreateView and onDestroyView, while params lives from onCreate
 * until onDestroy.
 */
package com.elnera.ui.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.elnera.ui.R
import com.elnera.ui.component.button.FunDSButtonView
import com.elnera.ui.data.enum_.Orientation
import com.elnera.ui.data.model.BottomSheetCTA
import com.elnera.ui.data.model.BottomSheetInstructions
import com.elnera.ui.data.model.BottomSheetParams
import com.elnera.ui.data.model.ButtonParams
import com.elnera.ui.data.model.ImageParams
import com.elnera.ui.databinding.FundsBottomSheetBinding
import com.elnera.ui.helper.FunDSBottomSheetHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class FunDSBottomSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so any getBinding() call outside that
     * window throws.
     */
    private var binding: FundsBottomSheetBinding? = null
    /**
     * Read in onCreate, written to saved state in onSaveInstanceState, and cleared in onDestroy.
     */
    private var params: BottomSheetParams? = null
    /**
     * Holds the view returned by the caller's customContent inflater and is dropped in both
     * dismiss() and onDestroyView().
     */
    private var customBinding: ViewBinding? = null
    /**
     * Created on the first bindInstructions call and reused for the life of this instance,
     * including across view recreation.
     */
    private val instructionsAdapter by lazy { createInstructionsAdapter() }
    private fun getBinding(): FundsBottomSheetBinding = binding!!

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            params: BottomSheetParams,
            tag: String = "bottom_sheet_common"
        ) {
            // If the owner is already resumed the sheet shows at once; otherwise the request waits
            // for the next onResume, and it never shows if the owner is destroyed first.
            val lifecycle = lifecycleOwner.lifecycle
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                showNow(fragmentManager, params, tag)
                return
            }
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                // The observer removes itself after firing, so later resumes do not show the sheet
                // again.
                override fun onResume(owner: LifecycleOwner) = showNow(fragmentManager, params, tag).also { lifecycleOwner.lifecycle.removeObserver(this) }
            })
        }

        private fun showNow(fragmentManager: FragmentManager, params: BottomSheetParams, tag: String) {
            // After state is saved, the request is dropped silently instead of committing a
            // fragment transaction.
            if (fragmentManager.isStateSaved()) return
            val sheet = FunDSBottomSheet()
            val bundle = Bundle()
            // "key_params" must match the key read in onCreate and written in onSaveInstanceState.
            bundle.putParcelable("key_params", params)
            sheet.arguments = bundle
            sheet.show(fragmentManager, tag)
        }
    }

    override fun dismiss() {
        // onDismiss runs before the fragment is removed, including when the close icon triggers
        // the dismissal.
        params?.onDismiss?.let { it() }
        customBinding = null
        try {
            // Uses the state-loss variant once state is saved; any exception from either call is
            // logged at debug level and swallowed.
            if (parentFragmentManager.isStateSaved()) {
                super.dismissAllowingStateLoss()
            } else {
                super.dismiss()
            }
        } catch (e: Exception) {
            Timber.d(Throwable(e.message))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here rather
        // than later.
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyle)
        // Arguments take priority over saved state; if neither holds params, the sheet defaults to
        // cancelable and binds nothing.
        params = arguments?.getParcelable<BottomSheetParams>("key_params")
            ?: savedInstanceState?.getParcelable<BottomSheetParams>("key_params")
        isCancelable = params?.isCancelable ?: true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("key_params", params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FundsBottomSheetBinding.inflate(inflater, container, false)
        getBinding().root.isFocusableInTouchMode = true
        getBinding().root.requestFocus()
        return getBinding().root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog already exists here because DialogFragment builds it before onCreateView, so
        // configureBehavior can find the sheet container.
        configureBehavior()
        params?.let {
            bindContent(it)
        }
    }

    /**
     * params was set in onCreate, which runs before this, so isFullScreen is already known.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            if (params?.isFullScreen == true) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }

        // Reapplies expansion and height once the dialog is shown and the Material container is
        // attached.
        dialog.setOnShowListener { onDialogShow(dialog) }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the custom view from the frame before the references are released.
        getBinding().sheetFrame.removeAllViews()
        customBinding = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        params = null
    }

    private fun bindContent(params: BottomSheetParams) {
        if (context == null) return // Nothing to bind without a context

        val binding = getBinding()
        bindCloseImage(binding, params.closeIcon)
        with(FunDSBottomSheetHelper) {
            binding.infoIcon.bindImage(params.illustration)
            binding.titleText.bindText(params.title)
            binding.subtitleText.bindText(params.description)
        }
        bindInstructions(binding, params.instructions)
        applyCtaLayout(binding, params.callToAction)
        setCustomContent(binding, params.customContent)
        applyContentBackground(binding, params.backgroundColor)
        // The share icon follows isCancelable, not any share setting.
        binding.shareIcon.setVisibility(if (params.isCancelable) View.VISIBLE else View.GONE)
    }

    private fun applyContentBackground(binding: FundsBottomSheetBinding, @ColorRes bg: Int?) {
        // bg is a color resource resolved through the context; null leaves the layout's
        // background.
        bg?.let { binding.root.setBackgroundColor(requireContext().getColor(it)) }
    }

    private fun bindCloseImage(binding: FundsBottomSheetBinding, imageParams: ImageParams?) {
        // A null value leaves the close icon in its layout default state. The presets pass
        // ImageParams() to show it with the default drawable and tint.
        if (imageParams == null) return

        binding.closeIcon.setVisibility(View.VISIBLE)
        imageParams.drawableInt?.let { binding.closeIcon.setImageResource(it) }
        // tint is a color resource applied as a color filter.
        imageParams.tint?.let { binding.closeIcon.setColorFilter(requireContext().getColor(it)) }
        binding.closeIcon.setOnClickListener { onCloseClicked() }

    }

    private fun onCloseClicked() {
        // onCloseIcon fires first, then dismiss() fires onDismiss.
        params?.onCloseIcon?.let { it() }
        dismiss()
    }

    private fun configureBehavior() {
        dialog?.let { dlg ->
            val sheet = dlg.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // The !! throws if the Material sheet container is missing. expandedHeight is passed
            // to setMaxHeight, which takes pixels.
            val behavior = BottomSheetBehavior.from(sheet!!)
            params?.expandedHeight?.let {
                behavior.setMaxHeight(it)
            }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // skipCollapsed makes a downward drag from expanded go straight to hidden instead of
            // stopping at a peek height.
            behavior.skipCollapsed = true
        }
    }

    private fun applyCtaLayout(binding: FundsBottomSheetBinding, cta: BottomSheetCTA?) {
        if (cta == null) return
        // VERTICAL uses footer buttons 1 and 2 and HORIZONTAL uses header buttons 3 and 4.
        // Whichever container is unused is hidden, and a null cta touches neither.
        when (cta.orientation) {
            Orientation.VERTICAL -> {
                binding.footerLayout.setVisibility(View.VISIBLE)
                binding.headerLayout.setVisibility(View.GONE)
                bindVerticalCta(binding, cta)
            }
            Orientation.HORIZONTAL -> {
                binding.headerLayout.setVisibility(View.VISIBLE)
                binding.footerLayout.setVisibility(View.GONE)
                bindHorizontalCta(binding, cta)
            }
        }
    }

    private fun bindVerticalCta(binding: FundsBottomSheetBinding, cta: BottomSheetCTA) {
        // For example, a single-button preset with isPrimary false has only negativeButton, so
        // button1 becomes GONE and button2 becomes VISIBLE with that text.
        binding.button1.setVisibility(if (cta.positiveButton != null) View.VISIBLE else View.GONE)
        cta.positiveButton?.let { bindButton(binding.button1, it) }
        binding.button2.setVisibility(if (cta.negativeButton != null) View.VISIBLE else View.GONE)
        cta.negativeButton?.let { bindButton(binding.button2, it) }
    }

    private fun bindHorizontalCta(binding: FundsBottomSheetBinding, cta: BottomSheetCTA) {
        binding.button3.setVisibility(if (cta.positiveButton != null) View.VISIBLE else View.GONE)
        cta.positiveButton?.let { bindButton(binding.button3, it) }
        binding.button4.setVisibility(if (cta.negativeButton != null) View.VISIBLE else View.GONE)
        cta.negativeButton?.let { bindButton(binding.button4, it) }
    }

    private fun bindButton(button: FunDSButtonView, params: ButtonParams) {
        // Button text is parsed as HTML, so markup in ButtonParams.text is rendered rather than
        // shown literally.
        setHtmlText(button, params.text)
        button.isEnabled = params.isEnabled
        button.setAllCaps(params.isTextAllCaps)
        // With no onClick, no listener is set. The callback receives this sheet so it can call
        // dismiss() itself.
        params.onClick?.let { callback ->
            button.setOnClickListener { callback.invoke(this) }
        }
    }

    private fun bindInstructions(binding: FundsBottomSheetBinding, instructions: List<BottomSheetInstructions>?) {
        // Only null hides the list; an empty list stays visible, and submitList(null) clears any
        // previous items.
        binding.optionsList.setVisibility(if (instructions != null) View.VISIBLE else View.GONE)
        binding.optionsList.adapter = instructionsAdapter
        instructionsAdapter.submitList(instructions)
    }

    private fun createInstructionsAdapter(): IntructionsAdapter = IntructionsAdapter()

    private fun setCustomContent(
        binding: FundsBottomSheetBinding,
        inflater: ((LayoutInflater, ViewGroup?, Boolean, FunDSBottomSheet) -> ViewBinding)?
    ) {
        if (inflater == null) return
        binding.sheetFrame.setVisibility(View.VISIBLE)
        binding.sheetFrame.removeAllViews()
        // The caller gets attachToRoot false and this sheet, and the returned root is then added
        // to the frame explicitly.
        customBinding = inflater(getLayoutInflater(), binding.sheetFrame, false, this)
        binding.sheetFrame.addView(customBinding!!.root)
    }

    private fun onDialogShow(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            val behavior = dialog.behavior
            // These behavior settings repeat configureBehavior's because this runs later, once the
            // dialog is shown.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)
            sheet.layoutParams = sheet.layoutParams.apply {
                // Full-screen sheets fill the parent; all others wrap their content.
                height = if (params?.isFullScreen == true) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            // Clearing the container background leaves only the content root's own background
            // visible.
            sheet.setBackgroundResource(android.R.color.transparent)
        }
    }

    private fun setHtmlText(text: TextView, htmlText: String) {
        text.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
    }
}
