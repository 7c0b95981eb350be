/*
 * Empty marker interface that gives implementing types a shared supertype without adding any
 * members.
 */
package com.elnera.common.base

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented interface BaseViewEffect
