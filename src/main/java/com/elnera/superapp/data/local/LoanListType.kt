/*
 * Declares a private TypeToken subclass fixing List<Loan> as a runtime generic type.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.Loan
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private class LoanListType : TypeToken<List<Loan>>()
