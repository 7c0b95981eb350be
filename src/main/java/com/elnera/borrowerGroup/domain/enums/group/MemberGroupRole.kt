/*
 * Roles a member can hold in a group, plus EMPTY.
 */
package com.elnera.borrowerGroup.domain.enums.group

enum class MemberGroupRole{
    LEADER, MEMBER, EMPTY
}
