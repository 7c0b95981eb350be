/*
 * Shows a list of repayment borrowers in a RecyclerView, one row each with name, loan id, paid and
 * due amounts, a payment label, a group header and presence controls. Data enters through
 * setItems, which replaces the adapter's own list and redraws every row. onBindViewHolder hands
 * each borrower to ListViewHolder.bind, which fills the texts, then calls bindPresence and
 * bindTags, then sets the final click listeners. Taps on the first and third images reach the
 * registered OnItemClickCallback as present true or false.
 */
package com.elnera.repayment.ui.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.extensions.addBadge
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.helper.DisplayHelper
import com.elnera.repayment.R
import com.elnera.repayment.databinding.ItemRepaymentParticipantBinding
import com.elnera.repayment.domain.model.RepaymentBorrowerDomain
import com.elnera.repaymentPublic.data.local.enums.NewPaymentMethod
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
class ListRepaymentAdapter(
    private val awalletProductName: String
) : RecyclerView.Adapter<ListRepaymentAdapter.ListViewHolder>() {

    /**
     * Stays null until setOnItemClickCallback runs; the safe calls in the click helpers make taps
     * before that do nothing.
     */
    private var itemClickCallback: OnItemClickCallback? = null

    /**
     * Adapter-owned backing list, filled only by setItems; every position used below indexes into
     * it, so positions must be in range.
     */
    private val borrowers = ArrayList<RepaymentBorrowerDomain>()

    /**
     * When NewPaymentMethod recognises the method, the button text comes from it and depends on
     * this borrower's unpaidPARCount; otherwise the raw value is upper-cased with Locale.ROOT so
     * the label does not change with device language, e.g. an unrecognised "abc" becomes "ABC".
     */
    fun paymentLabel(paymentMethod: String, position: Int): String {
        val unpaidPARCount = borrowers[position].unpaidPARCount

        return NewPaymentMethod.findByValue(paymentMethod)?.getButtonText(unpaidPARCount)
            ?: paymentMethod.uppercase(Locale.ROOT)
    }

    @Instrumented
    inner class ListViewHolder(
        private val binding: ItemRepaymentParticipantBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Reports this row's borrower as present; evaluates to null when no callback is
         * registered.
         */
        private fun onPresentClick(
            adapter: ListRepaymentAdapter,
            domain: RepaymentBorrowerDomain,
            view: View
        ): Unit? = adapter.itemClickCallback?.onItemClick(domain, true)

        /**
         * Reports this row's borrower as absent, with the same null result when no callback is
         * set.
         */
        private fun onAbsentClick(
            adapter: ListRepaymentAdapter,
            domain: RepaymentBorrowerDomain,
            view: View
        ): Unit? = adapter.itemClickCallback?.onItemClick(domain, false)

        /**
         * Styles the two images and the paid/unpaid layouts from the presence and absenceCause
         * pair; later blocks deliberately overwrite what earlier ones set, so the order of the
         * checks matters.
         */
        private fun bindPresence(
            binding: ItemRepaymentParticipantBinding,
            domain: RepaymentBorrowerDomain,
            position: Int
        ) {
            val adapter = this@ListRepaymentAdapter
            // Present with no absence cause: paid layout shown with one set of drawables and
            // colour.
            if (domain.presence == true && domain.absenceCause.isEmpty()) {
                binding.firstImage.setBackgroundResource(R.drawable.g)
                binding.thirdImage.setBackgroundResource(R.drawable.m)

                // The label is built from paymentMethod only while paymentChannel is empty; with a
                // channel the method string is passed as empty instead.
                if (domain.paymentChannel.isEmpty()) {
                    binding.dateText.text =
                        adapter.paymentLabel(domain.paymentMethod, position)
                } else {
                    binding.dateText.text =
                        adapter.paymentLabel("", position)
                }

                binding.dateText.setBackgroundResource(R.drawable.y)
                binding.layoutUnpaid.setGone()
                binding.layoutPaid.setVisible()
                binding.layoutPaid.setBackgroundResource(R.drawable.B)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.f)
                )
            }

            // Absent with a recorded cause: paid layout shown with the other set of drawables and
            // colour.
            if (domain.presence == false && domain.absenceCause.isNotEmpty()) {
                binding.firstImage.setBackgroundResource(R.drawable.l)
                binding.thirdImage.setBackgroundResource(R.drawable.h)

                if (domain.paymentChannel.isEmpty()) {
                    binding.dateText.text =
                        adapter.paymentLabel(domain.paymentMethod, position)
                } else {
                    binding.dateText.text =
                        adapter.paymentLabel("", position)
                }
                binding.dateText.setBackgroundResource(R.drawable.z)
                binding.layoutUnpaid.setGone()
                binding.layoutPaid.setVisible()
                binding.layoutPaid.setBackgroundResource(R.drawable.C)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.h)
                )
            }

            // Case-insensitive substring match against a string resource; on a match it replaces
            // the backgrounds and status colour chosen by either branch above.
            if (domain.paymentMethod
                    .contains(itemView.context.resources.getString(R.string.u), true)
            ) {
                binding.dateText.setBackgroundResource(R.drawable.x)
                binding.layoutPaid.setBackgroundResource(R.drawable.A)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.c)
                )
            }

            // Runs last: no presence yet with no cause, or present yet with a cause, shows the
            // unpaid layout instead of the paid one. Presence false with an empty cause matches no
            // block here.
            if ((domain.presence == null && domain.absenceCause.isEmpty())
                || (domain.presence == true && domain.absenceCause.isNotEmpty())
            ) {
                binding.firstImage.setBackgroundResource(R.drawable.l)
                binding.thirdImage.setBackgroundResource(R.drawable.m)
                binding.layoutUnpaid.setVisible()
                binding.layoutPaid.setGone()
            }

            // These listeners are replaced at the end of bind by the onPresentSelect and
            // onAbsentSelect ones, which send the same values.
            binding.firstImage.setOnClickListener {
                onPresentClick(adapter, domain, it)
            }

            binding.thirdImage.setOnClickListener {
                onAbsentClick(adapter, domain, it)
            }
        }

        private fun onPresentSelect(
            adapter: ListRepaymentAdapter,
            domain: RepaymentBorrowerDomain,
            view: View
        ): Unit? = adapter.itemClickCallback?.onItemClick(domain, true)

        private fun onAbsentSelect(
            adapter: ListRepaymentAdapter,
            domain: RepaymentBorrowerDomain,
            view: View
        ): Unit? = adapter.itemClickCallback?.onItemClick(domain, false)

        /**
         * Null tags count as empty; only an exact, case-sensitive "restructured" adds a badge, and
         * bind clears badgeGroup first so rebinding adds at most one.
         */
        private fun bindTags(domain: RepaymentBorrowerDomain) {
            val tags = domain.tags ?: emptyList()
            if (tags.contains("restructured")) {
                binding.badgeGroup.addBadge(itemView.context)
            }
        }

        /**
         * Shows the header for the first row, or when the previous borrower's subGroup starts with
         * a different character. E.g. subGroups "A1", "A2", "B1" get headers at rows 0 and 2, so
         * equal initials share one header only when adjacent.
         */
        private fun bindSection(
            binding: ItemRepaymentParticipantBinding,
            s: String,
            position: Int
        ) {
            try {
                if (position != 0) {
                    val subGroup = this@ListRepaymentAdapter.borrowers[position - 1].subGroup
                    if (s != subGroup?.take(1)) {
                        binding.compoundSnackbarBinding.contentLayout.setVisible()
                        binding.compoundSnackbarBinding.snackbarText.text = "Kelompok $s"
                    }
                } else {
                    binding.compoundSnackbarBinding.contentLayout.setVisible()
                    binding.compoundSnackbarBinding.snackbarText.text = "Kelompok $s"
                }
            } catch (e: StringIndexOutOfBoundsException) {
                // The exception is only printed; the row goes on binding without the header.
                e.printStackTrace()
            }

        }

        /**
         * Fills one row in a fixed order: clear badges, header, moderator icon, paid title,
         * amounts, texts, presence styling, tags, then the payment-method override and click
         * listeners.
         */
        fun bind(data: RepaymentBorrowerDomain, position: Int) {
            val adapter = this@ListRepaymentAdapter
            binding.badgeGroup.removeAllViews()
            if (data.subGroup.isNotEmpty()) {
                bindSection(binding, data.subGroup.substring(0, 1), position)
            }

            if (data.isModerator) {
                binding.imgIsModerator.setVisible()
            }

            // With neither neobankDate nor paymentChannel the paid title is hidden and the button
            // layout shown; otherwise the title is a string resource when neobankDate is set, else
            // awalletProductName.
            if (data.neobankDate.isEmpty() && data.paymentChannel.isEmpty()) {
                binding.paidTitle.setGone()
                binding.layoutButton.setVisible()
            } else {
                val value = if (data.neobankDate.isNotEmpty()) {
                    itemView.context.resources.getString(R.string.a)
                } else {
                    adapter.awalletProductName
                }
                binding.paidTitle.text = value
                binding.paidTitle.setVisible()
            }

            // The pay-later amount is added to both displayed sums, and only when isPayLater is
            // true.
            val downsell = if (data.isPayLater) {
                data.paylaterAmount
            } else {
                0
            }

            val statusText = itemView.context.resources.getString(
                R.string.f,
                DisplayHelper
                    .formatCurrencyInteger(
                        when {
                            // paidInstallment wins over partialRepayment, which wins over zero.
                            // E.g. paidInstallment 0, partialRepayment 50000 and a pay-later
                            // amount of 10000 give 60000 before formatting.
                            data.paidInstallment != 0 -> data.paidInstallment + downsell
                            data.partialRepayment != 0 -> data.partialRepayment + downsell
                            else -> 0 + downsell
                        }
                    ),
                data.installmentPaidCount,
                data.tenor
            )

            // Uses the same format resource as statusText, but with the full installment rather
            // than what was paid.
            val noteText = itemView.context.resources.getString(
                R.string.f,
                DisplayHelper
                    .formatCurrencyInteger(
                        data.installment + if (data.isPayLater) {
                            data.paylaterAmount
                        } else {
                            0
                        }
                    ),
                data.installmentPaidCount,
                data.tenor
            )

            binding.subtitleText.text = DisplayHelper.capitalizeWords(data.name)
            binding.noteText.text = noteText
            binding.statusText.text = statusText
            binding.amountText.text =
                itemView.context.resources.getString(R.string.q, data.loanId)
            bindPresence(binding, data, position)
            bindTags(data)

            // Same override as inside bindPresence, applied again after presence and tags have
            // been bound.
            if (data.paymentMethod
                    .contains(itemView.context.resources.getString(R.string.u), true)
            ) {
                binding.dateText.setBackgroundResource(R.drawable.x)
                binding.layoutPaid.setBackgroundResource(R.drawable.A)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(itemView.context, R.color.c)
                )
            }

            binding.firstImage.setOnClickListener {
                onPresentSelect(adapter, data, it)
            }

            binding.thirdImage.setOnClickListener {
                onAbsentSelect(adapter, data, it)
            }
        }
    }

    /**
     * Marking the holder non-recyclable keeps it out of the reuse pool, so views that bind only
     * ever switches on, such as the moderator icon and header, are not carried over to another
     * borrower through reuse.
     */
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.setIsRecyclable(false)
        val data = borrowers[position]
        holder.bind(data, position)
    }

    override fun getItemCount(): Int = borrowers.size

    /**
     * Ids equal positions, so an id follows the row slot rather than the borrower.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemRepaymentParticipantBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<RepaymentBorrowerDomain>?) {
        // A null list is ignored and the current rows stay; otherwise the elements are copied into
        // borrowers, so later changes to the caller's list do not change membership.
        if (list == null) return
        borrowers.clear()
        borrowers.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Replaces any callback registered before.
     */
    fun setOnItemClickCallback(
        onItemClickCallback: OnItemClickCallback
    ) {
        this.itemClickCallback = onItemClickCallback
    }

    @Instrumented
    interface OnItemClickCallback {
        /**
         * present is true when the first image is tapped and false when the third is tapped.
         */
        fun onItemClick(borrower: RepaymentBorrowerDomain, present: Boolean)
    }
}
