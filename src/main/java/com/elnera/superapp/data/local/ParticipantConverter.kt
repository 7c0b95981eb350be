/*
 * Declares an empty class marked only with New Relic's Instrumented annotation.
 */
package com.elnera.superapp.data.local

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ParticipantConverter
