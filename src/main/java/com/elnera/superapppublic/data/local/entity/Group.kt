/*
 * Stores a group as a Room entity keyed by id; every field has a default, so Group() builds an
 * instance with id 0 and all else null, and Serializable lets it be passed whole.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

@Entity
@Instrumented
data class Group(
    @PrimaryKey
    var id: Int = 0,
    var name: String? = null,
    var scheduleDay: String? = null,
    var scheduleTime: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var createdAt: String? = null,
    var updatedAt: String? = null,
    var deletedAt: String? = null,
    var type: String? = null,
    var moderatorId: Long? = null,
    var members: List<Int>? = null,
    var agentId: Int? = null,
    var status: String? = null,
    var moderatorName: String? = null
) : Serializable {
    companion object {
        val dummy = Group()
        /**
         * Copies the all-default dummy three times, giving ids 1, 2 and 3 with every other field
         * still null.
         */
        val dummies = (1..3).map { dummy.copy(id = it) }
    }
}
