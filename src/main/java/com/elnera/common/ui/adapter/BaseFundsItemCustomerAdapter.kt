/*
 * Fills one row of a customer list with a title and subtitle, a circular profile image, status
 * labels, an end tag, an optional colored description, a selection marker and a divider.
 * Subclasses supply the row's content through abstract and open hooks, and bind calls them in a
 * fixed order, ending with onBindExtra so a subclass can override anything the base set.
 * createBinding must run before any bind, because it records the description color that
 * bindDescription restores. Taps go to a Listener whose methods default to doing nothing.
 */
package com.elnera.common.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.common.R
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.ui.databinding.FundsItemCustomerBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class BaseFundsItemCustomerAdapter<T : IdentifiableDiffCallback>(
    private val authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    protected val listener: Listener<T>,
    private val urlConverter: UrlConverter
) : BaseListAdapter<T, FundsItemCustomerBinding>() {

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the ones it
     * needs.
     */
    interface Listener<T> {
        fun onWhatsappClick(phoneNumber: String) {}
        fun onItemClick(data: T, position: Int) {}
    }

    // The description's text color as the layout sets it, taken when a row is inflated.
    private lateinit var defaultDescriptionColors: ColorStateList

    // ─────────────────────────────
    // Overridable hooks
    // ─────────────────────────────
    protected abstract fun getTitle(data: T): String
    /**
     * bind calls this twice, once for the text and once for visibility, so it should return the
     * same value both times.
     */
    protected abstract fun getSubtitle(context: Context, data: T): String
    protected abstract fun getImageUrl(data: T): String?
    protected abstract fun getLabels(context: Context, data: T): List<LabelsDomain>
    /**
     * NONE hides the whole end area, MODAL shows only the tagline icon and WHATSAPP shows only the
     * WhatsApp button.
     */
    protected abstract fun getEndTagType(data: T): EndTagType

    protected open fun getDescription(context: Context, data: T): CustomerDescription? = null
    /**
     * Read when the WhatsApp button is tapped, not during bind; a null result makes the tap do
     * nothing.
     */
    protected open fun getPhoneNumber(data: T): String? = null
    protected open val placeholderRes: Int
        get() = R.drawable.ic_profile_placeholder

    protected open fun getSelectionStatus(data: T): SelectionStatus {
        return SelectionStatus.NONE
    }

    /**
     * The first value is the checkbox drawable and the second the row background color. NONE
     * shares UNCHECK's pair, but bindSelection uses only its background.
     */
    protected open fun getStatusResources(status: SelectionStatus): Pair<Int, Int> {
        return when (status) {
            SelectionStatus.UNCHECK -> Pair(R.drawable.ic_checkbox_unchecked, R.color.selection_unchecked_background)
            SelectionStatus.CHECK -> Pair(R.drawable.ic_checkbox_checked, R.color.selection_checked_background)
            SelectionStatus.NOT_ELIGIBLE -> Pair(R.drawable.ic_checkbox_disabled, R.color.selection_not_eligible_background)
            SelectionStatus.NONE -> Pair(R.drawable.ic_checkbox_unchecked, R.color.selection_unchecked_background)
        }
    }

    protected open fun isClickable(data: T): Boolean {
        return true
    }

    protected open fun onBindExtra(
        binding: FundsItemCustomerBinding,
        data: T,
        position: Int,
    ) {
        // optional
    }

    // ─────────────────────────────
    // Base binding logic
    // ─────────────────────────────
    override fun bind(
        binding: FundsItemCustomerBinding,
        data: T,
        position: Int,
    ) {

        // Text
        binding.amount.text = getTitle(data)
        binding.tvSubtitle.text = getSubtitle(binding.root.context, data)
        // An empty subtitle hides the view, so the title is not pushed aside by a blank line.
        binding.tvSubtitle.isVisible =
            getSubtitle(binding.root.context, data).isNotEmpty()

        loadProfileImage(binding, data)
        bindStatusLabels(binding, data)

        // END TAG
        val endTagType = getEndTagType(data)

        binding.rlEndItem.isVisible = endTagType != EndTagType.NONE
        binding.ivTagline.isVisible = endTagType == EndTagType.MODAL
        binding.btnWhatsapp.isVisible = endTagType == EndTagType.WHATSAPP

        // The listener captures this bind's data, so the phone number is looked up at tap time for
        // the row now shown.
        if (endTagType == EndTagType.WHATSAPP) {
            binding.btnWhatsapp.setOnClickListener {
                getPhoneNumber(data)?.let {
                    listener.onWhatsappClick(it)
                }
            }
        }

        bindDescription(binding, data)
        bindSelection(binding, data)

        // setOnClickListener marks a view clickable even when given null, so isClickable is
        // cleared only after the listener is removed.
        if (isClickable(data)) {
            binding.root.setOnClickListener {
                notifyItemClick(data, position)
            }
        } else {
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
        }

        // With the default isNotLastItem, the divider is hidden only under the final row.
        binding.divider.root.isVisible = isNotLastItem(data, position)

        onBindExtra(binding, data, position)
    }

    // ─────────────────────────────
    // Helpers
    // ─────────────────────────────
    private fun loadProfileImage(
        binding: FundsItemCustomerBinding,
        data: T,
    ) {
        // The placeholder is shown first, and a null or blank URL skips loading. If signing
        // returns null, the raw URL is used instead.
        binding.ivProfile.setImageResource(placeholderRes)
        getImageUrl(data)
            ?.takeIf { it.isNotBlank() }
            ?.let { rawUrl ->

                val signedUrl =
                    urlConverter.convertToSignedUrl(rawUrl) ?: rawUrl

                // The placeholder is passed again so the loader can keep or restore it while
                // loading or after a failure.
                authenticatedFileLoaderHelper.loadCircleImage(
                    signedUrl,
                    binding.ivProfile,
                    placeholderRes
                )
            }
    }

    private fun bindStatusLabels(
        binding: FundsItemCustomerBinding,
        data: T,
    ) {
        val labels = getLabels(binding.root.context, data)

        binding.rvStatus.isVisible = labels.isNotEmpty()

        // Each bind with labels creates a new MitraLabelsAdapter; an empty list only hides the
        // view and leaves its earlier adapter attached.
        if (labels.isNotEmpty()) {
            val adapter = MitraLabelsAdapter()
            binding.rvStatus.adapter = adapter
            adapter.submitList(labels)
        }
    }

    private fun bindDescription(
        binding: FundsItemCustomerBinding,
        data: T,
    ) {
        // A null description, or one with empty text, hides the view.
        val description = getDescription(binding.root.context, data)

        binding.tvStageDescription.apply {
            text = description?.text
            isVisible = description?.text.isNotNullOrEmpty()
        }

        // A null colorId restores the layout's text color.
        description?.colorId?.let {
            binding.tvStageDescription.setTextColor(
                binding.root.context.getColor(it)
            )
        } ?: binding.tvStageDescription.setTextColor(defaultDescriptionColors)
    }

    protected open fun bindSelection(
        binding: FundsItemCustomerBinding,
        data: T,
    ) {
        val status = getSelectionStatus(data)

        // NONE hides the selection group, restores the row background and enabled state, and
        // returns.
        if (status == SelectionStatus.NONE) {
            binding.selectionGroup.isVisible = false
            // Resetting the background is needed because a recycled row may still carry a checked
            // or not-eligible color.
            binding.root.setBackgroundResource(getStatusResources(status).second)
            binding.root.isEnabled = true
            return
        }

        val (iconRes, bgRes) = getStatusResources(status)

        binding.selectionGroup.isVisible = true
        binding.icon.setImageResource(iconRes)
        binding.root.setBackgroundResource(bgRes)
        // CHECK and UNCHECK leave the row enabled; NOT_ELIGIBLE shows the disabled icon and
        // disables the row.
        binding.root.isEnabled = status != SelectionStatus.NOT_ELIGIBLE
    }

    protected open fun isNotLastItem(
        data: T,
        position: Int,
    ): Boolean {
        // For example, with itemCount 5, positions 0 to 3 return true and position 4 returns
        // false.
        return position < itemCount - 1
    }

    /**
     * Open so a subclass can intercept a tap, for instance to change selection, before or instead
     * of notifying the listener.
     */
    protected open fun notifyItemClick(
        data: T,
        position: Int,
    ) {
        listener.onItemClick(data, position)
    }

    // ─────────────────────────────
    // Inflation
    // ─────────────────────────────
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FundsItemCustomerBinding {
        // The shared field is overwritten on every inflation, but each row comes from the same
        // layout, so the stored colors match.
        return FundsItemCustomerBinding.inflate(inflater, parent, false)
            .also { defaultDescriptionColors = it.tvStageDescription.textColors }
    }
}
