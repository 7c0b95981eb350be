/*
 * Fills rows of a participant attendance list with a capitalized name, an amount, a payment-state
 * label and two presence icons. createBinding inflates a row and bind fills it from a
 * MajelisVisitMainAdapterParam. Taps on either icon pass that row's participant to onItemClick.
 */
package com.elnera.majelisVisitPublic.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elnera.common.base.BaseListAdapter
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.majelisVisitPublic.R
import com.elnera.majelisVisitPublic.data.local.enums.MetaBillState
import com.elnera.majelisVisitPublic.databinding.ItemMajelisVisitAttendanceBinding
import com.elnera.majelisVisitPublic.domain.model.MvParticipantWorkingDomain
import com.elnera.ui.component.label.FunDsLabel.Companion.FunDsLabelColor
import com.elnera.ui.component.label.FunDsLabel.Companion.FunDsLabelType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MajelisVisitMainAdapter(
    private val onItemClick: (MvParticipantWorkingDomain) -> Unit
) : BaseListAdapter<MajelisVisitMainAdapterParam, ItemMajelisVisitAttendanceBinding>() {
    private fun onPrimaryClick(param: MajelisVisitMainAdapterParam, view: View) =
        onItemClick.invoke(param.data)

    private fun onSecondaryClick(param: MajelisVisitMainAdapterParam, view: View) =
        onItemClick.invoke(param.data)

    override fun bind(binding: ItemMajelisVisitAttendanceBinding, data: MajelisVisitMainAdapterParam, position: Int) {
        binding.textOne.text = DisplayHelper.capitalizeWords(data.data.name)
        // A recorded payment takes precedence over the schedule. A paymentAmount of 0.0 or below
        // shows the scheduled amount via formatCurrencyFloat, while 25000.0 would show that
        // payment via formatCurrency.
        if (data.paymentAmount <= 0.0) {
            binding.textTwo.text = DisplayHelper.formatCurrencyFloat(data.data.scheduledAmountValue)
        } else {
            binding.textTwo.text = DisplayHelper.formatCurrency(data.paymentAmount)
        }

        // Payment state label
        binding.labelStatus.visibility = View.VISIBLE
        // A non-null billState from the param overrides the participant's own state, and null
        // falls back to it.
        val state = data.billState ?: data.data.state
        // This when is used as an expression, so it must cover every MetaBillState value, and a
        // new value will not compile until it gets a branch here.
        val (labelText, labelColor) = when (state) {
            MetaBillState.PAID -> R.string.e to FunDsLabelColor.GREEN
            MetaBillState.PARTIAL -> R.string.n to FunDsLabelColor.ORANGE
            MetaBillState.NO_PAYMENT -> R.string.m to FunDsLabelColor.GREY
            // EMPTY yields no text and no color, which hides the label below.
            MetaBillState.EMPTY -> null to null
        }
        // Both values must be non-null so they smart-cast for getString and labelColor.
        if (labelText != null && labelColor != null) {
            binding.labelStatus.setVisible()
            binding.labelStatus.text = binding.labelStatus.resources.getString(labelText)
            binding.labelStatus.labelColor = labelColor
            binding.labelStatus.labelType = FunDsLabelType.OUTLINE
        } else {
            // Visibility is set on every bind, so a reused row view never keeps a label from an
            // earlier item.
            binding.labelStatus.setGone()
        }

        // Presence icons
        when(data.data.presence){
            // Presence is tri-state, and each branch sets both icons. Null pairs the iconTwo
            // background from the true branch with the iconOne background from the false branch.
            true -> {
                binding.iconTwo.setBackgroundResource(R.drawable.e)
                binding.iconOne.setBackgroundResource(R.drawable.b)
            }
            false -> {
                binding.iconTwo.setBackgroundResource(R.drawable.c)
                binding.iconOne.setBackgroundResource(R.drawable.d)
            }
            null -> {
                binding.iconTwo.setBackgroundResource(R.drawable.e)
                binding.iconOne.setBackgroundResource(R.drawable.d)
            }
        }
        // Listeners are replaced on each bind and capture this row's param, so a tap reports the
        // participant bound last.
        binding.iconOne.setOnClickListener { onPrimaryClick(data, it) }
        binding.iconTwo.setOnClickListener { onSecondaryClick(data, it) }
    }

    /**
     * attachToParent is false, so the inflated row is returned unattached.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMajelisVisitAttendanceBinding =
        ItemMajelisVisitAttendanceBinding.inflate(inflater, parent, false)
}
