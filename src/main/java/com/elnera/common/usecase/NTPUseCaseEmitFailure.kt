package com.elnera.common.usecase

import com.elnera.common.utils.ResultState
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

// Emits a failure with the error's message, or a default message when it has none.
suspend fun FlowCollector<ResultState<Date>>.emitFailure(error: Throwable) {
    Timber.d(error)
    // Only the message text is emitted; the Throwable itself goes to the log.
    emit(ResultState.failure(error.message ?: "Terjadi Kesalahan"))
}
