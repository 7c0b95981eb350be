/*
 * Subclasses Guava's TypeToken so that List<SubDistrict>, element type included, is still known at
 * runtime despite erasure.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.SubDistrict
import com.google.common.reflect.TypeToken

class SubDistrictsTypeToken : TypeToken<List<SubDistrict>>()
