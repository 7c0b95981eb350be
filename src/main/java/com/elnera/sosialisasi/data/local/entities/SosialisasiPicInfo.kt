/*
 * Stores one PIC contact row tied to a socialization task through taskId. Each row can be mapped
 * either to a domain object for the app or to a request for upload.
 */
package com.elnera.sosialisasi.data.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnera.common.extensions.toIntOrZero
import com.elnera.sosialisasi.data.local.domain.SosialisasiPicInfoDomain
import com.elnera.sosialisasi.data.remote.model.SosialisasiPicInfoRequest
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The primary key is id, not taskId, so several PIC rows may share the same taskId.
 */
@Entity
@Instrumented
data class SosialisasiPicInfo(
    @PrimaryKey
    var id: Int? = null,
    var taskId: Int? = null,
    var picNumber: Int? = null,
    var picName: String? = null,
    var picPhone: String? = null
) {
    /**
     * Fills every field of the domain object. Null strings become empty through orEmpty, and the
     * numeric fields pass through toIntOrZero.
     */
    fun toDomain() = SosialisasiPicInfoDomain(
        id = id.toIntOrZero(),
        taskId = taskId.toIntOrZero(),
        picNumber = picNumber.toIntOrZero(),
        picName = picName.orEmpty(),
        picPhone = picPhone.orEmpty()
    )

    /**
     * id and taskId are not sent; picNumber goes out as the request id, "0" when null.
     */
    fun toRequest() = SosialisasiPicInfoRequest(
        id = picNumber.toIntOrZero().toString(),
        picName = picName.orEmpty(),
        picPhone = picPhone.orEmpty()
    )
}
