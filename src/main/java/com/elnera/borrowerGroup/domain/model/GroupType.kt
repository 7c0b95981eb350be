/*
 * Group kinds. The restructure mapper turns NORMAL into GL and splits MODAL by state.
 */
package com.elnera.borrowerGroup.domain.model

enum class GroupType {
    NORMAL, MODAL, NONE
}
