/*
 * Option with a mutable isSelected flag; labelText just returns label.
 */
package com.elnera.common.domain.model

data class SelectFieldItem(
    val label: String,
    var isSelected: Boolean = false
) {
    val labelText: String
        get() = label
}
