/*
 * Lists agent summaries in a RecyclerView. setItems replaces the whole backing list and refreshes
 * every row, and onBindViewHolder gives each row's item to the holder's bind. bind sets the name,
 * initials and task-left text, and uses bindProgress to set the coloured progress bar and count
 * label or the check icon. Item ids are positions, so stable ids follow position rather than which
 * agent is shown.
 */
package com.elnera.superapp.ui.summary

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.percentage
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ItemSummaryBpBinding
import com.elnera.superapp.domain.model.SummaryAgentDomain
import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ProfileSummaryAdapter : RecyclerView.Adapter<ProfileSummaryAdapter.ListViewHolder>() {

    /**
     * Holds the rows shown; it is filled only by setItems.
     */
    private val items: MutableList<SummaryAgentDomain> = mutableListOf()

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Holders are never pooled. bindProgress sets the score and check visibility on every bind,
        // so a rebound holder never keeps the state of a 100% row.
        holder.setIsRecyclable(false)
        val item: SummaryAgentDomain = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = ItemSummaryBpBinding.inflate(inflater, parent, false)
        return ListViewHolder(viewBinding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<SummaryAgentDomain>?) {
        // A null list keeps the current rows and sends no notification, while an empty list clears
        // them all.
        newItems ?: return
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The id is the position, so a different agent at the same index keeps the same id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @Instrumented
    inner class ListViewHolder(private val binding: ItemSummaryBpBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindProgress(data: SummaryAgentDomain) {
            // When completedTask is null the whole progress block is skipped, and the row's
            // progress views keep their inflated look.
            val progress = data.completedTask?.percentage(data.totalTask.toIntOrZero())

            progress?.let {
                // Uses the same colour bands as the activity: 76–100 green, 51–75 yellow, 26–50
                // light orange, 1–25 red, and 0 or any value outside 0–100 black.
                val color = when (it) {
                    in 76..100 -> ContextCompat.getColor(itemView.context, R.color.colorGreen02)
                    in 51..75 -> ContextCompat.getColor(itemView.context, R.color.yellow)
                    in 26..50 -> ContextCompat.getColor(itemView.context, R.color.light_orange)
                    in 1..25 -> ContextCompat.getColor(itemView.context, R.color.colorRed01)
                    0 -> ContextCompat.getColor(itemView.context, R.color.colorBlack06)
                    else -> ContextCompat.getColor(itemView.context, R.color.colorBlack06)
                }
                if (it == 100) {
                    binding.percentageText.setGone()
                    binding.checkImage.setVisible()
                } else {
                    binding.percentageText.setVisible()
                    binding.checkImage.setGone()
                }
                binding.completionProgress.setIndicatorColor(color)
                binding.percentageText.setTextColor(color)
                binding.completionProgress.progress = it
                // The label shows the counts, for example "2/5", while the bar uses the
                // percentage.
                binding.percentageText.text = "${data.completedTask}/${data.totalTask}"
            }
        }

        fun bind(data: SummaryAgentDomain) {

            // The task-left text is chosen only for a converted count above zero; otherwise the
            // all-completed text is used.
            val taskLeft = if (data.uncompletedTask.toIntOrZero() > 0) {
                itemView.context.resources.getString(
                    R.string.txt_task_left,
                    data.uncompletedTask
                )
            } else {
                itemView.context.resources.getString(R.string.txt_all_task_completed)
            }

            bindProgress(data)

            binding.nameText.text = DisplayHelper.capitalizeWords(data.name)
            binding.initialsText.text = DisplayHelper.uppercaseWords(data.name, 2)
            binding.taskLeftText.text = taskLeft
        }
    }
}
