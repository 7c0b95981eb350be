/*
 * Bottom sheet that lists time slots in a snapping vertical list and reports the chosen slot's
 * label to a Listener. setupView attaches the adapter, then the snap callbacks and buttons, then
 * the view-model observer, so the adapter is in place before slots arrive. Each state that carries
 * a schedule rebuilds the slots from its start and end and resets the pending label to the one at
 * position 2. Every snap then overwrites both the label and the highlighted slot. The confirm
 * button hands the pending label to the listener, which must be assigned before it is tapped
 * because it is lateinit.
 */
package com.elnera.superapppublic.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.elnera.common.R
import com.elnera.common.base.BaseBottomSheetDialog
import com.elnera.common.databinding.BottomSheetTimeBinding
import com.elnera.common.helper.OnSnapPositionChangeListener
import com.elnera.common.helper.ScheduleHelper
import com.elnera.common.helper.attachSnapListener
import com.elnera.common.ui.adapter.ChangeTimeRescheduleAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class TimeDropdownBottomSheet : BaseBottomSheetDialog<BottomSheetTimeBinding>() {

    interface Listener {
        fun onTimeSelected(label: String)
    }

    private lateinit var listener: Listener
    private val timeViewModel: SheetTimeDropdownVm by viewModel()
    private val rescheduleAdapter by lazy { ChangeTimeRescheduleAdapter() }
    /**
     * Label of the slot currently under the snap; it stays null until the first schedule state or
     * snap arrives.
     */
    private var selectedValue: String? = null
    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): BottomSheetTimeBinding = BottomSheetTimeBinding.inflate(inflater, container, false)

    override fun setupView() {
        setupList()
        setupSnapHelper()
        observeState()
    }

    private fun setupSnapHelper() {
        val snapHelper = LinearSnapHelper()
        binding.rvTime.attachSnapListener(snapHelper, onSnapPositionChangeListener = object :
            OnSnapPositionChangeListener {
            override fun onSnapPositionChanged(position: Int) {
                selectedValue = rescheduleAdapter.getScheduleLabel(position)
                rescheduleAdapter.setSelectedIndex(position)
            }
        })

        binding.buttonFirst.setOnClickListener {
            dismiss()
        }
        binding.buttonSecond.setOnClickListener {
            // Falls back to an empty label when no slot has been chosen yet.
            listener.onTimeSelected(selectedValue ?: "")
            dismiss()
        }
    }

    private fun setupList() {
        binding.rvTime.apply {
            layoutManager = LinearLayoutManager(this@TimeDropdownBottomSheet.context)
            adapter = rescheduleAdapter
        }
        binding.textView.text = getString(R.string.z)
    }

    private fun observeState() {
        timeViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            state.taskSchedule?.let { (start, end) ->
                val timeSlots = ScheduleHelper.buildTimeSlots(start, end)
                rescheduleAdapter.submitList(timeSlots)
                selectedValue = rescheduleAdapter.getScheduleLabel(2)
            }
        }
    }
}
