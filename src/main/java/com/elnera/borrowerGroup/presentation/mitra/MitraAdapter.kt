/*
 * Renders CandidateMitraDomain items as RecyclerView rows, each with a photo, a group line, the
 * borrower name, a row of labels and a click callback. The adapter owns one mutable list. setData,
 * update and clear change that list and then redraw everything, and onBindViewHolder reads from it
 * by position. ViewHolder.bind does all per-row work, using the adapter's loaderHelper,
 * urlConverter and clickListener because it is an inner class.
 */
package com.elnera.borrowerGroup.presentation.mitra

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.common.databinding.ItemMitraRevampBinding
import com.elnera.common.domain.model.LabelIcon
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.ui.adapter.MitraLabelsAdapter
import com.elnera.common.utils.UrlConverter
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.ui.component.label.FunDsLabel.Companion.FunDsLabelColor.BLUE
import com.elnera.ui.component.label.FunDsLabel.Companion.FunDsLabelColor.RED
import com.elnera.ui.component.label.FunDsLabel.Companion.FunDsLabelColor.WHITE
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraAdapter(
    val loaderHelper: AuthenticatedFileLoaderHelper,
    val clickListener: OnItemClickListener,
    private val urlConverter: UrlConverter
) : RecyclerView.Adapter<MitraAdapter.ViewHolder>() {

    /**
     * Backing rows, changed only by setData, update and clear. Each change is followed by
     * notifyDataSetChanged so the item count and the bound rows stay in step.
     */
    private val mitras = arrayListOf<CandidateMitraDomain>()

    @Instrumented
    inner class ViewHolder(private val binding: ItemMitraRevampBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(data: CandidateMitraDomain) = with(binding) {
            if (data.photoClientUrl.isNotBlank()) {
                // A signed URL is used when the converter returns one; on null the raw
                // photoClientUrl is loaded as is.
                val photoSignedUrl = urlConverter.convertToSignedUrl(data.photoClientUrl) ?: data.photoClientUrl

                loaderHelper.loadCircleImage(
                    photoSignedUrl,
                    leftImage,
                    R.drawable.ic_profile_placeholder
                )
            } else {
                leftImage.setImageResource(R.drawable.ic_profile_placeholder)
            }

            rightImage.visibility = if (data.productType == ProductType.MODAL) View.VISIBLE else View.GONE

            // MODAL rows show only the uppercased group name, e.g. "ALPHA". Every other product
            // type adds installment progress in front, so 3 paid of tenor 10 gives "3/10 • ALPHA".
            val groupName = if(data.productType == ProductType.MODAL){
                "${data.groupName.uppercase()}"
            } else {
                "${data.installmentPaidCount}/${data.tenor} • ${data.groupName.uppercase()}"
            }

            descriptionText.text = data.borrowerName.nonEmptyOrDash()
            titleText.text = groupName

            // Labels are collected in a fixed order: PAR count, restructure, next loan, then any
            // labels already on the item.
            val labels = arrayListOf<LabelsDomain>().apply {
                // The PAR label is added for any product type whenever parCount is positive; zero
                // or a negative count adds nothing.
                if (data.parCount > 0) {
                    add(
                        LabelsDomain(
                            title = itemView.context.getString(
                                R.string.par_count_label,
                                data.parCount
                            ),
                            color = RED,
                            icon = LabelIcon.ALERT
                        )
                    )
                }
                // A null loanTags or a null restructure value adds no label. A non-null value
                // becomes the label title exactly as given.
                data.loanTags?.restructure?.let { restructure ->
                    add(
                        LabelsDomain(
                            title = restructure,
                            color = WHITE,
                            icon = LabelIcon.RESTRUCTURE
                        )
                    )
                }
                if (data.isEligibleNextLoan) {
                    add(
                        LabelsDomain(
                            title = itemView.context.getString(R.string.next_loan_label),
                            color = BLUE,
                            icon = LabelIcon.NEXT_LOAN
                        )
                    )
                }

                if (data.labels?.isNotEmpty().isTrue()) {
                    data.labels?.forEach { labelsDomain ->
                        add(labelsDomain)
                    }
                }
            }

            // With no labels the list is hidden, not emptied, so a recycled row's old labels stay
            // attached but out of sight.
            recyclerView.isVisible = labels.isNotEmpty()
            if (labels.isNotEmpty()) {
                // A fresh MitraLabelsAdapter is created on each bind that has labels, so no label
                // state carries over between items.
                val labelsAdapter = MitraLabelsAdapter()
                recyclerView.adapter = labelsAdapter
                labelsAdapter.submitList(labels)
            }

            // The listener is set again on each bind so it captures the item now shown, not one
            // from before recycling.
            itemView.setOnClickListener {
                clickListener.onItemClick(
                    data
                )
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mitras[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return ViewHolder(
            ItemMitraRevampBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mitras.size
    }

    /**
     * A first page replaces the rows; each later page is appended through update.
     */
    fun setData(data: List<CandidateMitraDomain>) {
        mitras.clear()
        mitras.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Appends without removing anything, so passing the same page twice shows duplicate rows. The
     * whole list is redrawn, not just the new range.
     */
    fun update(data: List<CandidateMitraDomain>) {
        mitras.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        mitras.clear()
        notifyDataSetChanged()
    }

    @Instrumented
    interface OnItemClickListener {
        fun onItemClick(data: CandidateMitraDomain)
    }
}
