/*
 * Base RecyclerView adapter built on ListAdapter and view binding. BaseAdapterDiffCallback diffs
 * submitted lists of IdentifiableDiffCallback items. Subclasses inflate a row in createBinding,
 * which each BaseViewHolder wraps, and fill that binding in bind.
 */
package com.elnera.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<in T : IdentifiableDiffCallback, VB : ViewBinding> :
    ListAdapter<IdentifiableDiffCallback, BaseListAdapter.BaseViewHolder<VB>>(
        BaseAdapterDiffCallback()
    ) {

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        // This cast is unchecked, so every submitted item must really be of the subclass's type T.
        bind(binding, item as T, position)
    }


    override fun submitList(list: List<IdentifiableDiffCallback>?) {
        // Forwards to ListAdapter, which diffs the new list against the current one on a
        // background thread before updating rows.
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return BaseViewHolder(binding)
    }

    protected abstract fun bind(binding: VB, item: T, pos: Int)

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

}
