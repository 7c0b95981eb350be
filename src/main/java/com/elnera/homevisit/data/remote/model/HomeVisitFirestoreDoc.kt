/*
 * Turns home-visit data into the document shape stored in Firestore for each visit.
 * HomeVisitFirestoreDoc is the record Firestore's object mapper reads and writes, and two
 * extension functions fill it: one from a stored HomeVisitEntity, one from a HomeVisitTask with
 * its CustomerDomain. Each first settles a payment method, which picks the label for
 * installmentType, which of reason or reasonPartial gets the reason, and which of paidInstallment
 * or partialInstallment gets the amount. Each then builds a base document and copies it, putting
 * the task id into targetId or schedulePlanId by isSchedulePlan. Both always write taskType
 * "HOME_VISIT" and copy the source's targetId into scheduleId.
 */
package com.elnera.homevisit.data.remote.model

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.data.local.entity.HomeVisitEntity
import com.elnera.homevisit.domain.model.HomeVisitTask
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod.Companion.toStringOrEmpty
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.google.firebase.firestore.PropertyName
import com.newrelic.agent.android.instrumentation.Instrumented


/**
 * Every field is a nullable var with a default, so Firestore's mapper can build the object with
 * the no-argument constructor and fill it through setters. Setting PropertyName on both getter and
 * setter fixes the stored key. This matters for the Boolean fields named with an "is" prefix:
 * Firestore's bean naming would otherwise drop the prefix from the isX getter and setX setter and
 * store, for example, "locationMatched".
 */
@Instrumented
data class HomeVisitFirestoreDoc(
    @get:PropertyName("actualDateTime")
    @set:PropertyName("actualDateTime")
    var actualDateTime: String? = null,

    @get:PropertyName("actualLocation")
    @set:PropertyName("actualLocation")
    var actualLocation: LocationData? = null,

    @get:PropertyName("assigneeId")
    @set:PropertyName("assigneeId")
    var assigneeId: Int? = null,

    @get:PropertyName("customerNumber")
    @set:PropertyName("customerNumber")
    var customerNumber: String? = null,

    @get:PropertyName("borrowerName")
    @set:PropertyName("borrowerName")
    var borrowerName: String? = null,

    @get:PropertyName("checkInProblem")
    @set:PropertyName("checkInProblem")
    var checkInProblem: String? = null,

    @get:PropertyName("frequency")
    @set:PropertyName("frequency")
    var frequency: Int? = null,

    @get:PropertyName("installmentType")
    @set:PropertyName("installmentType")
    var installmentType: String? = null,

    @get:PropertyName("isLocationMatched")
    @set:PropertyName("isLocationMatched")
    var isLocationMatched: Boolean? = null,

    @get:PropertyName("isCheckInSucceed")
    @set:PropertyName("isCheckInSucceed")
    var isCheckInSucceed: Boolean? = null,

    @get:PropertyName("isPresence")
    @set:PropertyName("isPresence")
    var isPresence: Boolean? = null,

    @get:PropertyName("loanId")
    @set:PropertyName("loanId")
    var loanId: Int? = null,

    @get:PropertyName("isPresenceBorrowerRelative")
    @set:PropertyName("isPresenceBorrowerRelative")
    var isPresenceBorrowerRelative: Boolean? = null,

    @get:PropertyName("reasonLastPAR")
    @set:PropertyName("reasonLastPAR")
    var reasonLastPAR: String? = null,

    @get:PropertyName("reason")
    @set:PropertyName("reason")
    var reason: String? = null,

    @get:PropertyName("reasonPAR")
    @set:PropertyName("reasonPAR")
    var reasonPAR: String? = null,

    @get:PropertyName("message")
    @set:PropertyName("message")
    var message: String? = null,

    @get:PropertyName("paidInstallment")
    @set:PropertyName("paidInstallment")
    var paidInstallment: Int? = null,

    @get:PropertyName("partialInstallment")
    @set:PropertyName("partialInstallment")
    var partialInstallment: Int? = null,

    @get:PropertyName("presenceBorrowerRelative")
    @set:PropertyName("presenceBorrowerRelative")
    var presenceBorrowerRelative: String? = null,

    @get:PropertyName("radius")
    @set:PropertyName("radius")
    var radius: Int? = null,

    @get:PropertyName("status")
    @set:PropertyName("status")
    var status: TaskStatus? = null,

    @get:PropertyName("scheduledLocation")
    @set:PropertyName("scheduledLocation")
    var scheduledLocation: LocationData? = null,

    @get:PropertyName("targetId")
    @set:PropertyName("targetId")
    var targetId: Int? = null,

    @get:PropertyName("targetType")
    @set:PropertyName("targetType")
    var targetType: String? = null,

    @get:PropertyName("taskType")
    @set:PropertyName("taskType")
    var taskType: String? = null,

    @get:PropertyName("cashOpname")
    @set:PropertyName("cashOpname")
    var cashOpname: List<HomeVisitOpname>? = null,

    @get:PropertyName("taskId")
    @set:PropertyName("taskId")
    var taskId: Int? = null,

    @get:PropertyName("scheduleId")
    @set:PropertyName("scheduleId")
    var scheduleId: Int? = null,

    @get:PropertyName("branchId")
    @set:PropertyName("branchId")
    var branchId: Int? = null,

    @get:PropertyName("reasonPartnerCondition")
    @set:PropertyName("reasonPartnerCondition")
    var reasonPartnerCondition: String? = null,

    @get:PropertyName("reasonBusinessCondition")
    @set:PropertyName("reasonBusinessCondition")
    var reasonBusinessCondition: String? = null,

    @get:PropertyName("reasonPartnersAbilityToPay")
    @set:PropertyName("reasonPartnersAbilityToPay")
    var reasonPartnersAbilityToPay: String? = null,

    @get:PropertyName("sendAt")
    @set:PropertyName("sendAt")
    var sendAt: String? = null,

    @get:PropertyName("paymentMethod")
    @set:PropertyName("paymentMethod")
    var paymentMethod: String? = null,

    @get:PropertyName("photoUrl")
    @set:PropertyName("photoUrl")
    var photoUrl: String? = null,

    @get:PropertyName("isPresent")
    @set:PropertyName("isPresent")
    var isPresent: Boolean? = null,

    @get:PropertyName("reasonPartial")
    @set:PropertyName("reasonPartial")
    var reasonPartial: String? = null,

    @get:PropertyName("schedulePlanId")
    @set:PropertyName("schedulePlanId")
    var schedulePlanId: Int? = null,

    @get:PropertyName("checkInUrl")
    @set:PropertyName("checkInUrl")
    var checkInUrl: String? = null
)

