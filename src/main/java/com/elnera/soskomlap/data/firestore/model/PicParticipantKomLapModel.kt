package com.elnera.soskomlap.data.firestore.model

import com.elnera.common.extensions.toIntOrZero
import com.elnera.soskomlap.domain.model.PicParticipantKomLap
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PicParticipantKomLapModel(
    val idCardNo: Int? = null,
    val name: String? = null,
    val phoneNo: String? = null
) {
    /**
     * A missing idCardNo becomes 0 and missing text becomes empty.
     */
    fun toDomain(): PicParticipantKomLap = PicParticipantKomLap(
        idCardNo = idCardNo.toIntOrZero(),
        name = name.orEmpty(),
        phoneNo = phoneNo.orEmpty()
    )
}
