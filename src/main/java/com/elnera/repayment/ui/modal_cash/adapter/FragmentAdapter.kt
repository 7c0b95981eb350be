/*
 * Declares an empty, instrumented marker interface with no members.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface FragmentAdapter
