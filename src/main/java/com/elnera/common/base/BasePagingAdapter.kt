/*
 * Base for paging list adapters that give each row its own ViewBinding and let subclasses fill it
 * through createBinding and bind. A load-state listener added at construction tells an optional
 * LoadStateUpdateListener whether loading has settled. That field is read on each change, so
 * setting it late only misses earlier updates.
 */
package com.elnera.common.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BasePagingAdapter<T : IdentifiableDiffCallback, VB : ViewBinding> :
    PagingDataAdapter<T, BasePagingAdapter.BaseViewHolder<VB>>(BaseAdapterDiffCallback<T>()) {

    interface LoadStateUpdateListener {
        fun onLoadStateUpdated(isLoaded: Boolean)
    }

    class BaseViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    private var loadStateUpdateListener: LoadStateUpdateListener? = null

    init {
        // Settled means the source reports idle and refresh is NotLoading, so a refresh that ends
        // in Error gives false.
        addLoadStateListener { loadStates ->
            val isLoaded = loadStates.source.isIdle && loadStates.refresh is LoadState.NotLoading
            loadStateUpdateListener?.onLoadStateUpdated(isLoaded)
        }
    }

    fun setLoadStateUpdateListener(listener: LoadStateUpdateListener) {
        loadStateUpdateListener = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        // Null items, such as placeholders, are skipped, and their rows stay unbound.
        this.getItem(position)?.let {
            bind(holder.binding, it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: VB = createBinding(inflater, parent)

        return BaseViewHolder(binding)
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB
    protected abstract fun bind(binding: VB, data: T, position: Int)
}
