/*
 * Two location kinds, each carrying a fixed display label string.
 */
package com.elnera.ukval.domain.enums

enum class UkValLocationType(val value: String) {
    HOME("Rumah Tinggal Mitra"),
    WORK("Tempat Usaha Mitra");
}
