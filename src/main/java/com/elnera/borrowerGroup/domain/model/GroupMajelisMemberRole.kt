/*
 * Lists the roles a member can hold in a group, including EMPTY.
 */
package com.elnera.borrowerGroup.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class GroupMajelisMemberRole {
    LEADER,
    MEMBER,
    EMPTY
}
