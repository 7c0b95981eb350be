/*
 * Holds a nullable name and phone number and maps them into PicInfo with an id the caller
 * supplies, turning null strings into empty ones.
 */
package com.elnera.soskomlap.data.firestore.model

import com.elnera.soskomlap.domain.model.PicInfo
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PicInfoModel(
    val name: String? = null,
    val phoneNo: String? = null,
) {
    fun toDomain(id: Int) = PicInfo(
        id = id,
        name = name.orEmpty(),
        phoneNo = phoneNo.orEmpty(),
    )

    companion object {
        // As a getter, each read builds a new random instance.
        val dummy
            get() = PicInfoModel(
                name = "Genearete Pic ${(1..10000000).random()}",
                phoneNo = "08${(12345678912L..99999999999L).random()}",
            )
    }
}
