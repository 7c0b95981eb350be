/*
 * Two values naming where a document image is taken from.
 */
package com.elnera.document.data.local.enums

enum class DocumentImageSource {
    CAMERA, GALLERY
}
