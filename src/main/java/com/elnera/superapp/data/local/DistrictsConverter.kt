/*
 * Holds a Guava TypeToken subclass whose type captures List<District>, element type included.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.District
import com.google.common.reflect.TypeToken

class DistrictsConverter {
    class StoredStringToDistrictsType: TypeToken<List<District>>()
}
