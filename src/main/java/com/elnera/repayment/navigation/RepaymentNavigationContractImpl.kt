/*
 * Implements RepaymentNavigationContract with no body and no members of its own.
 */
package com.elnera.repayment.navigation

import com.elnera.common.navigation.RepaymentNavigationContract
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RepaymentNavigationContractImpl : RepaymentNavigationContract
