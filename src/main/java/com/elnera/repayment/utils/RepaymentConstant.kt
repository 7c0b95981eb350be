/*
 * Declares an empty object annotated @Instrumented, with no members.
 */
package com.elnera.repayment.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object RepaymentConstant
