/*
 * Shows time-slot rows as a scrolling picker, with blank rows added around the supplied schedules.
 * Exactly one index is selected, and rows are styled by comparing their label text with the
 * selected row's label.
 */
package com.elnera.common.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.R
import com.elnera.common.data.local.model.SpinnerSchedule
import com.elnera.common.databinding.ItemChangeTimeRescheduleBinding

@SuppressLint
class ChangeTimeRescheduleAdapter :
  RecyclerView.Adapter<ChangeTimeRescheduleAdapter.ChangeTimeReschedule>() {

  private val schedules = mutableListOf<SpinnerSchedule>()
  /**
   * Also used for a null index. After submitList, index 2 is the second supplied schedule, because
   * one blank row comes first.
   */
  val defaultIndex = 2
  private var selectedIndex = defaultIndex

  inner class ChangeTimeReschedule(private val binding: ItemChangeTimeRescheduleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: SpinnerSchedule) {
      // Labels are joined with a space, so every blank row has the label " ". If two rows share a
      // label, both get the selected style.
      val viewModelSchedule = "${data.textTime} ${data.textTaskCount}"
      // The selected schedule is shown with its own text style
      binding.timeText.setTextAppearance(
        if (getScheduleLabel(selectedIndex) == viewModelSchedule) R.style.d else R.style.b
      )
      binding.timeText.text = viewModelSchedule
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeTimeReschedule = ChangeTimeReschedule(
    ItemChangeTimeRescheduleBinding.inflate(
      LayoutInflater.from(
        parent.context,
      ),
      parent,
      false,
    ),
  )

  override fun onBindViewHolder(holder: ChangeTimeReschedule, position: Int) {
    holder.bind(schedules[position])
  }

  override fun getItemCount(): Int = schedules.size

  fun submitList(data: List<SpinnerSchedule>) {
    schedules.clear()
    // Blank rows pad the real schedules at the start and the end
    schedules.add(SpinnerSchedule("", "", "", ""))
    schedules.addAll(data)
    schedules.add(SpinnerSchedule("", "", "", ""))
    schedules.add(SpinnerSchedule("", "", "", ""))
    // Every selection change or new list rebinds all rows, because a row's style depends on the
    // selected row.
    notifyDataSetChanged()
  }

  fun getSchedule(index: Int?): SpinnerSchedule {
    // A null index means defaultIndex. An index past the end throws. For example, before any
    // submitList the list is empty, so even the default 2 is out of range.
    return schedules[index ?: defaultIndex]
  }

  fun getScheduleLabel(index: Int?): String {
    val targetSchedule = schedules[index ?: defaultIndex]
    return "${targetSchedule.textTime} ${targetSchedule.textTaskCount}"
  }

  fun setSelectedIndex(index: Int) {
    // The index is not checked here. The next bind reads it through getScheduleLabel.
    selectedIndex = index
    notifyDataSetChanged()
  }
}
