/*
 * Builds a HomeVisitTaskResult from either of two task record shapes, filling each missing value
 * with zero, false or an empty string. Both mappers pass their amounts through installmentValue,
 * so the paid amount is the partial one only for PARTIAL installments. The file is exposed to Java
 * as HomeVisitTaskResultKt.
 */
@file:JvmName("HomeVisitTaskResultKt")

package com.elnera.homevisit.domain.model

import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.data.firestore.model.HomeVisitPayload
import com.elnera.homevisit.data.remote.model.HomeVisitFirestoreDoc
import com.elnera.repaymentPublic.data.local.enums.PaymentMethod
import com.elnera.superapppublic.data.model.TaskFirestore
import com.google.gson.JsonObject

// Uses the partial amount when the installment type is PARTIAL, otherwise the other amount.
fun installmentValue(
    installmentType: String,
    otherValue: Int,
    partialValue: Int
): Int {
    // The type must exactly match the uppercased display name, so a type in any other case falls
    // back to otherValue.
    val partialName = PaymentMethod.PARTIAL.displayName.uppercase()
    return if (installmentType == partialName)
        partialValue
    else
        otherValue
}

/**
 * For example, taskId null, type "" and paidInstallment "5" give a result of 0, false, 5 and "".
 */
fun HomeVisitFirestoreDoc.toHomeVisitTaskResult(): HomeVisitTaskResult {
    return HomeVisitTaskResult(
        taskId = this.taskId ?: 0,
        isPresence = this.isPresence ?: false,
        paidInstallment = installmentValue(
            this.installmentType.orEmpty(),
            this.paidInstallment.toIntOrZero(),
            this.partialInstallment.toIntOrZero()
        ),
        installmentType = this.installmentType.orEmpty()
    )
}

fun TaskFirestore<HomeVisitPayload, JsonObject>?.toHomeVisitTaskResult(): HomeVisitTaskResult {
    // A null task gives the all-default result: 0, false, 0 and "".
    if (this == null) return HomeVisitTaskResult()

    val payload = this.payload

    // The payload may be null, and then each field takes its default value.
    return HomeVisitTaskResult(
        taskId = this.id.toIntOrZero(),
        isPresence = payload?.isPresence.toBooleanOrFalse(),
        paidInstallment = installmentValue(
            payload?.installmentType.orEmpty(),
            payload?.paidInstallment.toIntOrZero(),
            payload?.partialInstallment.toIntOrZero()
        ),
        installmentType = payload?.installmentType.orEmpty()
    )
}
