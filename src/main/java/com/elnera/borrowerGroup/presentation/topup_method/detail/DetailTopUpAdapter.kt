/*
 * Shows each payment detail section as a header row holding its own nested list of numbered steps.
 * The steps come from the section's first instruction list and are drawn by
 * DetailStepTopUpAdapter, using the account number this adapter was built with. Tapping a header
 * shows or hides its steps and swaps the arrow icon.
 */
package com.elnera.borrowerGroup.presentation.topup_method.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ItemHeaderTopupPaymentBinding
import com.elnera.common.base.BaseListAdapter
import com.elnera.superapppublic.domain.model.DetailPayment

class DetailTopUpAdapter(
    private val vaNumber: String
) : BaseListAdapter<DetailPayment, ItemHeaderTopupPaymentBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) =
        ItemHeaderTopupPaymentBinding.inflate(inflater, parent, false)

    override fun bind(
        binding: ItemHeaderTopupPaymentBinding,
        data: DetailPayment,
        position: Int
    ) = with(binding) {
        title.text = data.title
        header.setOnClickListener { toggleSteps(binding, it) }

        // Each bind builds a fresh layout manager and inner adapter, so a recycled row gets the
        // new section's steps rather than the old ones.
        list.layoutManager = LinearLayoutManager(root.context)
        list.setHasFixedSize(false)
        // A section with no instruction lists gives an empty step list rather than null.
        val instructions = data.paymentInstructionList
            .firstOrNull()
            ?.instructionListInHtml
            ?.map { StepItem(it) }
            .orEmpty()
        val adapter = DetailStepTopUpAdapter(vaNumber = vaNumber)
        adapter.submitList(instructions)
        list.adapter = adapter
    }

    /**
     * The toggle reads the current visibility of the steps layout. A hidden layout is expanded
     * with an up arrow, and a shown one is collapsed with a down arrow.
     */
    private fun toggleSteps(
        binding: ItemHeaderTopupPaymentBinding,
        view: View
    ) {
        val layoutSteps = binding.layoutSteps

        if (layoutSteps.isVisible) {
            binding.layoutSteps.visibility = View.GONE
            binding.icon.setImageResource(R.drawable.ic_arrow_down)
            return
        }

        binding.layoutSteps.visibility = View.VISIBLE
        binding.icon.setImageResource(R.drawable.ic_arrow_up)
    }
}
