/*
 * Maps two content kinds to MIME strings: FILE to PDF, IMAGE to JPEG.
 */
package com.elnera.common.data.local.enums

enum class ContentType(val value: String) {
    FILE(value = "application/pdf"),
    IMAGE(value = "image/jpeg")
}
