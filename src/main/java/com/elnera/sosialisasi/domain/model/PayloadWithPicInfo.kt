/*
 * Pairs a payload, which may be null, with a non-null list of PicInfo.
 */
package com.elnera.sosialisasi.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PayloadWithPicInfo(
    val payload: PayloadSosialisasiDomain?,
    val picInfo: List<PicInfo>
)
