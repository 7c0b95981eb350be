/*
 * Subclasses Guava's TypeToken so that List<Province>, element type included, is still known at
 * runtime despite erasure.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.Province
import com.google.common.reflect.TypeToken

class ProvincesTypeToken : TypeToken<List<Province>>()
