/*
 * Binds dropdown rows through BaseListAdapter: each row shows the item's text and a divider, and a
 * tap hands that item to the constructor's callback.
 */
package com.elnera.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.databinding.ItemTextDropdownWithDividerBinding
import com.elnera.common.domain.model.ItemDropdownDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ItemDropdownAdapter(
    private val callback: (ItemDropdownDomain) -> Unit
) : BaseListAdapter<ItemDropdownDomain, ItemTextDropdownWithDividerBinding>() {

    override fun bind(binding: ItemTextDropdownWithDividerBinding, data: ItemDropdownDomain, i: Int) {
        // No divider after the last item
        binding.divider.root.isGone = itemCount == i + 1
        binding.label.text = data.text
        binding.root.setOnClickListener {
            callback.invoke(data)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemTextDropdownWithDividerBinding {
        return ItemTextDropdownWithDividerBinding.inflate(inflater, parent, false)
    }
}
