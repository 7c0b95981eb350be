/*
 * Room row for a notification with mutable, nullable fields; the companion builds placeholder rows
 * from the defaults.
 */
package com.elnera.superapp.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class NotificationEntity(
    @PrimaryKey var id: Int? = 0,
    var title: String? = "",
    var description: String? = "",
    var date: String? = "",
    var isRead: Boolean? = false,
    var taskType: String? = ""
){
    companion object {
        /**
         * Every field is at its default: id 0, empty strings and isRead false.
         */
        val dummy = NotificationEntity()

        // Built once: copies of the dummy with ids 1 to 3
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
