/*
 * Declares an interface with no members, only an empty companion object.
 */
package com.elnera.common.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface TaskSortingQuery {

    companion object
}
