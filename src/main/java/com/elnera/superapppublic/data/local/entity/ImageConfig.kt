/*
 * Stores image settings as a Room entity keyed by id, keeping quality, dimensions and blur
 * threshold as nullable strings rather than numbers.
 */
package com.elnera.superapppublic.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.superapppublic.domain.model.ImageConfigDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Entity
@Instrumented
data class ImageConfig(
    @PrimaryKey
    var id : Int = 0,
    var imageQuality : String? = null,
    var dimensionWidth :String? = null,
    var dimensionHeight :String? = null,
    var blurThreshold :String?=null
){
    /**
     * Maps field for field into ImageConfigDomain and passes nulls through unchanged.
     */
    fun toDomain() = ImageConfigDomain(
        id = id,
        imageQuality = imageQuality ,
        dimensionWidth = dimensionWidth,
        dimensionHeight = dimensionHeight,
        blurThreshold = blurThreshold
    )
}
