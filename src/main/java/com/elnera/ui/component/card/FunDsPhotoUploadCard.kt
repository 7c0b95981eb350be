/*
 * Vertical card for taking and uploading one photo: bindData loads the photo and its location
 * texts, and updateState shows the views for one upload state. IDLE shows only the take-photo
 * area; every other state shows the photo card plus the progress footer, the edit button, the
 * retry button with error text, or none of these. Click setters pass taps on those areas to caller
 * lambdas. photoUri remembers the last loaded image so that repeat binds skip reloading it.
 */
package com.elnera.ui.component.card

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.elnera.ui.R
import com.elnera.ui.databinding.FundsCardPhotoUploadBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FunDsPhotoUploadCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: FundsCardPhotoUploadBinding =
        FundsCardPhotoUploadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Last Uri passed to bindData; Uri equality decides whether the image is loaded again.
     */
    private var photoUri: Uri? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Bind data to the photo upload card.
     */
    fun bindData(data: PhotoUploadData, onLoadImage: ((ImageView, Uri) -> Unit)?) {
        // Handle photo
        if (data.photoUri != photoUri) {
            photoUri = data.photoUri
            // A caller's loader takes over fully and gets the photo view and the Uri; Glide is
            // used only when no loader is given.
            if (onLoadImage != null) {
                // Use custom loading
                onLoadImage(binding.photoImage, data.photoUri)
            } else {
                // Default fallback using Glide with rounded corners
                val cornerRadius = resources.getDimensionPixelSize(R.dimen.m)
                // Rounds the corners by a dimension in pixels and shows the same drawable while
                // loading and on failure.
                Glide.with(context)
                    .load(data.photoUri)
                    .transform(RoundedCorners(cornerRadius))
                    .placeholder(R.drawable.m) // optional placeholder
                    .error(R.drawable.m)       // optional error fallback
                    .into(binding.photoImage)
            }
        }
        // Handle text fields
        binding.counterText.text = data.locationName
        // Text fields are rewritten on every call, even when the photo is unchanged; locationName
        // goes to counterText, datetime here, and coordinates to titleText.
        binding.subtitleText.text = data.datetime
        binding.titleText.text = data.coordinates
    }

    /**
     * Updates the UI state of the photo upload card.
     */
    fun updateState(state: PhotoUploadState, progress: Int = 0) {
        // progress is read only in UPLOADING, so other states ignore it; each branch sets all five
        // visibilities, so no view from the previous state stays shown.
        when (state) {
            PhotoUploadState.IDLE -> {
                binding.contentLayout.visibility = VISIBLE
                binding.cardView.visibility = GONE
                binding.primaryButton.visibility = GONE
                binding.footerLayout.visibility = GONE
                binding.secondaryButton.visibility = GONE
                binding.statusText.visibility = GONE
            }

            PhotoUploadState.UPLOADING -> {
                binding.contentLayout.visibility = GONE
                binding.cardView.visibility = VISIBLE
                binding.primaryButton.visibility = GONE
                binding.footerLayout.visibility = VISIBLE
                // Written while the footer becomes visible, so each UPLOADING call with a new
                // value moves the indicator.
                binding.progressIndicator.progress = progress
                binding.secondaryButton.visibility = GONE
                binding.statusText.visibility = GONE
            }

            PhotoUploadState.UPLOADED -> {
                binding.contentLayout.visibility = GONE
                binding.cardView.visibility = VISIBLE
                binding.primaryButton.visibility = GONE
                binding.footerLayout.visibility = GONE
                binding.secondaryButton.visibility = GONE
                binding.statusText.visibility = GONE
            }

            PhotoUploadState.EDITABLE -> {
                binding.contentLayout.visibility = GONE
                binding.cardView.visibility = VISIBLE
                binding.primaryButton.visibility = VISIBLE
                binding.footerLayout.visibility = GONE
                binding.secondaryButton.visibility = GONE
                binding.statusText.visibility = GONE
            }

            PhotoUploadState.ERROR -> {
                binding.contentLayout.visibility = GONE
                binding.cardView.visibility = VISIBLE
                binding.primaryButton.visibility = GONE
                binding.footerLayout.visibility = GONE
                binding.secondaryButton.visibility = VISIBLE
                binding.statusText.visibility = VISIBLE
            }
        }

        refreshLayout()
    }

    /** Sets the error text shown in [PhotoUploadState.ERROR]; null or blank text falls back to the default. */
    fun setErrorText(text: String?) {
        // takeIf drops a blank string, so text of only spaces shows R.string.e just like null.
        binding.statusText.text = text?.takeIf(String::isNotBlank)
            ?: context.getString(R.string.e)
    }

    /** Click listener for the edit button shown in [PhotoUploadState.EDITABLE]. */
    fun setOnEditClickListener(listener: () -> Unit) {
        binding.primaryButton.setOnClickListener { listener() }
    }

    /** Click listener for opening the map from the image or the coordinates text. */
    fun setOnOpenMapClickListener(listener: () -> Unit) {
        // Both the image view and the coordinates text, which bindData writes into titleText, open
        // the map.
        binding.imageView.setOnClickListener { listener() }
        binding.titleText.setOnClickListener { listener() }
    }

    /** Click listener for retry button shown in [PhotoUploadState.ERROR]. */
    fun setOnRetryClickListener(listener: () -> Unit) {
        binding.secondaryButton.setOnClickListener { listener() }
    }

    /** Click listener for the initial take-photo area shown in [PhotoUploadState.IDLE]. */
    fun setOnTakePhotoClickListener(listener: () -> Unit) {
        binding.contentLayout.setOnClickListener { listener() }
    }


    /**
     * Forces layout and drawing refresh.
     */
    private fun refreshLayout() {
        // invalidate redraws and requestLayout remeasures, since the visibility changes alter the
        // card's size.
        invalidate()
        requestLayout()
    }
}
