/*
 * Sort options, each carrying the string used as its sort key.
 */
package com.elnera.borrowerGroup.domain.model

enum class GroupSortBy(val value: String) {
    NONE(""),
    REASSIGN("agentReassignedAt"),
}
