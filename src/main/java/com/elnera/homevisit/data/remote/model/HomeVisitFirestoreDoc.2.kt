package com.elnera.homevisit.data.remote.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.domain.model.HomeVisitTask
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.domain.model.CustomerDomain

/**
 * Maps a stored visit to its Firestore document. The paid amount and the reason each go to one of
 * two fields, chosen by payment method. The unused field gets 0 or null.
 */
fun HomeVisitEntity.toFirestoreDoc(): HomeVisitFirestoreDoc {
    val method = installmentType
    // DROP_OUT is written as "DROPOUT"; every other method uses its toStringOrEmpty label.
    val methodLabel = if (method == PaymentMethod.DROP_OUT) "DROPOUT" else PaymentMethod.toStringOrEmpty(method)

    // Only PAR sends the reason to reasonPartial; every other method, PARTIAL included, sends it
    // to reason.
    val nonPartialReason = if (method == PaymentMethod.PAR) null else reason
    val partialReason = if (method == PaymentMethod.PAR) reason else null

    // Only PARTIAL sends the paid amount to paidInstallmentPartial. For example, 150000 paid under
    // PARTIAL gives loanPaid 0 and paidInstallmentPartial 150000.
    val nonPartialPaid = if (method == PaymentMethod.PARTIAL) {
        0
    } else {
        paidInstallment?.toInt().toIntOrZero
    }

    val partialPaid = if (method == PaymentMethod.PARTIAL) {
        paidInstallment?.toInt().toIntOrZero
    } else {
        0
    }

    val radius = this.radius?.toInt()?.let { it or 500 }

    // The targetId given here is always replaced by the copy below, which also sets both reason
    // fields.
    val baseDoc = HomeVisitFirestoreDoc(
        actualDateTime = actualDateTime,
        actualLocation = actualLocation,
        assigneeId = assigneeId,
        borrowerName = borrowerName,
        checkInProblem = checkInProblem,
        frequency = frequency,
        installmentType = methodLabel,
        isLocationMatched = isLocationMatched,
        isPresent = isLocationMatched,
        isPresenceBorrower = isPresence.toBooleanOrFalse,
        loanId = loanId.toIntOrZero,
        isPresenceBorrowerRelative = isPresenceBorrowerRelative.toBooleanOrFalse,
        reasonPAR = parReason.orEmpty(),
        loanPaid = nonPartialPaid,
        paidInstallmentPartial = partialPaid,
        relationName = presenceBorrowerRelative.orEmpty(),
        radius = radius,
        scheduledLocation = scheduleLocation ?: LocationData(0.0, 0.0),
        scheduleId = targetId,
        targetType = targetType.toString(),
        assignmentType = "HOME_VISIT",
        cashOpname = cashOpname.orEmpty(),
        targetId = taskId.toIntOrZero,
        reasonPartnerCondition = validationAddress,
        reasonBusinessCondition = validationBussiness,
        reasonPartnerAbilityToPay = validationAbilityPay,
        paymentMethodRaw = paymentMethod
    )

    // The task id goes to one of two fields depending on whether the visit is a schedule plan
    return baseDoc.copy(
        reason = nonPartialReason,
        reasonPartial = partialReason,
        targetId = if (isSchedulePlan) null else taskId,
        schedulePlanId = if (isSchedulePlan) taskId else null
    )
}

/**
 * Builds the document from a task and its customer. The split of reason, paid amount and task id
 * follows the same rules as the entity mapping.
 */
fun HomeVisitTask.toFirestoreDoc(customer: CustomerDomain): HomeVisitFirestoreDoc {
    val paymentMethodRaw = payload?.paymentMethod.orEmpty()
    // An empty or unmatched name falls back to NONE. valueOf matches enum names exactly, case
    // included, and throws on anything else.
    val paymentMethod = try {
        if (paymentMethodRaw.isEmpty()) PaymentMethod.NONE else PaymentMethod.valueOf(paymentMethodRaw)
    } catch (e: IllegalArgumentException) {
        PaymentMethod.NONE
    }

    val methodLabel = if (paymentMethod == PaymentMethod.DROP_OUT) {
        "DROPOUT"
    } else {
        PaymentMethod.toStringOrEmpty(paymentMethod)
    }

    val nonPartialReason = if (paymentMethod == PaymentMethod.PAR) null else payload?.reason
    val partialReason = if (paymentMethod == PaymentMethod.PAR) payload?.reason else null

    val nonPartialPaid = if (paymentMethod == PaymentMethod.PARTIAL) {
        0
    } else {
        // With no payload the method is NONE, so loanPaid is null here while
        // paidInstallmentPartial is 0.
        payload?.paidInstallment?.toIntOrZero
    }

    val partialPaid = if (paymentMethod == PaymentMethod.PARTIAL) {
        payload?.paidInstallment?.toIntOrZero
    } else {
        0
    }

    val baseDoc = HomeVisitFirestoreDoc(
        actualDateTime = payload?.actualDateTime,
        actualLocation = payload?.actualLocation,
        assigneeId = assigneeId,
        borrowerName = customer.name,
        frequency = payload?.frequency,
        installmentType = methodLabel,
        isPresenceBorrower = payload?.isPresence.toBooleanOrFalse,
        loanId = targetId.toIntOrZero,
        isPresenceBorrowerRelative = payload?.isPresenceBorrowerRelative.toBooleanOrFalse,
        reasonPAR = payload?.reasonPAR.orEmpty(),
        loanPaid = nonPartialPaid,
        paidInstallmentPartial = partialPaid,
        relationName = payload?.presenceBorrowerRelative.orEmpty(),
        finalStatus = finalStatus,
        scheduledLocation = LocationData(scheduledLat.toDoubleOrZero, scheduledLong.toDoubleOrZero),
        scheduleId = targetId,
        targetType = targetType.toString(),
        assignmentType = "HOME_VISIT",
        targetId = id.toIntOrZero,
        reasonPartnerCondition = payload?.reasonPartnerCondition,
        reasonBusinessCondition = payload?.reasonBusinessCondition,
        reasonPartnerAbilityToPay = payload?.reasonPartnersAbilityToPay,
        paymentMethodRaw = payload?.paymentMethod,
        checkInUrl = payload?.checkIn?.url
    )

    // The task id goes to one of two fields depending on whether the visit is a schedule plan
    return baseDoc.copy(
        reason = nonPartialReason,
        reasonPartial = partialReason,
        targetId = if (isSchedulePlan) null else id,
        schedulePlanId = if (isSchedulePlan) id else null
    )
}