/**
 * Maps a stored visit to its Firestore document. The paid amount and the reason each go to one of
 * two fields, chosen by payment method. The unused field gets 0 or null.
 */
fun HomeVisitEntity.toFirestoreDoc(): HomeVisitFirestoreDoc {
    // The entity's installmentType holds the PaymentMethod that drives every branch below; any
    // value other than DROP_OUT, PAR or PARTIAL takes the default branches. Unlike the task
    // mapping, this one also carries checkInProblem, cashOpname and radius. It copies
    // isLocationMatched into both isLocationMatched and isPresent, and falls back to a 0.0, 0.0
    // scheduled location.
    val method = installmentType
    // DROP_OUT is written as "DROPOUT"; every other method uses its toStringOrEmpty label.
    val methodLabel = if (method == PaymentMethod.DROP_OUT) "DROPOUT" else method.toStringOrEmpty()

    // Only PAR sends the reason to reasonPartial; every other method, PARTIAL included, sends it
    // to reason.
    val nonPartialReason = if (method == PaymentMethod.PAR) null else reason
    // The two reason values are never both set: PAR puts the reason only in partialReason, and
    // every other method puts it only in nonPartialReason.
    val partialReason = if (method == PaymentMethod.PAR) reason else null

    // Only PARTIAL sends the paid amount to paidInstallmentPartial. For example, 150000 paid under
    // PARTIAL gives loanPaid 0 and paidInstallmentPartial 150000.
    val nonPartialPaid = if (method == PaymentMethod.PARTIAL) {
        0
    } else {
        // toInt narrows the stored amount to the Int the document field takes. The call chain ends
        // in toIntOrZero, so here a missing amount is sent as 0. The task mapping below can leave
        // it null instead.
        paidInstallment?.toInt().toIntOrZero()
    }

    // This mirrors nonPartialPaid, so exactly one of the two document fields carries the amount
    // and the other is 0. For example, 75000 paid under PAR gives paidInstallment 75000 and
    // partialInstallment 0.
    val partialPaid = if (method == PaymentMethod.PARTIAL) {
        paidInstallment?.toInt().toIntOrZero()
    } else {
        // Zeroing rather than nulling the unused field means Firestore always receives both amount
        // keys with numbers.
        0
    }

    // A visit without a stored radius gets the default 500.
    val radius = this.radius?.toInt() ?: 500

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
        isPresence = isPresence.toBooleanOrFalse(),
        loanId = loanId.toIntOrZero(),
        isPresenceBorrowerRelative = isPresenceBorrowerRelative.toBooleanOrFalse(),
        reasonPAR = parReason.orEmpty(),
        paidInstallment = nonPartialPaid,
        partialInstallment = partialPaid,
        presenceBorrowerRelative = presenceBorrowerRelative.orEmpty(),
        radius = radius,
        scheduledLocation = scheduleLocation ?: LocationData(0.0, 0.0),
        scheduleId = targetId,
        targetType = targetType.toString(),
        taskType = "HOME_VISIT",
        cashOpname = cashOpname.orEmpty(),
        targetId = taskId.toIntOrZero(),
        reasonPartnerCondition = validationAddress,
        reasonBusinessCondition = validationBussiness,
        reasonPartnersAbilityToPay = validationAbilityPay,
        paymentMethod = paymentMethod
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
    // orEmpty collapses a missing payload and a missing method name into the same empty string,
    // which the next step maps to NONE.
    val paymentMethodRaw = payload?.paymentMethod.orEmpty()
    // An empty or unmatched name falls back to NONE. valueOf matches enum names exactly, case
    // included, and throws on anything else.
    val paymentMethod = try {
        if (paymentMethodRaw.isEmpty()) PaymentMethod.NONE else PaymentMethod.valueOf(paymentMethodRaw)
    } catch (e: IllegalArgumentException) {
        // Only IllegalArgumentException is caught, which is what valueOf throws for an unknown
        // name. For example, "PARTIAL" gives PARTIAL, while "Partial" gives NONE, and the mapping
        // goes on with the default branches.
        PaymentMethod.NONE
    }

    // This uses the same labels as the entity mapping, so both sources write the same
    // installmentType text; a NONE from the fallback is written with its own toStringOrEmpty
    // label.
    val methodLabel = if (paymentMethod == PaymentMethod.DROP_OUT) {
        "DROPOUT"
    } else {
        paymentMethod.toStringOrEmpty()
    }

    // Without a payload both reason values are null. With a payload, PAR routes the reason to
    // reasonPartial and every other method routes it to reason.
    val nonPartialReason = if (paymentMethod == PaymentMethod.PAR) null else payload?.reason
    val partialReason = if (paymentMethod == PaymentMethod.PAR) payload?.reason else null

    // For example, a payload with PARTIAL and 200000 gives paidInstallment 0 and
    // partialInstallment 200000.
    val nonPartialPaid = if (paymentMethod == PaymentMethod.PARTIAL) {
        0
    } else {
        // With no payload the method is NONE, so loanPaid is null here while
        // paidInstallmentPartial is 0.
        payload?.paidInstallment?.toIntOrZero()
    }

    val partialPaid = if (paymentMethod == PaymentMethod.PARTIAL) {
        // The safe call before toIntOrZero skips the conversion when the payload has no amount, so
        // a PARTIAL visit without an amount sends partialInstallment as null, not 0.
        payload?.paidInstallment?.toIntOrZero()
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
        isPresence = payload?.isPresence.toBooleanOrFalse(),
        loanId = targetId.toIntOrZero(),
        isPresenceBorrowerRelative = payload?.isPresenceBorrowerRelative.toBooleanOrFalse(),
        reasonPAR = payload?.reasonPAR.orEmpty(),
        paidInstallment = nonPartialPaid,
        partialInstallment = partialPaid,
        presenceBorrowerRelative = payload?.presenceBorrowerRelative.orEmpty(),
        status = finalStatus,
        scheduledLocation = LocationData(scheduledLat.toDoubleOrZero(), scheduledLong.toDoubleOrZero()),
        scheduleId = targetId,
        targetType = targetType.toString(),
        taskType = "HOME_VISIT",
        targetId = id.toIntOrZero(),
        reasonPartnerCondition = payload?.reasonPartnerCondition,
        reasonBusinessCondition = payload?.reasonBusinessCondition,
        reasonPartnersAbilityToPay = payload?.reasonPartnersAbilityToPay,
        paymentMethod = payload?.paymentMethodOption,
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
