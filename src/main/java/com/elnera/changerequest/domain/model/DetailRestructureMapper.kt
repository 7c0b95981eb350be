@file:JvmName("DetailRestructureKt")

package com.elnera.changerequest.domain.model

import com.elnera.changerequest.data.remote.model.response.CustomerRestructureResponse
import com.elnera.changerequest.data.remote.model.response.GroupRestructureResponse.Companion.toDomain
import com.elnera.changerequest.data.remote.model.response.RestructureResponse
import com.elnera.changerequest.data.remote.model.response.TaskCRResponse
import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
fun CustomerRestructureResponse.toDomain(): MemberRestructure {
    return MemberRestructure(
        loanId = loanId.toIntOrZero(),
        customerName = customerName.orEmpty(),
        customerNumber = customerNumber.orEmpty(),
        paidFrequency = paidFrequency.toIntOrZero(),
        tenor = tenor.toIntOrZero(),
        totalPAR = totalPAR.toIntOrZero(),
        photoClientUrl = photoClientUrl.orEmpty(),
        product = try {
            // Uppercasing lets a lowercase name such as "normal" match the NORMAL constant; a
            // blank or absent product maps to NONE without calling valueOf.
            val product = this.product.orEmpty().uppercase()
            if (product.isNotEmpty()) CustomerProductType.valueOf(product) else CustomerProductType.NONE
        } catch (e: IllegalArgumentException) {
            // Unknown product names fall back to NONE
            CustomerProductType.NONE
        },
        role = customerRole.orEmpty(),
    )
}

@Instrumented
fun TaskCRResponse<RestructureResponse>.toDomain(): DetailRestructure {
    // Any missing nested part falls back to a default, so a response without task information
    // still maps: empty names, no members and unnamed groups.
    return DetailRestructure(
        taskId = id.toIntOrZero(),
        status = status ?: ChangeRequestStatus.PENDING,
        requestorName = taskInformation?.requestorName.orEmpty(),
        approverName = taskInformation?.approverName.orEmpty(),
        description = taskInformation?.description,
        members = taskInformation?.customers?.map {
            // Resolves to the customer mapper above; a null task information or customer list
            // gives an empty list through orEmpty.
            it.toDomain()
        }.orEmpty(),
        oldGroup = taskInformation?.oldGroup?.toDomain() ?: GroupRestructure(),
        newGroup = taskInformation?.newGroup?.toDomain() ?: GroupRestructure(),
        createdAt = createdAt.orEmpty(),
        updatedAt = updatedAt.orEmpty(),
        reason = taskInformation?.reason.orEmpty(),
    )
}
