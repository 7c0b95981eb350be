/*
 * Empty abstract base class, generic over a result type and a request type.
 */
package com.elnera.superapp.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class NetworkBoundResource<ResultType, RequestType>
