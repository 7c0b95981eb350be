/*
 * Declares a private TypeToken subclass that fixes List<RepaymentParticipantRequest> as a generic
 * type readable at runtime.
 */
package com.elnera.superapp.data.local

import com.elnera.repayment.domain.model.RepaymentParticipantRequest
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
private class ParticipantsListType: TypeToken<List<RepaymentParticipantRequest>>()
