/*
 * Enumerates member states in a group, each carrying a string value in state.
 */
package com.elnera.borrowerGroup.domain.enums.group

enum class MemberGroupState(val state: String) {
    ACTIVE("ACTIVE"), ACCEPTED("ACCEPTED"), INVITED("INVITED"), REJECTED("REJECTED"), EMPTY("")
}
