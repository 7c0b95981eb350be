/*
 * Lists the two product kinds, each carrying a fixed text value.
 */
package com.elnera.sosialisasi.data.local.enums

enum class ProductType(val value: String) {
    MODAL("Modal"),
    GL("Group Loan")
}
