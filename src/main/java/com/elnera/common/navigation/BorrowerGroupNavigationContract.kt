/*
 * Declares one navigation call, openBorrowerGroup, which takes no arguments and returns nothing.
 */
package com.elnera.common.navigation

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BorrowerGroupNavigationContract {

    fun openBorrowerGroup()
}
