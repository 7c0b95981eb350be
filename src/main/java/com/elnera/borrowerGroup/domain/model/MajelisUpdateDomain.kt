/*
 * Parcelable model of a group's schedule update, holding the group id, meeting day and time text,
 * and member list.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
@Instrumented
data class MajelisUpdateDomain(
    val groupId: Int,
    val scheduleDay: String,
    val scheduleTime: String,
    val groupMembers: List<GroupMemberDomain>
): Parcelable {
    /**
     * An instance method, so a receiver is needed; it returns fixed sample values and ignores the
     * receiver's fields.
     */
    fun dummy() : MajelisUpdateDomain {
       return MajelisUpdateDomain(
           groupId = 0,
           scheduleDay = "Senin",
           scheduleTime = "9:00 - 10:00",
           groupMembers = listOf()
       )
    }
}
