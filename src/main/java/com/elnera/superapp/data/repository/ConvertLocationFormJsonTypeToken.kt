/*
 * A Guava TypeToken subclass capturing LocationModel as its type, so code holding an instance can
 * retrieve that type reflectively.
 */
package com.elnera.superapp.data.repository

import com.elnera.superapppublic.data.local.entity.LocationModel
import com.google.common.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ConvertLocationFormJsonTypeToken : TypeToken<LocationModel>(){

}
