/*
 * Subclasses Guava's TypeToken so that List<Survey>, element type included, is still known at
 * runtime despite erasure.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.Survey
import com.google.common.reflect.TypeToken

class SurveyListTypeToken : TypeToken<List<Survey>>()
