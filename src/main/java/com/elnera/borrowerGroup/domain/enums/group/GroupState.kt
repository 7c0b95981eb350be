/*
 * Enumerates group states, each carrying a string value in state.
 */
package com.elnera.borrowerGroup.domain.enums.group

enum class GroupState(val state: String){
    ACTIVE("ACTIVE"),
    PENDING("PENDING"),
    EMPTY("")
}
