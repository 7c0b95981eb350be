/*
 * Adapts BorrowerRestructureDomain items to the shared customer row of
 * BaseFundsItemCustomerAdapter by supplying each row's photo, name, description, labels, subtitle
 * and end tag. Each item's selectionStatus holds the selection state. NOT_ELIGIBLE rows show a
 * description, report as not clickable and ignore taps. A tap on any other row flips CHECK and
 * UNCHECK on a copy of the item, puts that copy into the current list, submits the list and then
 * passes the copy and its position to the listener.
 */
package com.elnera.borrowerGroup.presentation.majelis.restructure.step

import android.content.Context
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.domain.model.BorrowerRestructureDomain
import com.elnera.borrowerGroup.utils.ModalStatusUtils
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.extensions.dimenToPixelSize
import com.elnera.common.extensions.setGone
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.ui.adapter.CustomerDescription
import com.elnera.common.ui.adapter.EndTagType
import com.elnera.common.ui.adapter.SelectionStatus
import com.elnera.common.ui.utils.CustomerLabelUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.elnera.ui.databinding.FundsItemCustomerBinding

class SelectionBorrowerAdapterV2(
    authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    listener: BaseFundsItemCustomerAdapter.Listener<BorrowerRestructureDomain>,
    urlConverter: UrlConverter
) : BaseFundsItemCustomerAdapter<BorrowerRestructureDomain>(authenticatedFileLoaderHelper, listener, urlConverter)  {

    override fun getImageUrl(data: BorrowerRestructureDomain): String = data.photoClientUrl

    override fun getDescription(
        context: Context,
        data: BorrowerRestructureDomain
    ): CustomerDescription? =
        if (data.selectionStatus == SelectionStatus.NOT_ELIGIBLE)
            /**
             * Only NOT_ELIGIBLE rows get a description; every other status returns null.
             */
            CustomerDescription(
                text = context.getString(R.string.item_borrower_not_eligible),
                colorId = R.color.f
            )
        else null

    /**
     * Labels are added in a fixed order: the leader title, then the status label, then the DPD
     * label from oldestBillLateAt, then the arrears label from parCount. The status text and
     * colour both get isDisbursed as true only when the product is MODAL.
     */
    override fun getLabels(
        context: Context,
        data: BorrowerRestructureDomain
    ): List<LabelsDomain> =
        CustomerLabelUtils.createLabelBuilder(context)
            .addTitleLabel(
                isTitled = data.isLeader,
                titleTextResId = R.string.K
            )
            .addOptionalLabel(
                text = com.elnera.borrowerGroup.utils.ModalStatusUtils.resolveStatusText(
                    context = context,
                    stage = data.stage.name,
                    status = data.status.name,
                    isDisbursed = data.product == CustomerProductType.MODAL
                ),
                color = com.elnera.borrowerGroup.utils.ModalStatusUtils.resolveLabelColor(
                    stage = data.stage.name,
                    status = data.status.name,
                    isDisbursed = data.product == CustomerProductType.MODAL
                )
            )
            .addDpdLabel(dueDate = data.oldestBillLateAt)
            .addArrearsLabel(arrearsTimes = data.parCount, format = R.string.R)
            .getLabels()

    override fun getSubtitle(
        context: Context,
        data: BorrowerRestructureDomain
    ): String =
        if (data.product == CustomerProductType.NORMAL)
            /**
             * Only NORMAL products get a subtitle; every other product gets an empty string. The
             * format arguments are installmentPaidCount, tenor and loanId, and the string resource
             * must take them in that order.
             */
            context.getString(
                R.string.c0,
                data.installmentPaidCount,
                data.tenor,
                data.loanId
            )
        else ""

    /**
     * A MODAL product gets the MODAL end tag; every other product gets none.
     */
    override fun getEndTagType(data: BorrowerRestructureDomain): EndTagType =
        if (data.product == CustomerProductType.MODAL) EndTagType.MODAL else EndTagType.NONE

    override fun getTitle(data: BorrowerRestructureDomain): String = data.borrowerName

    override fun getSelectionStatus(data: BorrowerRestructureDomain): SelectionStatus = data.selectionStatus

    /**
     * Returns false for NOT_ELIGIBLE, matching the early return in the click handler below.
     */
    override fun isClickable(data: BorrowerRestructureDomain): Boolean = data.selectionStatus != SelectionStatus.NOT_ELIGIBLE

    override fun onBindExtra(
        binding: FundsItemCustomerBinding,
        data: BorrowerRestructureDomain,
        position: Int
    ) {
        // The WhatsApp button is hidden on every row of this list.
        binding.btnWhatsapp.setGone()
        val padding = binding.root.context.dimenToPixelSize(R.dimen.b)
        // Only the left and right padding change; the top and bottom padding keep their current
        // values.
        binding.root.setPadding(padding, binding.root.paddingTop, padding, binding.root.paddingBottom)

        // Toggles the selection of eligible items and notifies the listener
        binding.root.setOnClickListener { _ ->
            if (data.selectionStatus == SelectionStatus.NOT_ELIGIBLE) return@setOnClickListener

            // UNCHECK becomes CHECK, and every other status reaches here as CHECK and becomes
            // UNCHECK. For example, an unchecked item becomes CHECK on the first tap and UNCHECK
            // on the second.
            val newStatus = if (data.selectionStatus == SelectionStatus.UNCHECK) SelectionStatus.CHECK else SelectionStatus.UNCHECK
            val newData = data.copy(selectionStatus = newStatus)

            // The new status is set on a copy placed into a new list copied from currentList, and
            // the bound item is left unchanged.
            val items = currentList.toMutableList()
            items[position] = newData

            submitList(items)
            // The listener is called after submitList and gets the updated copy rather than the
            // item that was bound.
            listener.onItemClick(newData, position)
        }
    }
}
