/*
 * Holds the detail fields of a monitoring task and maps a DetailMonusModel entity into it through
 * a companion extension. The mapping turns each null text field into an empty string, so in mapped
 * values only type can still be null.
 */
package com.elnera.monitoring.domain.model

import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.monitoring.data.local.entity.DetailMonusModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class DetailMonus(
    val taskId: Int? = null,
    val type: TaskType? = null,
    val borrowerName: String? = null,
    val startDateTime: String? = null,
    val endDateTime: String? = null,
    val plafond: String? = null,
    val homeAddress: String? = null,
    val bussinessAddress: String? = null,
    val groupName: String? = null,
    val parCount: Int = 0
){

    companion object {

        /**
         * taskId and parCount go through toIntOrZero, and type is copied unchanged. Because this
         * extension is declared inside the companion, callers need the companion in scope or an
         * explicit import to use it.
         */
        fun DetailMonusModel.toDomain() =
            DetailMonus(
                taskId = taskId.toIntOrZero(),
                type = type,
                borrowerName = borrowerName ?: "",
                startDateTime = startDateTime ?: "",
                endDateTime = endDateTime ?: "",
                plafond = plafond ?: "",
                homeAddress = homeAddress ?: "",
                bussinessAddress = bussinessAddress ?: "",
                groupName = groupName ?: "",
                parCount = parCount.toIntOrZero()
            )
    }
}
