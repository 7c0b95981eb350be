/*
 * Pairs customerNumberTr with an Int amount. It has no @Entity, so Room keeps no table for it.
 */
package com.elnera.superapppublic.data.local.entity

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable

@Instrumented
data class RepresentativeDetail (
    var customerNumberTr:String,
    var amount: Int
):Serializable
