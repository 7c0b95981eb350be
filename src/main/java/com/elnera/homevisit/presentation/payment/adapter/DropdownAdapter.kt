/*
 * Binds DropdownItem rows into ItemDropdownBinding views by overriding BaseListAdapter's
 * createBinding, which inflates a row, and bind, which fills it. Each bind sets the description,
 * the icon and the taskDetail margin in both branches, so a reused row keeps nothing from its
 * previous item. Clicks go to whatever function setOnItemClickListener stored last, read at click
 * time.
 */
package com.elnera.homevisit.presentation.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.dpToPxSystem
import com.elnera.common.extensions.setVisible
import com.elnera.homevisit.databinding.ItemDropdownBinding
import com.bumptech.glide.Glide
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DropdownAdapter : BaseListAdapter<DropdownItem, ItemDropdownBinding>() {

    private var onItemClickListener: ((DropdownItem) -> Unit)? = null

    /**
     * Only non-null arguments are applied, so setMargins(16.dpToPxSystem()) changes just the left
     * margin; the view's layoutParams must be MarginLayoutParams, or the cast throws.
     */
    fun View.setMargins(
        l: Int? = null,
        t: Int? = null,
        r: Int? = null,
        b: Int? = null
    ) {
        val param = this.layoutParams as ViewGroup.MarginLayoutParams
        l?.let {
            param.leftMargin = it
        }
        t?.let {
            param.topMargin = it
        }
        r?.let {
            param.rightMargin = it
        }
        b?.let {
            param.bottomMargin = it
        }
        // Assigning the params back makes the view request a new layout, so the changed margins
        // take effect.
        this.layoutParams = param
    }

    override fun bind(binding: ItemDropdownBinding, data: DropdownItem, position: Int) {
        binding.title.text = data.name
        if (data.description.isNotEmpty()) {
            binding.tvDesc.setVisible()
            binding.tvDesc.text = data.description
        } else {
            binding.tvDesc.text = ""
            binding.tvDesc.visibility = View.GONE
        }

        // Android never uses 0 as a resource id, so 0 marks an item without an icon.
        if (data.icon != 0) {
            binding.icon.setVisible()
            binding.taskDetail.setMargins(16.dpToPxSystem())
            try {
                Glide
                    .with(binding.root.context)
                    .load(data.icon)
                    .into(binding.icon)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.icon.visibility = View.GONE
            binding.taskDetail.setMargins(0)
        }

        // The listener is set again on every bind so that a reused row reports its current item.
        binding.root.setOnClickListener {
            onItemClickListener?.invoke(data)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemDropdownBinding {
        return ItemDropdownBinding.inflate(inflater, parent, false)
    }

    fun setOnItemClickListener(listener: ((DropdownItem) -> Unit)?) {
        onItemClickListener = listener
    }
}
