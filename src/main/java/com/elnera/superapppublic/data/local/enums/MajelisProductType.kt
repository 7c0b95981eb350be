/*
 * Two plain constants, NORMAL and MODAL, with no attached data.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class MajelisProductType {
    NORMAL,
    MODAL
}
