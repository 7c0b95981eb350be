/*
 * Declares an instrumented class that has no constructor parameters and no members.
 */
package com.elnera.common.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NTPUseCase
