/*
 * Supplies a footer row for paged lists, wiring each footer holder to the retry callback.
 */
package com.elnera.common.ui.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class FooterLoadStateAdapter(
  private val retryCallback: () -> Unit,
) : LoadStateAdapter<FooterLoadStateViewHolder>() {
  override fun onBindViewHolder(holder: FooterLoadStateViewHolder, loadState: LoadState) {
    holder.bind(loadState)
  }

  /**
   * The same callback goes to every holder. The load state is ignored when creating a holder and
   * is applied later in bind.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    loadState: LoadState,
  ): FooterLoadStateViewHolder = FooterLoadStateViewHolder.create(parent, retryCallback)
}
