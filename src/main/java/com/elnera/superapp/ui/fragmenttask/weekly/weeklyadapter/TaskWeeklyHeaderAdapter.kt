/*
 * Builds the five day columns of a weekly schedule header. updateWeek turns a start date and an
 * end date into (day-of-month, date) pairs and notifies the list. Each ViewHolder then shows the
 * month, a weekday name from a string array and the day number. The column whose day number and
 * month equal today's is drawn in blue on a rounded white background, and all others use white
 * text with no background.
 */
package com.elnera.superapp.ui.fragmenttask.weekly.weeklyadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ItemScheduleHeaderBinding
import com.elnera.superapp.release.R
import com.newrelic.agent.android.instrumentation.Instrumented

import org.threeten.bp.LocalDate

@Instrumented
class TaskWeeklyHeaderAdapter : RecyclerView.Adapter<TaskWeeklyHeaderAdapter.ViewHolder>(){

    /**
     * Each pair holds the day number to print and the date it belongs to; updateWeek refills the
     * list, and bind reads both halves.
     */
    private val items = mutableListOf<Pair<Int, LocalDate>>()

    @SuppressLint("SetTextI18n")
    inner class ViewHolder(private val binding: ItemScheduleHeaderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<Int, LocalDate>, position: Int) {
            val now = LocalDate.now()
            val dayName = itemView.resources.getStringArray(R.array.nama_hari)
            binding.apply {
                month.text = DisplayHelper.monthName(item.second)
                // The weekday name is chosen by adapter position, not by the date, so the order of
                // the resource array must match the weekday of the start date given to updateWeek.
                day.text = dayName[position]
                date.text = item.first.toString()
            }
            val colorBlue = ContextCompat.getColor(itemView.context, R.color.colorSlightBlue01)
            val colorWhite = ContextCompat.getColor(itemView.context, R.color.colorWhite01)

            if(now.dayOfMonth == item.first && now.monthValue == item.second.monthValue){
                binding.apply {
                    day.setTextColor(colorBlue)
                    date.setTextColor(colorBlue)
                    container.setBackgroundResource(R.drawable.rectangle_rounded_10_white_new_design)
                    month.setTextColor(colorBlue)
                }
            }else{
                // Every color and the background are reset here because a reused holder may still
                // carry today's highlight.
                binding.apply {
                    day.setTextColor(colorWhite)
                    date.setTextColor(colorWhite)
                    container.setBackgroundResource(0)
                    month.setTextColor(colorWhite)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemScheduleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateWeek(currentStartWeekDate: LocalDate, currentEndWeekDate: LocalDate) {
        items.clear()
        val dates = mutableListOf<LocalDate>()

        for (i in 0..4) {
            dates.add(currentStartWeekDate.plusDays(i.toLong()))
        }

        val firstDay = currentStartWeekDate.dayOfMonth
        val lastDay = currentEndWeekDate.dayOfMonth

        val translatedDates = mutableListOf<Int>()
        if (firstDay > lastDay) {
            // The week crosses into the next month: count on from the start day, then restart at 1
            var toStart = 5 - lastDay
            var toEnd = 1
            for (i in 0..5) {
                if (i < toStart) {
                    translatedDates.add(firstDay + i)
                } else {
                    translatedDates.add(toEnd++)
                }
            }
        } else if (firstDay <= lastDay) {
            // Without a month change the range must hold at least five days, since the pairing
            // loop below reads one entry per date.
            for (i in firstDay..lastDay) {
                translatedDates.add(i)
            }
        }

        for (element in dates.indices) {
            items.add(Pair(translatedDates[element], dates[element]))
        }
        notifyDataSetChanged()
    }
}
