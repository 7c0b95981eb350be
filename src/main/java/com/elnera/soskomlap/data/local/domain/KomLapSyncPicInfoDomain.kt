/*
 * Data-class value for one PIC contact whose fields are all nullable and default to null.
 */
package com.elnera.soskomlap.data.local.domain

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class KomLapSyncPicInfoDomain(
    val id: Long? = null,
    val picName: String? = null,
    val picPhone: String? = null
){
    companion object {
        val dummy = KomLapSyncPicInfoDomain()
        /**
         * Three copies of the empty dummy with ids 1L, 2L and 3L.
         */
        val dummies = (1..3).map { dummy.copy(id = it.toLong()) }
    }
}
