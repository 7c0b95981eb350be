/*
 * Subclassing Guava's TypeToken records FormModel as the captured type, readable from an instance
 * through reflection at runtime.
 */
package com.elnera.superapp.data.repository

import com.elnera.ukpublic.data.local.entities.FormModel
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConvertFormJsonTypeToken : TypeToken<FormModel>(){

}
