/*
 * Declares a private TypeToken subclass that captures the single RepaymentRequest type for
 * reflective lookup.
 */
package com.elnera.superapp.data.local

import com.elnera.repayment.data.remote.model.request.RepaymentRequest
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private class PostTaskDataType: TypeToken<RepaymentRequest>()
