/*
 * A Gson TypeToken subclass whose supertype records List<PaymentBankResponse>, so code can read
 * the full generic type at runtime despite erasure.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.remote.model.response.PaymentBankResponse
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConvertBanksFormJsonListTypeToken : TypeToken<List<PaymentBankResponse>>(){
}
