/*
 * Names the two sources an image can come from: gallery or camera.
 */
package com.elnera.ukval.domain.enums

enum class UkValImageSource {
    GALLERY,
    CAMERA
}
