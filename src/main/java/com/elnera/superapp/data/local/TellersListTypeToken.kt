/*
 * Captures List<Tellers> in a Guava TypeToken subclass; TellersDataConverter hands its type to
 * Gson.
 */
package com.elnera.superapp.data.local

import com.elnera.superapp.data.local.branch.Tellers
import com.google.common.reflect.TypeToken

class TellersListTypeToken : TypeToken<List<Tellers>>()
