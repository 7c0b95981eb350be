/*
 * Converts a domain loan into the surprise-visit UI model. The plafond is formatted as integer
 * currency, the ISO disbursement date as a short date, and the other fields are copied unchanged.
 */
package com.elnera.surprisevisit.presentation.model

import com.elnera.common.helper.DisplayHelper
import com.elnera.monitoringpublic.domain.model.MonusLoanDomain

fun MonusLoanDomain.toSvPostDisbUiModel(): SvPostDisbUiModel {
    return SvPostDisbUiModel(
        plafond = DisplayHelper.formatCurrencyInteger(this.plafond),
        loanId = this.loanId,
        borrowerName = this.borrowerName,
        groupName = this.groupName,
        phoneNumber = this.phoneNumber,
        disbursementDate = with(DisplayHelper) { disbursementDate.formatShortDateFromIso() }
    )
}
