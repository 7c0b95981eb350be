/*
 * Shows a paged list of customer rows and leaves what each row contains to subclasses, which
 * supply the title, subtitle, image URL, labels, end tag, description and selection state through
 * overridable hooks. For each row, onBindViewHolder fetches the item and ViewHolder.bind fills
 * every part of the reused view in turn. Each step resets its own views, so a recycled row never
 * keeps what an earlier item set. Row clicks pass through the overridable onItemClicked to the
 * listener, and WhatsApp clicks pass the action target to the listener.
 */
package com.elnera.common.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.R
import com.elnera.common.base.BaseAdapterDiffCallback
import com.elnera.common.base.IdentifiableDiffCallback
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.ui.databinding.FundsItemCustomerBinding

abstract class BaseFundsPagingItemCustomerAdapter<T : IdentifiableDiffCallback>(
  protected val authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
  protected val listener: BaseFundsItemCustomerAdapter.Listener<T>,
  private val urlConverter: UrlConverter,
) :
  PagingDataAdapter<T, BaseFundsPagingItemCustomerAdapter<T>.ViewHolder>(BaseAdapterDiffCallback()) {

  /**
   * Used both as the image shown before loading and as the image shown when loading fails.
   */
  protected open val placeholderDrawable: Int
    get() = R.drawable.O

  protected open fun getCustomerDescription(data: T): CustomerDescription? = null
  protected open fun getActionTarget(data: T): String? = null
  /**
   * Returns the icon first and the background second, matching how bindSelection unpacks the pair.
   * The NONE branch is never reached from bindSelection, which returns before asking for a style.
   */
  protected open fun getStatusStyle(status: SelectionStatus): Pair<Int, Int> = when (status) {
    SelectionStatus.UNCHECK ->
      Pair(R.drawable.Q, R.color.B)
    SelectionStatus.CHECK ->
      Pair(R.drawable.A, R.color.H)
    SelectionStatus.NOT_ELIGIBLE ->
      Pair(R.drawable.N, R.color.x)
    SelectionStatus.NONE ->
      Pair(R.drawable.Q, R.color.B)
  }

  protected open fun getSelectionStatus(data: T): SelectionStatus = SelectionStatus.NONE
  protected open fun isItemClickable(data: T): Boolean = true
  protected open fun onItemBound(data: T, position: Int) {}

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // With Paging placeholders, getItem can return null. In that case nothing is bound and the
    // holder keeps its current content.
    getItem(position)?.let { holder.bind(it, position) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding =
      FundsItemCustomerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  inner class ViewHolder(private val binding: FundsItemCustomerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Both defaults are read once, when the holder is created and before any bind changes them, so
     * later binds can restore them.
     */
    private val defaultBackground = binding.root.background
    private val defaultDescriptionColors = binding.tvStageDescription.textColors
    fun bind(data: T, position: Int) {
      binding.let {
        it.amount.text = getTitle(data)
        it.tvSubtitle.text = getSubtitle(data)
        // An empty subtitle collapses the view with GONE, so it takes up no space.
        if (getSubtitle(data).isNotEmpty()) {
          it.tvSubtitle.visibility = View.VISIBLE
        } else {
          it.tvSubtitle.visibility = View.GONE
        }
        bindProfileImage(data)
        bindLabels(data)
        bindEndTag(data)
        bindDescription(data)
        bindSelection(data)
        bindClickListener(data, position)
        updateDividerVisibility(data, position)
      }
      // Runs only after every view of the row has been bound.
      onItemBound(data, position)
    }

    private fun updateDividerVisibility(data: T, position: Int) {
      val shouldShowDivider = isItemVisible(data, position)
      binding.divider.root.isVisible = shouldShowDivider
    }

    private fun bindClickListener(data: T, position: Int) {
      if (isItemClickable(data)) {
        // setOnClickListener also makes the root clickable again, which undoes the false set for
        // an earlier, unclickable item on this recycled holder.
        binding.root.setOnClickListener { onRowClicked(data, position, it) }
      } else {
        binding.root.setOnClickListener(null)
        binding.root.isClickable = false
      }
    }

    private fun bindProfileImage(data: T) {
      // A null or blank URL starts no image load and leaves the placeholder shown.
      binding.ivProfile.setImageResource(placeholderDrawable)
      getImageUrl(data)?.let { imageUrl ->
        if (imageUrl.isNotBlank()) {
          // Falls back to the original URL when no converted one is available
          val signedUrl = urlConverter.convertToSignedUrl(imageUrl) ?: imageUrl
          // If the load fails, the placeholder is shown again.
          authenticatedFileLoaderHelper.loadCircleImage(
            url = signedUrl,
            imageView = binding.ivProfile,
            errorResId = placeholderDrawable
          )
        }
      }
    }

    private fun bindSelection(data: T) {
      val status = getSelectionStatus(data)
      // NONE hides the selection group, restores the default background and enabled state, and
      // returns before the icon is touched.
      if (status == SelectionStatus.NONE) {
        binding.selectionGroup.visibility = View.GONE
        binding.root.background = defaultBackground
        binding.root.isEnabled = true
        return
      }
      val (icon, background) = getStatusStyle(status)
      binding.selectionGroup.visibility = View.VISIBLE
      binding.icon.setImageResource(icon)
      binding.root.setBackgroundResource(background)
      // CHECK and UNCHECK leave the row enabled. NOT_ELIGIBLE disables it.
      binding.root.isEnabled = status != SelectionStatus.NOT_ELIGIBLE
    }

    private fun bindEndTag(data: T) {
      val tagType = getEndTagType(data)
      // MODAL shows the container and the tagline, WHATSAPP shows the container and the button,
      // and NONE hides the whole container.
      binding.rlEndItem.visibility = if (tagType != EndTagType.NONE) {
        View.VISIBLE
      } else {
        View.GONE
      }
      binding.ivTagline.visibility = if (tagType == EndTagType.MODAL) {
        View.VISIBLE
      } else {
        View.GONE
      }
      binding.btnWhatsapp.visibility = if (tagType == EndTagType.WHATSAPP) {
        View.VISIBLE
      } else {
        View.GONE
      }
      if (tagType == EndTagType.WHATSAPP) {
        // The listener captures this item, so a click reports the row's current data.
        binding.btnWhatsapp.setOnClickListener { view ->
          onWhatsappClicked(data,view)
        }
      }
    }

    private fun bindDescription(data: T) {
      val description = getCustomerDescription(data)
      binding.tvStageDescription.text = description?.text
      // The description shows only when its text is non-null and non-empty. A null colorId
      // restores the default colour.
      binding.tvStageDescription.isVisible = description?.text.isNotNullOrEmpty()
      description?.colorId?.let { colorRes ->
        binding.tvStageDescription.setTextColor(binding.root.context.getColor(colorRes))
      } ?: binding.tvStageDescription.setTextColor(defaultDescriptionColors)
    }

    private fun bindLabels(data: T) {
      val labels = getLabels(binding.root.context, data)
      binding.rvStatus.isVisible = labels.isNotEmpty()
      if (labels.isNotEmpty()) {
        // Each bind attaches a new adapter. When the list is empty it is only hidden, not cleared.
        MitraLabelsAdapter().also {
          binding.rvStatus.adapter = it
          it.submitList(labels)
        }
      }
    }
    private fun onWhatsappClicked(data: T, view: View) {
      // A null action target makes the click do nothing.
      getActionTarget(data)?.let { phoneNumber ->
        listener.onWhatsappClick(phoneNumber)
      }
    }

    private fun onRowClicked(data: T, position: Int, view: View) {
      // Calls through the outer instance so that a subclass override of onItemClicked takes
      // effect.
      this@BaseFundsPagingItemCustomerAdapter.onItemClicked(data, position)
    }
  }

  protected open fun onItemClicked(data: T, position: Int) {
    listener.onItemClick(data, position)
  }

  /**
   * Drives only the divider. Returning false hides it and leaves the rest of the row unchanged.
   */
  protected open fun isItemVisible(data: T, position: Int): Boolean {
    return true
  }

  /**
   * An empty list hides the label list.
   */
  protected abstract fun getLabels(context: Context, data: T): List<LabelsDomain>
  protected abstract fun getTitle(data: T): String
  protected abstract fun getSubtitle(data: T): String
  protected abstract fun getEndTagType(data: T): EndTagType
  protected abstract fun getImageUrl(data: T): String?
}
