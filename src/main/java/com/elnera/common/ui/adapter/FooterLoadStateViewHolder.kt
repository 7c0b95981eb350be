/*
 * Renders a paging footer showing a progress bar while loading or an error block after a failure.
 * Tapping the progress layout calls the retry callback.
 */
package com.elnera.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.databinding.ItemLoadingListBinding

class FooterLoadStateViewHolder(
  private val binding: ItemLoadingListBinding,
  private val retryCallback: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
  /**
   * For any other state, such as NotLoading, both the progress bar and the error block are hidden.
   */
  fun bind(loadState: LoadState) {
    binding.apply {
      progressBar.isVisible = loadState is LoadState.Loading
      llError.isVisible = loadState is LoadState.Error
    }
  }

  /**
   * Runs once per holder, so the click listener is set once and reused on every bind.
   */
  init {
    binding.progressLayout.setOnClickListener { retryCallback() }
  }

  companion object {
    fun create(parent: ViewGroup, retryCallback: () -> Unit): FooterLoadStateViewHolder {
      val binding = ItemLoadingListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return FooterLoadStateViewHolder(binding, retryCallback)
    }
  }
}
