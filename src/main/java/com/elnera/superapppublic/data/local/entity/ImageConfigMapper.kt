/*
 * Converts an ImageConfigDomain into the ImageConfig entity by copying its id, quality, width,
 * height and blur threshold field by field.
 */
package com.elnera.superapppublic.data.local.entity

import com.elnera.superapppublic.domain.model.ImageConfigDomain

fun ImageConfigDomain.toEntity(): ImageConfig {
    return ImageConfig(
        id = this.id,
        imageQuality = this.imageQuality,
        dimensionWidth = this.dimensionWidth,
        dimensionHeight = this.dimensionHeight,
        blurThreshold = this.blurThreshold
    )
}
