/*
 * Feeds paged candidate group entries into GroupViewHolder rows and hands each holder the click
 * callback that reports a group's id and name. Paging updates are diffed with the comparator
 * below.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure.sheet.dropdownGroup

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Adapter use in drop down group searchable
 *
 */
@Instrumented
internal class GroupPagingAdapter(
    private val onItemClick: (groupId: Int, groupName: String) -> Unit,
) : PagingDataAdapter<CandidateMajelisDomain, GroupViewHolder>(COMPARATOR) {

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val data = getItem(position)
        // A null item means a placeholder slot that is not loaded yet; the row is then left
        // unbound and keeps whatever a recycled holder showed before.
        data?.let(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder = GroupViewHolder.create(parent, onItemClick)

    companion object {

        /**
         * Differentiator
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<CandidateMajelisDomain>() {
            override fun areContentsTheSame(
                oldItem: CandidateMajelisDomain,
                newItem: CandidateMajelisDomain,
            ): Boolean = oldItem == newItem

            // A matching group id counts as the same row, so a changed name or state is redrawn in
            // place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: CandidateMajelisDomain, newItem: CandidateMajelisDomain): Boolean = oldItem.groupId == newItem.groupId
        }
    }
}
