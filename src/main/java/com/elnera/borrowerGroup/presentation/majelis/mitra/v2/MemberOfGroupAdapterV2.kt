/*
 * Maps group member records onto the fields a generic customer-list adapter renders: title,
 * subtitle, photo, phone, trailing tag, labels and an optional description. The subtitle and the
 * end tag use the same ordered checks: NORMAL product first, then loanId 0, then everything else.
 * Because of this, a WhatsApp tag always comes with the phone number as the subtitle. Row clicks
 * go to the listener passed in.
 */
package com.elnera.borrowerGroup.presentation.majelis.mitra.v2

import android.content.Context
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupRole
import com.elnera.borrowerGroup.domain.enums.group.MemberGroupStage
import com.elnera.borrowerGroup.domain.model.GroupDetailMemberDomain
import com.elnera.borrowerGroup.utils.ModalStatusUtils
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.ui.adapter.CustomerDescription
import com.elnera.common.ui.adapter.EndTagType
import com.elnera.common.ui.utils.CustomerLabelUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.superapppublic.domain.enums.CustomerProductType

class MemberOfGroupAdapterV2(
    authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    listener: BaseFundsItemCustomerAdapter.Listener<GroupDetailMemberDomain>,
    urlConverter: UrlConverter
) : BaseFundsItemCustomerAdapter<GroupDetailMemberDomain>(authenticatedFileLoaderHelper, listener, urlConverter) {

    override fun getTitle(data: GroupDetailMemberDomain): String = data.memberName

    override fun getSubtitle(
        context: Context,
        data: GroupDetailMemberDomain
    ): String = when {
        // NORMAL members show installments paid over tenor; for example, 3 paid of 12 gives
        // "3/12".
        data.product == CustomerProductType.NORMAL -> {
            "${data.installmentPaidCount}/${data.tenor}"
        }
        // Non-NORMAL members with loanId 0 show their phone; all others get an empty subtitle.
        data.loanId == 0 -> {
            data.memberPhone
        }
        else -> ""
    }

    override fun getPhoneNumber(data: GroupDetailMemberDomain): String = data.memberPhone

    override fun getImageUrl(data: GroupDetailMemberDomain): String = data.profilePhotoUrl

    /**
     * Order matters: a NORMAL member with loanId 0 gets NONE rather than WHATSAPP, because the
     * product is checked first.
     */
    override fun getEndTagType(data: GroupDetailMemberDomain): EndTagType = when {
        data.product == CustomerProductType.NORMAL -> EndTagType.NONE
        data.loanId == 0 -> EndTagType.WHATSAPP
        else -> EndTagType.MODAL
    }

    override fun getLabels(context: Context, data: GroupDetailMemberDomain): List<LabelsDomain> {
        // Labels are built in a fixed order: the leader title (flagged by the LEADER role), the
        // stage/status label, the arrears count, then days past due from the oldest late bill.
        return CustomerLabelUtils
            .createLabelBuilder(context)
            .addTitleLabel(
                isTitled = data.role == MemberGroupRole.LEADER,
                titleTextResId = R.string.leader
            )
            .addOptionalLabel(
                text = ModalStatusUtils.resolveStatusText(
                    context,
                    data.stage.name,
                    data.memberStatus.name,
                    data.product == CustomerProductType.MODAL,
                ),
                color = ModalStatusUtils.resolveLabelColor(
                    data.stage.name,
                    data.memberStatus.name,
                    data.product == CustomerProductType.MODAL,
                ),
            )
            .addArrearsLabel(data.parCount, R.string.par_count)
            .addDpdLabel(data.oldestBillLateAt)
            .getLabels()
    }

    override fun getDescription(
        context: Context,
        data: GroupDetailMemberDomain
    ): CustomerDescription? {
        // No description is shown when stageDescription is empty.
        if (data.stageDescription.isEmpty()) return null
        return CustomerDescription(
            text = data.stageDescription,
            colorId = if (data.stage == MemberGroupStage.RESURVEY) {
                R.color.resurvey
            } else {
                data.memberStatus.getColorId()
            }
        )
    }
}
