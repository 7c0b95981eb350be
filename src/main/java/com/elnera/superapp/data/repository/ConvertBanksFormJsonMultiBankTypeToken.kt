/*
 * Subclassing Guava's TypeToken captures MultiBankResponse as this token's type, letting
 * reflective code obtain it from an instance at runtime.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.remote.model.response.MultiBankResponse
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConvertBanksFormJsonMultiBankTypeToken : TypeToken<MultiBankResponse>(){

}
