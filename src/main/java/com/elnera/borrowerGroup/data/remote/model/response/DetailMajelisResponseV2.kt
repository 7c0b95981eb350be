/*
 * Holds one group's detail record as Gson fills it from JSON, with every field nullable.
 * getListTags turns the raw tag strings into GroupTags values. getDummy builds a random sample
 * record and its member list, deriving most values from a single random id.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.elnera.borrowerGroup.data.local.enums.GroupTags
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.abs
import kotlin.random.Random

@Instrumented
data class DetailMajelisResponseV2(
    @SerializedName("groupMembers") val groupMembers: List<GroupMemberResponse>? = null,
    @SerializedName("branchId") val branchId: Int? = null,
    @SerializedName("scheduleTime") val scheduleTime: String? = null,
    @SerializedName("agentId") val agentId: Int? = null,
    @SerializedName("agentName") val agentName: String? = null,
    @SerializedName("lng") val lng: String? = null,
    @SerializedName("geopoint") val geopoint: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("groupName") val groupName: String? = null,
    @SerializedName("minUkApprovals") val minUkApprovals: Int? = null,
    @SerializedName("scheduleDay") val scheduleDay: String? = null,
    @SerializedName("minMembers") val minMembers: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("totalMitra") val totalMitra: Int? = null,
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("agentReassignedAt") val reAssignAt: String? = null,
) {

    /**
     * Uppercases each tag and looks it up by exact enum constant name. A blank tag or a name with
     * no matching constant becomes OTHER, so a tag yields a value rather than an exception. For
     * example, "Digital" becomes DIGITAL only if GroupTags declares that constant. A null tags
     * list gives an empty list.
     */
    fun getListTags(): List<GroupTags> {
        val listTags = tags?.map {
            // Gson can put null elements into a List<String> despite the non-null element type, so
            // the elvis turns them into "" and they map to OTHER.
            val safeTag = (it ?: "").uppercase()

            try {
                if (safeTag.isNotEmpty()) {
                    GroupTags.valueOf(safeTag)
                } else {
                    GroupTags.OTHER
                }
            } catch (_: IllegalArgumentException) {
                GroupTags.OTHER  // Map unknown values to OTHER
            }
        } ?: emptyList()

        return listTags
    }

    companion object {
        /**
         * Any argument left null is filled with a random or derived value. memberCount sets how
         * many members are built: index 0 is the LEADER and the rest are MEMBERs, and 0 gives an
         * empty list.
         */
        fun getDummy(
            type: String? = null,
            minMembers: Int? = null,
            minUkApprovals: Int? = null,
            state: String? = null,
            memberCount: Int = 2,
        ): DetailMajelisResponseV2 {
            // Coordinates, phone, ids and names are derived from this one number. For example, id
            // 5 gives lat "40.5125" and lng "-74.50".
            val dummyGroupId = abs(Random.nextInt())
            val dummyLat = "${40}.${dummyGroupId + 7120}"
            val dummyLng = "-74.${dummyGroupId}0"

            // nextInt(3, 5) excludes the upper bound, so the default is 3 or 4.
            val dummyMinMembers = minMembers ?: Random.nextInt(3, 5)
            // The index is drawn from 0 until dummyGroupId, then taken modulo 4 to fit these four
            // statuses. The > 0 check avoids Random.nextInt(0), which throws.
            val memberStatuses = listOf("UK INPROCESS", "APPROVED", "PENDING", "SUBMITTED")
            // All dummy members share the same status
            val statusIndex = if (dummyGroupId > 0) Random.nextInt(dummyGroupId) % 4 else 0
            // The default is minMembers or minMembers + 1, so it is never below the member
            // minimum.
            val dummyMinUkApprovals =
                minUkApprovals ?: Random.nextInt(dummyMinMembers, dummyMinMembers + 2)

            // Dummy group members
            val groupMembers = List(memberCount) { index ->
                GroupMemberResponse(
                    if (index == 0) "LEADER" else "MEMBER",
                    dummyLng,
                    dummyGroupId,
                    "Member $index",
                    "CUST_${dummyGroupId}_${index}",
                    "https://example.com/profile/member$dummyGroupId.jpg",
                    "2025-04-01T10:00:00Z",
                    "+12345678$dummyGroupId",
                    memberStatuses.get(statusIndex),
                    "2025-04-01T09:00:00Z",
                    1,
                    dummyLat,
                    "2025-04-10T14:00:00Z",
                    listOf("ACTIVE", "REJECTED", "INVITED").get(dummyGroupId % 3)
                )
            }

            // type, scheduleDay and state pick from their lists by id modulo the list size. For
            // example, id 7 gives MODAL (7 % 2 = 1), "rabu" (7 % 5 = 2) and ACTIVE (7 % 3 = 1).
            return DetailMajelisResponseV2(
                groupMembers = groupMembers,
                branchId = dummyGroupId + 2000,
                scheduleTime = "10:00 - 11:00",
                agentId = dummyGroupId + 1000,
                agentName = null,
                lng = dummyLng,
                geopoint = "$dummyLat,$dummyLng",
                type = type ?: listOf("NORMAL", "MODAL").get(dummyGroupId % 2),
                tags = listOf("Digital", "Conventional"),
                createdAt = "2025-04-14T08:00:00Z",
                groupName = "Group #$dummyGroupId",
                minUkApprovals = dummyMinUkApprovals,
                scheduleDay = listOf("senin", "selasa", "rabu", "kamis", "jumat").get(dummyGroupId % 5),
                minMembers = dummyMinMembers,
                id = dummyGroupId,
                state = state ?: listOf("PENDING", "ACTIVE", "ARCHIVED").get(dummyGroupId % 3),
                totalMitra = null,
                lat = dummyLat,
                updatedAt = "2025-04-14T09:00:00Z",
                reAssignAt = null
            )
        }
    }
}
