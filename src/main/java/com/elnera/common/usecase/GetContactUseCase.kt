/*
 * Keeps an Android Application reference passed to its constructor and declares no members.
 */
package com.elnera.common.usecase

import android.app.Application
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GetContactUseCase(private val mApplication: Application)
