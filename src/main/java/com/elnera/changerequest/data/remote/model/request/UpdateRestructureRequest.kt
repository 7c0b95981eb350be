/*
 * Holds the body of a restructure status update: the new status, an optional validation stage, and
 * approver details in the nested TaskInformation.
 */
package com.elnera.changerequest.data.remote.model.request

import com.elnera.changerequest.helper.ChangeRequestStatus
import com.elnera.changerequest.helper.ChangeRequestValidationStage
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateRestructureRequest(
    val status: ChangeRequestStatus,
    val validationStage: ChangeRequestValidationStage?,
    val taskInformation: TaskInformation
) {
    /**
     * Because description defaults to null, callers may leave it out.
     */
    @Instrumented
    data class TaskInformation(
        val approverId: Int,
        val approverName: String,
        val description: String? = null
    )

    @Instrumented
    companion object {
        /**
         * A fixed instance that marks the task COMPLETED at the APPROVED_AM stage, with no
         * description.
         */
        val dummy = UpdateRestructureRequest(
            status = ChangeRequestStatus.COMPLETED,
            validationStage = ChangeRequestValidationStage.APPROVED_AM,
            taskInformation = TaskInformation(
                approverId = 3303,
                approverName = "Alex Sample",
            )
        )
    }

}
