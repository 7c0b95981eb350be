/*
 * Declares an empty public class carrying only an instrumentation annotation.
 */
package com.elnera.superapp;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class BR {
}
