/*
 * Input for InsertMultiBankUseCase: the server version and the flag that picks its preference
 * setter.
 */
package com.elnera.superapppublic.domain.usecase

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class InsertMultiBankUseCaseParam(
    val serverVersion: String,
    val isEnableMiscConfig: Boolean,
)
