/*
 * Holds the string id of the payload observed by the V2 use case.
 */
package com.elnera.sosialisasi.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class GetSosialisasiWithPicInfoV2UseCaseParam(
    val id: String
)
