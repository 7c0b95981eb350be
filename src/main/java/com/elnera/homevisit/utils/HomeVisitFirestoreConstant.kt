/*
 * Declares an empty singleton object marked for New Relic instrumentation.
 */
package com.elnera.homevisit.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object HomeVisitFirestoreConstant {

}
