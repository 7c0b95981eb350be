/*
 * Declares a private TypeToken subclass that keeps List<StatusInstallment> as a generic type
 * readable at runtime.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.enums.StatusInstallment
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private class StatusInstallmentListType : TypeToken<List<StatusInstallment>>()
