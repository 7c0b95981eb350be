/*
 * Binds each DocumentSection to a list row that shows its title, its description and either a
 * placeholder image or a preview loaded from the section's path. A row with a non-empty path hides
 * firstImage and shows shapeImage with rounded top corners. The preview is then loaded through the
 * authenticated helper or through Glide, depending on the resolved URL. Tapping a row passes its
 * section to onItemClicked.
 */
package com.elnera.document.presentation.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.utils.UrlConverter
import com.elnera.document.R
import com.elnera.document.data.local.entities.DocumentSection
import com.elnera.document.databinding.ItemDocumentSectionBinding
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DocumentMainAdapter(
    private val authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    private val onItemClicked: (DocumentSection) -> Unit,
    private val urlConverter: UrlConverter
) : BaseListAdapter<DocumentSection, ItemDocumentSectionBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDocumentSectionBinding {
        return ItemDocumentSectionBinding.inflate(inflater, parent, false)
    }

    override fun bind(
        binding: ItemDocumentSectionBinding,
        data: DocumentSection,
        position: Int
    ) = with(binding) {
        // Bind main texts
        secondText.text = data.title

        firstText.text = data.description
        // A row without a path shows the placeholder, also when recycled from a row with a preview.
        firstImage.visibility = View.VISIBLE
        shapeImage.visibility = View.GONE
        // A null path and an empty string both skip this block, so the row keeps the placeholder.
        data.path?.let { path ->
            if (path.isNotEmpty()) {
                // Round two corners of the preview image
                val cornerSize = root.resources.getDimension(R.dimen.a)
                // Ensure shapeImage uses this corner size
                shapeImage.shapeAppearanceModel =
                    shapeImage.shapeAppearanceModel.toBuilder().setTopLeftCorner(0, cornerSize).setTopRightCorner(0, cornerSize).build()
                firstImage.visibility = View.GONE
                shapeImage.visibility = View.VISIBLE
                // Prefer the converted URL, falling back to the raw path
                val finalUrl = urlConverter.convertToSignedUrl(data.path) ?: data.path
                if (finalUrl != null && finalUrl.startsWith("http")) {
                    authenticatedFileLoaderHelper.loadImage(finalUrl,shapeImage)
                } else {
                    Glide.with(shapeImage.context)
                        .load(finalUrl)
                        .placeholder(R.drawable.a)
                        .into(shapeImage)
                }
            }
        }

        // The listener is set again on every bind, so a recycled row reports the section it now
        // shows, not the one it showed before.
        root.setOnClickListener { onItemClicked(data) }
    }
}
