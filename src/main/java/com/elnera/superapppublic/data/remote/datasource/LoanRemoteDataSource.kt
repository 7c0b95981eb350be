/*
 * Marker interface for the loan remote source; it declares no members.
 */
package com.elnera.superapppublic.data.remote.datasource

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface LoanRemoteDataSource
