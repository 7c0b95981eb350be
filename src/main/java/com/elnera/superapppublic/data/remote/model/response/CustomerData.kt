/*
 * Bundles a Customer list with a Summary and a nullable notFound list of strings.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CustomerData(
    val customers: List<Customer>,
    val notFound: List<String>?,
    val summary: Summary
)
