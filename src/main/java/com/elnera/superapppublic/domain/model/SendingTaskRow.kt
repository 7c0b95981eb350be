/*
 * A Parcelable row describing one sending task: its id, type, target type, name, start and end
 * strings, task and sent status, a checked flag, a warning and a cashless flag. Identity fields
 * are read-only, while timing, status, selection and warning are var and can be changed in place.
 * The companion supplies one sample row and a list of three copies of it.
 */
package com.elnera.superapppublic.domain.model

import android.os.Parcelable
import com.elnera.common.data.local.enums.SentStatus
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendingTaskRow(
    val taskId: Int = 0,
    val type: TaskType? = null,
    val targetType: TargetType? = null,
    val name: String = "",
    var startDateTime: String = "",
    var endDateTime: String = "",
    var status: TaskStatus,
    var sentStatus: SentStatus,
    var isChecked: Boolean = false,
    var warning: String = "",
    var isCashless: Boolean = false,
    val documentId: String? = null,
) : Parcelable {
    companion object {
        val dummy = SendingTaskRow(
            taskId = 7238,
            type = TaskType.UK,
            targetType = TargetType.SURVEY,
            name = "Jane Sample",
            startDateTime = "ligula",
            endDateTime = "proin",
            status = TaskStatus.REJECT,
            sentStatus = SentStatus.SENT,
            isChecked = false,
            warning = "molestiae"
        )

        /**
         * Builds three rows from dummy by copy, changing only taskId to 1, 2 and 3; documentId
         * stays null and isCashless stays false.
         */
        val dummies: List<SendingTaskRow> =
            ArrayList<SendingTaskRow>().also {
                for (i in 1..3) it.add(
                    dummy.copy(
                        taskId = i,
                    )
                )
            }
    }
}
