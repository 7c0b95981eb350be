/*
 * Empty marker interface that gives state types a common supertype and no members.
 */
package com.elnera.common.base

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented interface BaseViewState
