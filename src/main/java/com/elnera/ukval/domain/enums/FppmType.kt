/*
 * Two FPPM kinds, each mapped to a fixed zero-based position.
 */
package com.elnera.ukval.domain.enums

enum class FppmType {
    MITRA,
    PJ;

    val position: Int
        get() = if (this == MITRA) 0 else 1
}
