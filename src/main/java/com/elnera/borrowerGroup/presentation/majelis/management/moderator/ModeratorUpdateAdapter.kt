/*
 * Maps group members onto the shared customer-row adapter, which supplies labels, title, subtitle,
 * photo and tag. It also adds single selection on top. selectedPosition holds the chosen row, and
 * getSelectionStatus checks each item's list index against it. A row click reaches the listener
 * only for an eligible row that is not already chosen. The screen then calls setSelectedPosition,
 * which redraws the old and new rows. Members whose isMovingGroup is true are marked not eligible,
 * cannot be clicked and get an extra description.
 */
package com.elnera.borrowerGroup.presentation.majelis.management.moderator

import android.content.Context
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.domain.model.GroupDetailMemberDomain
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

class ModeratorUpdateAdapter(
    authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    listener: BaseFundsItemCustomerAdapter.Listener<GroupDetailMemberDomain>,
    urlConverter: UrlConverter
) : BaseFundsItemCustomerAdapter<GroupDetailMemberDomain>(
    authenticatedFileLoaderHelper, listener, urlConverter
) {

    override fun getLabels(context: Context, data: GroupDetailMemberDomain): List<LabelsDomain> {
        // The label chain adds a title label when the member is the leader, and a status label
        // worked out from stage and memberStatus, with MODAL products flagged. It then adds a
        // late-bill label from oldestBillLateAt and an arrears label from parCount.
        return CustomerLabelUtils.createLabelBuilder(context)
            .addTitleLabel(data.isLeader(), titleTextResId = R.string.K)
            .addOptionalLabel(
                ModalStatusUtils.resolveStatusText(
                    context,
                    data.stage.name,
                    data.memberStatus.name,
                    data.product == CustomerProductType.MODAL
                ),
                ModalStatusUtils.resolveLabelColor(
                    data.stage.name,
                    data.memberStatus.name,
                    data.product == CustomerProductType.MODAL
                )
            )
            .addDpdLabel(data.oldestBillLateAt)
            .addArrearsLabel(data.parCount, R.string.R)
            .getLabels()
    }

    override fun getImageUrl(data: GroupDetailMemberDomain) = data.profilePhotoUrl

    override fun getTitle(data: GroupDetailMemberDomain) = data.memberName

    override fun getEndTagType(data: GroupDetailMemberDomain) =
        if (data.product == CustomerProductType.MODAL) EndTagType.MODAL else EndTagType.NONE

    override fun getSelectionStatus(data: GroupDetailMemberDomain) = when {
        data.isMovingGroup -> SelectionStatus.NOT_ELIGIBLE
        else -> {
            // indexOf matches by equals, so duplicate equal items would all resolve to the first
            // one. For example, with selectedPosition 2, only the item at index 2 gets CHECK.
            val index = currentList.indexOf(data)
            when (index) {
                selectedPosition -> SelectionStatus.CHECK
                else -> SelectionStatus.UNCHECK
            }
        }
    }

    override fun getDescription(context: Context, data: GroupDetailMemberDomain) = when {
        data.isMovingGroup -> CustomerDescription(
            context.getString(R.string.M),
            R.color.f
        )
        else -> null
    }

    /**
     * Only NORMAL products get a subtitle, built from installments paid, tenor and loanId. Every
     * other product gets an empty string.
     */
    override fun getSubtitle(context: Context, data: GroupDetailMemberDomain) = when (data.product) {
        CustomerProductType.NORMAL -> context.getString(
            R.string.c0,
            data.installmentPaidCount,
            data.tenor,
            data.loanId
        )
        else -> ""
    }

    override fun isClickable(data: GroupDetailMemberDomain) = !data.isMovingGroup

    override fun onBindExtra(
        binding: FundsItemCustomerBinding,
        data: GroupDetailMemberDomain,
        position: Int
    ) {
        // The WhatsApp button is hidden here, which is why the screen's onWhatsappClick does
        // nothing.
        binding.btnWhatsapp.setGone()
        binding.root.apply {
            // The left and right padding are replaced with a dimension value, while the top and
            // bottom padding are kept.
            val customPadding =
                context.dimenToPixelSize(R.dimen.b)
            setPadding(
                customPadding,
                paddingTop,
                customPadding,
                paddingBottom
            )
            // This replaces the root's click handling. Clicks on moving members, or on the row
            // already selected, are ignored so the listener does not fire again. The position used
            // is the one captured when the row was bound.
            setOnClickListener {
                if (!data.isMovingGroup && position != selectedPosition) {
                    listener.onItemClick(data, position)
                }
            }
        }
    }

    /**
     * -1 means no row is selected, so no item is CHECK until the first choice.
     */
    private var selectedPosition: Int = -1

    /**
     * For example, going from 1 to 3 redraws rows 1 and 3, and calling again with 3 does nothing.
     * Coming from -1, only the new row is redrawn.
     */
    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val oldPosition = selectedPosition
        selectedPosition = position

        if (oldPosition >= 0) notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
