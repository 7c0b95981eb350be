/*
 * Captures List<RepresentativeDetail> in a Guava TypeToken subclass; RepresentativeDetailConverter
 * passes its type to Gson.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.google.common.reflect.TypeToken

class RepresentativeDetailTypeToken : TypeToken<List<RepresentativeDetail>>()
