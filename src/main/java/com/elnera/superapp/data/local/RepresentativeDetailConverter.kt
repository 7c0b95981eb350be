/*
 * Room type converter that stores a list of RepresentativeDetail as one JSON text column and reads
 * it back, using a new Gson per call.
 */
package com.elnera.superapp.data.local

import androidx.room.TypeConverter
import com.elnera.superapppublic.data.local.entity.RepresentativeDetail
import com.google.gson.Gson

 class RepresentativeDetailConverter {


     @TypeConverter
     fun toJson(list: List<RepresentativeDetail>?): String {
         return Gson().toJson(list)
     }

     @TypeConverter
     fun fromJson(value: String): List<RepresentativeDetail>? {
         return Gson().fromJson(value,RepresentativeDetailTypeToken().type)
     }
 }
