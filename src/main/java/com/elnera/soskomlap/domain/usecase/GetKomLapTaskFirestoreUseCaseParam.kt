/*
 * Holds the listen source for a KomLap task Firestore query, defaulting to ListenSource.DEFAULT.
 */
package com.elnera.soskomlap.domain.usecase

import com.google.firebase.firestore.ListenSource
import com.newrelic.agent.android.instrumentation.Instrumented

@Deprecated("Can be removed after migrate to Room")
@Instrumented
data class GetKomLapTaskFirestoreUseCaseParam(
  val source: ListenSource = ListenSource.DEFAULT
)
