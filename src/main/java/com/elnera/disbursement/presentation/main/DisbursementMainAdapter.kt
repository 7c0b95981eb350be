/*
 * Binds a list of DisbursementDetail records into ItemAttendanceBinding rows and reports taps
 * through an OnItemClickCallback. The caller fills the list with updateItems and registers the
 * callback with setItemClickCallback. onBindViewHolder passes each row to ListViewHolder.bind,
 * which works out whether actions are allowed and shows a group header when the subGroup letter
 * changes. It then sets images, texts and background from isAutoArchive, status and convertStatus.
 * Taps on the two images and the detail layout go back to the adapter's callback with the row's
 * data, so a callback set after binding still receives them.
 */
package com.elnera.disbursement.presentation.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.data.local.enums.ConvertStatus
import com.elnera.common.extensions.isNullOrFalse
import com.elnera.common.helper.DisplayHelper
import com.elnera.disbursement.R
import com.elnera.disbursementpublic.data.local.entity.DisbursementDetail
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.superapppublic.data.local.enums.LoanStage
import com.elnera.superapppublic.databinding.ItemAttendanceBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DisbursementMainAdapter : RecyclerView.Adapter<DisbursementMainAdapter.ListViewHolder>() {

    /**
     * Read when a tap happens, not at bind time, by the holder's click handlers; while it is null,
     * every tap is dropped.
     */
    private var itemClickCallback: OnItemClickCallback? = null

    /**
     * The list the adapter owns. Only updateItems replaces its contents, and bindGroupHeader reads
     * the previous entry from it to decide whether to show a header.
     */
    private val items: ArrayList<DisbursementDetail> = arrayListOf()

    @Instrumented
    interface OnItemClickCallback {
        fun onDetailClick(item: DisbursementDetail)
        // isApprove is true for taps on firstImage and false for taps on secondImage. reason
        // carries disburseType, which is empty unless the stage is PRIVATE or PRIVATE_INVESTOR.
        fun onActionClick(item: DisbursementDetail, isApprove: Boolean, isActionEnable: Boolean, reason: String)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<DisbursementDetail>?) {
        // A null list keeps the current rows rather than clearing them; an empty list does clear
        // them.
        if (list == null) return

        items.clear()
        items.addAll(list)

        // Refreshes the whole list, because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding = ItemAttendanceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Keeps this holder out of the recycled pool. bind sets thirdImage, fourthImage and the
        // group header visible but never hides them in the other cases, so a reused holder could
        // show them for the wrong item.
        holder.setIsRecyclable(false)
        holder.bind(items[position], position)
    }

    /**
     * The id is the position, so it follows the slot rather than the item when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @Instrumented
    inner class ListViewHolder(private val binding: ItemAttendanceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Shows the group header on the first item and wherever the group letter differs from the previous item
        private fun bindGroupHeader(binding: ItemAttendanceBinding, subGroup: String?, position: Int) {
            // An empty previous subGroup has no first letter, so it differs and the header shows.
            try {
                if (position == 0) {
                    // The header is only ever set to VISIBLE in this method; rows that get no
                    // header keep their inflated visibility.
                    binding.snackbar.contentLayout.visibility = View.VISIBLE
                    binding.snackbar.snackbarText.text = "Kelompok $subGroup"
                } else {
                    // Compares the current letter with the first character of the previous item's
                    // subGroup. For example, previous "A2" and current "A" give no header, while
                    // current "B" shows "Kelompok B". A null previous subGroup yields null, which
                    // never equals a letter, so the header shows.
                    if (subGroup != items[position - 1].subGroup?.take(1)) {
                        binding.snackbar.contentLayout.visibility = View.VISIBLE
                        binding.snackbar.snackbarText.text = "Kelompok $subGroup"
                    }
                }
            } catch (e: StringIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        fun bind(data: DisbursementDetail, position: Int) {
            with(binding) {
                // A missing plafond is shown as a formatted zero.
                val plafond = data.plafond ?: 0
                val plafondDisplay =
                    "${DisplayHelper.formatCurrencyInteger(plafond)} | Loan ID: ${data.loanId}"
                firstText.text = data.fullName?.let { DisplayHelper.capitalizeWords(it) }
                secondText.text = plafondDisplay

                // Actions are enabled when the loan is eligible or cashless, and never for the two
                // private stages; for example, an eligible loan at stage PRIVATE gives false.
                val isActionEnable = (data.isEligibleDisburse == true || data.isCashlessDisburse == true) &&
                    data.stage != LoanStage.PRIVATE && data.stage != LoanStage.PRIVATE_INVESTOR

                val isPrivate =
                    data.stage == LoanStage.PRIVATE || data.stage == LoanStage.PRIVATE_INVESTOR
                // This value is sent as the callback's reason, so the reason is non-empty only for
                // private stages.
                val disburseType = if (isPrivate) {
                    itemView.context.getString(R.string.G)
                } else ""

                // A null or empty subGroup skips the header step entirely; otherwise only its
                // first character is passed on.
                data.subGroup?.let {
                    if (it.isNotEmpty()) {
                        val subGroup = data.subGroup?.substring(0 until 1)
                        bindGroupHeader(binding, subGroup, position)
                    }
                }
                if (data.isModerator == true) {
                    thirdImage.visibility = View.VISIBLE
                }
                // True when isEligibleDigitallySigned is false or null.
                if (data.isEligibleDigitallySigned != true) {
                    fourthImage.visibility = View.VISIBLE
                }

                // Auto-archive overrides status: status is not consulted, and both images are
                // disabled, so taps on them are not delivered. seventhText and secondLinearLayout
                // are not changed in this branch.
                if (data.isAutoArchive == true) {
                    thirdText.visibility = View.VISIBLE
                    secondRelativeLayout.visibility = View.GONE
                    secondImage.setBackgroundResource(R.drawable.d)
                    firstImage.setBackgroundResource(R.drawable.f)
                    secondImage.isEnabled = false
                    firstImage.isEnabled = false
                    fourthText.visibility = View.VISIBLE
                    fifthText.visibility = View.GONE
                    sixthText.visibility = View.GONE
                    itemView.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.d
                        )
                    )
                } else {
                    thirdText.visibility = View.GONE
                    when(data.status) {
                        // ARCHIVE and FAILED set the same images and background and differ only in
                        // whether fourthText or fifthText is shown; both keep the two action
                        // images enabled.
                        DisbursementStatus.ARCHIVE -> {
                            firstImage.isEnabled = true
                            secondImage.isEnabled = true
                            secondRelativeLayout.visibility = View.GONE
                            secondImage.setBackgroundResource(R.drawable.d)
                            firstImage.setBackgroundResource(R.drawable.f)
                            fourthText.visibility = View.VISIBLE
                            fifthText.visibility = View.GONE
                            sixthText.visibility = View.GONE
                            seventhText.visibility = View.GONE
                            secondLinearLayout.visibility = View.GONE
                            itemView.setBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.d
                                )
                            )
                        }

                        DisbursementStatus.FAILED -> {
                            firstImage.isEnabled = true
                            secondImage.isEnabled = true
                            secondRelativeLayout.visibility = View.GONE
                            secondImage.setBackgroundResource(R.drawable.d)
                            firstImage.setBackgroundResource(R.drawable.f)
                            fourthText.visibility = View.GONE
                            fifthText.visibility = View.VISIBLE
                            sixthText.visibility = View.GONE
                            seventhText.visibility = View.GONE
                            secondLinearLayout.visibility = View.GONE
                            itemView.setBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.d
                                )
                            )
                        }

                        DisbursementStatus.SUCCESS -> {
                            // The convert status decides firstRelativeLayout, secondRelativeLayout and the animation. Any
                            // other value leaves them as inflated.
                            when(data.convertStatus) {
                                ConvertStatus.SUCCESS -> {
                                    firstRelativeLayout.visibility = View.GONE
                                    // The detail layout, which holds the detail tap listener, is
                                    // shown only when conversion succeeded and the item is not
                                    // eligible for digital signing; otherwise it keeps its
                                    // previous visibility.
                                    if (data.isEligibleDigitallySigned.isNullOrFalse()) {
                                        secondRelativeLayout.visibility = View.VISIBLE
                                    }
                                    animationView.cancelAnimation()
                                }

                                ConvertStatus.CONVERTING -> {
                                    firstRelativeLayout.visibility = View.VISIBLE
                                    secondRelativeLayout.visibility = View.GONE
                                    animationView.playAnimation()
                                }

                                ConvertStatus.FAILED,
                                ConvertStatus.NOT_STARTED -> {
                                    firstRelativeLayout.visibility = View.GONE
                                    secondRelativeLayout.visibility = View.GONE
                                    animationView.cancelAnimation()
                                }

                                else -> {}
                            }
                            secondImage.setBackgroundResource(R.drawable.g)
                            firstImage.setBackgroundResource(R.drawable.c)
                            // After success the approve image is disabled, while the reject image
                            // still takes taps.
                            firstImage.isEnabled = false
                            secondImage.isEnabled = true
                            fourthText.visibility = View.GONE
                            fifthText.visibility = View.GONE
                            sixthText.visibility = View.VISIBLE
                            seventhText.visibility = View.GONE
                            secondLinearLayout.visibility = View.GONE
                            itemView.setBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.c
                                )
                            )
                        }

                        DisbursementStatus.EMPTY -> {
                            // For an EMPTY status, seventhText and secondLinearLayout appear only
                            // when actions are not allowed, for example on a private-stage loan.
                            if (!isActionEnable) {
                                seventhText.visibility = View.VISIBLE
                                secondLinearLayout.visibility = View.VISIBLE
                            } else {
                                seventhText.visibility = View.GONE
                                secondLinearLayout.visibility = View.GONE
                            }
                            firstImage.isEnabled = true
                            secondImage.isEnabled = true
                            secondRelativeLayout.visibility = View.GONE
                            secondImage.setBackgroundResource(R.drawable.g)
                            firstImage.setBackgroundResource(R.drawable.f)
                            fourthText.visibility = View.GONE
                            fifthText.visibility = View.GONE
                            sixthText.visibility = View.GONE
                            itemView.setBackgroundColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.d
                                )
                            )
                        }

                        else -> {}
                    }
                }

                // Listeners are set again on every bind and capture this row's data,
                // isActionEnable and disburseType, so the callback gets values from the latest
                // bind rather than reading the list again.
                firstImage.setOnClickListener { onApproveClick(this@DisbursementMainAdapter, data, isActionEnable, disburseType, it) }
                secondImage.setOnClickListener { onRejectClick(this@DisbursementMainAdapter, data, isActionEnable, disburseType, it) }
                secondRelativeLayout.setOnClickListener { onDetailClick(this@DisbursementMainAdapter, data, it) }
            }
        }

        private fun onDetailClick(
            adapter: DisbursementMainAdapter,
            data: DisbursementDetail,
            it: View?
        ) {
            // A safe call: if no callback is registered, the tap is ignored.
            adapter.itemClickCallback?.onDetailClick(data)
        }

        private fun onRejectClick(
            adapter: DisbursementMainAdapter,
            data: DisbursementDetail,
            isActionEnable: Boolean,
            disburseType: String,
            it: View?
        ) {
            // isActionEnable is passed on rather than checked here, so the callback decides what
            // to do when the action is not allowed.
            adapter.itemClickCallback?.onActionClick(
                item = data,
                isApprove = false,
                isActionEnable = isActionEnable,
                reason = disburseType
            )

        }

        private fun onApproveClick(
            adapter: DisbursementMainAdapter,
            data: DisbursementDetail,
            isActionEnable: Boolean,
            disburseType: String,
            it: View?
        ) {
            adapter.itemClickCallback?.onActionClick(
                item = data,
                isApprove = true,
                isActionEnable = isActionEnable,
                reason = disburseType
            )
        }
    }

    fun setItemClickCallback(onItemClickCallback: OnItemClickCallback) {
        this.itemClickCallback = onItemClickCallback
    }
}
