/*
 * Declares a private TypeToken subclass that fixes List<RepaymentRequest> as a runtime generic
 * type for JSON parsing.
 */
package com.elnera.superapp.data.local

import com.elnera.repayment.data.remote.model.request.RepaymentRequest
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private class PostTaskViewDataListType: TypeToken<List<RepaymentRequest>>()
