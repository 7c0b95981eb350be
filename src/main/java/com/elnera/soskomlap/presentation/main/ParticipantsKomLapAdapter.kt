/*
 * Renders each ParticipantKomLap as a row whose status line depends on whether the participant is
 * completed. A completed self-service participant shows a fixed label. Any other completed
 * participant shows the schedule date with a time range, its end worked out through the injected
 * DateHelperWrapper. Incomplete participants show a not-completed label. Row button taps hand the
 * bound item back through the onItemClick callback.
 */
package com.elnera.soskomlap.presentation.main

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.isTrue
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelper
import com.elnera.soskomlap.R
import com.elnera.soskomlap.databinding.ItemMitraSoskomlapBinding
import com.elnera.soskomlap.domain.model.ParticipantKomLap
import com.newrelic.agent.android.instrumentation.Instrumented
import org.threeten.bp.format.DateTimeFormatter

@Instrumented
class ParticipantsKomLapAdapter(
    private val dateHelperWrapper: DateHelperWrapper,
    private val onItemClick: (ParticipantKomLap) -> Unit
) : BaseListAdapter<ParticipantKomLap, ItemMitraSoskomlapBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMitraSoskomlapBinding = ItemMitraSoskomlapBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemMitraSoskomlapBinding, data: ParticipantKomLap, position: Int) {
        if (data.isCompleted()) {
            // Self-service entries skip the time-range calculation entirely, so their scheduleTime
            // is never parsed.
            val formattedDateText = if (data.isSelfService.isTrue()) {
                binding.root.context.getString(R.string.label_self_service)
            } else {
                // Schedule slot ends 30 minutes after its start time
                val endTime = dateHelperWrapper.parseDateTime(data.scheduleTime)
                    .plusMinutes(30L)
                    .format(DateTimeFormatter.ofPattern("HH:mm"))
                binding.root.context.getString(
                    R.string.format_schedule_date_time,
                    data.scheduleDate,
                    "${data.scheduleTime} - $endTime"
                )
            }
            // Both branches set the text colour as well as the text, so a recycled row never keeps
            // the colour left by the previous item bound to it.
            binding.textView1.setTextColor(binding.root.context.getColor(R.color.color_completed))
            binding.textView1.text = formattedDateText
        } else {
            val text = binding.root.context.getString(R.string.label_not_completed)
            binding.textView1.setTextColor(binding.root.context.getColor(R.color.color_not_completed))
            binding.textView1.text = text
        }

        // The same name feeds two views, each passed through a different DisplayHelper transform.
        binding.textView2.text = DisplayHelper.uppercaseWords(data.name)
        binding.textView3.text = DisplayHelper.capitalizeWords(data.name)

        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        binding.button.setOnClickListener {
            onItemClick.invoke(data)
        }
    }
}
