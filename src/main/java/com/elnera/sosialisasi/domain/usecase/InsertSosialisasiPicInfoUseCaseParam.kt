/*
 * Wraps the SosialisasiPicInfo entity that the insert use case passes unchanged to the repository.
 */
package com.elnera.sosialisasi.domain.usecase

import com.elnera.sosialisasi.data.local.entities.SosialisasiPicInfo
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertSosialisasiPicInfoUseCaseParam(
    val picInfo: SosialisasiPicInfo
)
