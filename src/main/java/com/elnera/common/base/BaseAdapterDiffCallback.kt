package com.elnera.common.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their [IdentifiableDiffCallback.identifier]s match (any other type
 * by equality); contents are the same when the rows are equal.
 */
class BaseAdapterDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is IdentifiableDiffCallback && newItem is IdentifiableDiffCallback) {
            oldItem.identifier == newItem.identifier
        } else {
            oldItem == newItem
        }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
