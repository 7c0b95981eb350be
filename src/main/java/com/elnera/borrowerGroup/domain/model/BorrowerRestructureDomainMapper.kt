/*
 * Converts a group-detail member into a restructure row, turning its numeric string fields into
 * Ints with toIntOrZero and passing an empty name through nonEmptyOrDash. JvmName gives Java
 * callers the class BorrowerRestructureDomainKt.
 */
@file:JvmName("BorrowerRestructureDomainKt")

package com.elnera.borrowerGroup.domain.model

import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.ui.adapter.SelectionStatus

/**
 * The role enum's name is uppercased to suit the "LEADER" and "MEMBER" checks. Members with
 * isMovingGroup true start as NOT_ELIGIBLE, and all others start as UNCHECK.
 */
fun GroupDetailMemberDomain.toBorrowerRestructureDomain() = BorrowerRestructureDomain(
    photoClientUrl = this.profilePhotoUrl,
    loanId = this.loanId.toIntOrZero(),
    borrowerName = this.memberName.nonEmptyOrDash(),
    parCount = this.parCount.toIntOrZero(),
    tenor = this.tenor.toIntOrZero(),
    installmentPaidCount = this.installmentPaidCount.toIntOrZero(),
    selectionStatus = if (this.isMovingGroup.isTrue()) SelectionStatus.NOT_ELIGIBLE else SelectionStatus.UNCHECK,
    product = this.product,
    customerNumber = this.customerNumber,
    role = this.role.name.uppercase(),
    status = this.memberStatus,
    oldestBillLateAt = this.oldestBillLateAt,
    stage = this.stage
)
