/*
 * Declares an empty instrumented class with no members or converters.
 */
package com.elnera.superapp.data.local

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LatitudeLongitudeConverter
