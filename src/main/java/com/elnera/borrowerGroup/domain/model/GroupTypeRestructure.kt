/*
 * GL for normal groups, MODAL_ACTIVE for active modal groups, MODAL_INACTIVE for every other case.
 */
package com.elnera.borrowerGroup.domain.model

enum class GroupTypeRestructure {
    GL, MODAL_ACTIVE, MODAL_INACTIVE
}
