/*
 * Stores a cash opname task as a Room entity keyed by taskId and converts it into a
 * CashOpnameRequest. The Gson SerializedName annotations fix the JSON names of taskId and
 * cashOpnameDetails. taskType has no such annotation, and both it and the detail list may be null.
 */
package com.elnera.repaymentPublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.toIntOrZero
import com.elnera.repaymentPublic.data.remote.model.request.CashOpnameRequest
import com.elnera.repaymentPublic.domain.model.CashOpnameDetail
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class CashOpname(
    @PrimaryKey
    @SerializedName("taskId")
    var taskId: Int,
    @SerializedName("cashOpnameDetails")
    var cashOpnameDetails: List<CashOpnameDetail>? = null,
    var taskType: TaskType? = null,
) {
    /**
     * If cashOpnameDetails is null, cashOpname becomes an empty list rather than null. Each detail
     * is converted by its own toRequest.
     */
    fun toRequest(): CashOpnameRequest {
        return CashOpnameRequest(
            taskId = taskId.toIntOrZero(),
            cashOpname = cashOpnameDetails?.map { it.toRequest() } ?: emptyList()
        )
    }
}
