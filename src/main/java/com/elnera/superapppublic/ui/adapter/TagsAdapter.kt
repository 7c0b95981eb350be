/*
 * Binds each tag of a task to one row view, and hides rows whose tag is null or UNKNOWN, or is
 * CUSTOM with no metadata. For a shown tag, the title, background, text colour, font and optional
 * leading icon all come from methods of the tag, and each resource id passes through toIntOrZero.
 * The shown path sets visibility and either sets or clears the icon, so a recycled row carries
 * neither over from its earlier tag.
 */
package com.elnera.superapppublic.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.data.local.domain.TaskTagWithMeta
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.ui.databinding.ItemTaskTagBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class TagsAdapter : BaseListAdapter<TaskTagWithMeta, ItemTaskTagBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTaskTagBinding {
        return ItemTaskTagBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTaskTagBinding, data: TaskTagWithMeta, position: Int) {
        // A CUSTOM tag whose metaData is null or empty has no text to show, so the row is hidden;
        // with metadata, the metadata goes to getTitle.
        if (data.tag == null || (data.tag == TaskTag.CUSTOM && data.metaData.isNullOrEmpty()) || data.tag == TaskTag.UNKNOWN) {
            binding.root.setGone()
            return
        }

        binding.root.apply {
            // Reset here because a recycled row that setGone hid on an earlier bind would
            // otherwise stay hidden.
            visibility = View.VISIBLE
            text = data.tag.getTitle(data.metaData, binding.root.context)
            background = AppCompatResources.getDrawable(
                binding.root.context,
                data.tag.getBackground().toIntOrZero()
            )
            setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    data.tag.getTextColor().toIntOrZero()
                )
            )
            // Style 0 is Typeface.NORMAL, so the font resource alone decides the look.
            setTypeface(
                ResourcesCompat.getFont(
                    binding.root.context,
                    data.tag.getTypefaceRes().toIntOrZero()
                ),
                0
            )
            // An icon id of 0 means no icon; the else branch clears any drawable left on a
            // recycled row.
            if (data.tag.getIcon() != 0) {
                setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        data.tag.getIcon().toIntOrZero()
                    ),
                    null,
                    null,
                    null
                )
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
        }
    }
}
