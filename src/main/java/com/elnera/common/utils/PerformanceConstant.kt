/*
 * Declares a singleton that nests three singleton objects, each marked with the Instrumented
 * annotation.
 */
package com.elnera.common.utils

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object PerformanceConstant {
    @Instrumented
    object AttributeKey {

    }

    @Instrumented
    object AttributeValue {

    }

    @Instrumented
    object MetricKey {

    }

}
