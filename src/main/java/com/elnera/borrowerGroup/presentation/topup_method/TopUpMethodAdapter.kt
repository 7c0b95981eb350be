/*
 * Binds VirtualAccountContent rows for the top-up lists on top of BaseListAdapter. BaseListAdapter
 * uses createBinding to inflate each row and bind to fill it. A tap on the row goes to
 * onItemClick, which the owning screen sets and which does nothing by default. The copy button
 * copies the VA number directly.
 */
package com.elnera.borrowerGroup.presentation.topup_method

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.elnera.borrowerGroup.databinding.ItemVirtualAccountBinding
import com.elnera.borrowerGroup.domain.model.VirtualAccountContent
import com.elnera.borrowerGroup.utils.copyToClipboard
import com.elnera.common.R
import com.elnera.common.base.BaseListAdapter
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TopUpMethodAdapter : BaseListAdapter<VirtualAccountContent, ItemVirtualAccountBinding>() {

    var onItemClick: (VirtualAccountContent) -> Unit = { }

    override fun bind(binding: ItemVirtualAccountBinding, data: VirtualAccountContent, i: Int) {
        with(binding) {
            container.setOnClickListener {
                onItemClick(data)
            }
            // image is either a string that Glide loads or a drawable resource id. A non-empty
            // string is loaded through Glide, an empty one shows the placeholder, and an Int is
            // set as the resource.
            when (val image = data.image){
                is String -> {
                    if (image.isNotEmpty()) {
                        Glide.with(iconEnd.context)
                            .load(image)
                            .into(iconEnd)
                    } else {
                        iconEnd.setImageResource(R.drawable.ic_image_placeholder)
                    }
                }
                is Int -> {
                    iconEnd.setImageResource(image)
                }
            }
            valueText.text = data.title
            subtitleText.text = data.subtitle
            actionText.text = data.vaNumber
            button.setOnClickListener{
                // Copies vaNumber, using the item's title as the clip label.
                copyToClipboard(root.context, data.title, data.vaNumber)
            }
            // The VA number pill shows only when there is a number to copy.
            pillContainer.isVisible = data.vaNumber.isNotEmpty()
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemVirtualAccountBinding {
        return ItemVirtualAccountBinding.inflate(inflater, parent, false)
    }
}
