/*
 * Filter dimensions for option lists: area, branch or BP.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class OptionFilterType {
    AREA,
    BRANCH,
    BP
}
