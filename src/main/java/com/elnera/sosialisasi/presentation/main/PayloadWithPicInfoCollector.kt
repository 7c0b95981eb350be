package com.elnera.sosialisasi.presentation.main

import com.elnera.sosialisasi.domain.model.PayloadWithPicInfo
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Puts the collected payload and its PIC info into the view state.
 */
@Instrumented
class PayloadWithPicInfoCollector(private val viewModel: SosialisasiMainViewModel) {
    /**
     * A null value clears the payload and sets listPicInfo to an empty list, so it is never null.
     */
    suspend operator fun invoke(it: PayloadWithPicInfo?) = viewModel.setState {
        copy(
            payloadSosialisasi = it?.payload,
            listPicInfo = it?.picInfo ?: emptyList()
        )
    }
}
