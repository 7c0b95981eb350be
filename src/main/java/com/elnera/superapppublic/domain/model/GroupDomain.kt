/*
 * Holds a group's ids, name, schedule and moderator identity, plus sample instances and a
 * null-safe moderator check.
 */
package com.elnera.superapppublic.domain.model

import com.elnera.common.extensions.isNonZeroLong
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GroupDomain(
    val id: Int,
    val agentId: Int,
    val branchId: Int,
    val name: String,
    val schedule: ScheduleGroupDomain,
    val moderatorCustomerNumber: String,
    val moderatorBorrowerId: Long,
) {
    companion object {
        val dummy = GroupDomain(1, 123, 123, "group", ScheduleGroupDomain.dummy, "", 0)
        val dummies: List<GroupDomain> = (0..5).map {
            GroupDomain(it, it + 10, it + 20, "", ScheduleGroupDomain("", ""), "", it.toLong())
        }
    }
}

/**
 * A set customer number takes precedence, and borrowerId is then ignored; a null customerNumber
 * becomes empty, which never matches. Otherwise the borrower id is compared when isNonZeroLong
 * accepts it, else the result is false.
 */
fun GroupDomain?.isModerator(customerNumber: String?, borrowerId: Long?): Boolean {
    if (this == null) return false

    return if (moderatorCustomerNumber.isNotEmpty()) {
        moderatorCustomerNumber == (customerNumber.orEmpty())
    } else if (moderatorBorrowerId.isNonZeroLong()) {
        moderatorBorrowerId == borrowerId
    } else {
        false
    }
}
