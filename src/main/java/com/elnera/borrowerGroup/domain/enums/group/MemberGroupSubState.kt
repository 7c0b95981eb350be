package com.elnera.borrowerGroup.domain.enums.group

enum class MemberGroupSubState(val state: String) {
    /**
     * Strings equal the constant names, except EMPTY, which uses an empty string.
     */
    APPROVED("APPROVED"), PENDING("PENDING"), SUBMITTED("SUBMITTED"), REJECTED("REJECTED"), EMPTY("")
}
