/*
 * Holds the location and date-time to record, plus a uuid for the older path and a documentId for
 * V2.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.connection.model.LocationData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateActualDateTimeAndLocationUseCaseParam(
  val uuid: String,
  val actualLocation: LocationData,
  val actualDateTime: String,
  val documentId: String
)
