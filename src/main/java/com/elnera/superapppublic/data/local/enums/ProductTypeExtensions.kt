/*
 * Null-tolerant helpers for ProductType: the two checks return false on null, and orGl turns null
 * into GL.
 */
@file:JvmName("ProductTypeKt")

package com.elnera.superapppublic.data.local.enums

fun ProductType?.isGl(): Boolean = this == ProductType.GL

fun ProductType?.isModal(): Boolean = this == ProductType.MODAL

fun ProductType?.orGl(): ProductType = this ?: ProductType.GL

/**
 * Exact, case-sensitive match, so "gl" or " GL" gives null.
 */
fun String.parseProductType(): ProductType? =
    when (this) {
        "MODAL" -> ProductType.MODAL
        "GL" -> ProductType.GL
        else -> null
    }
