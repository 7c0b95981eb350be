/*
 * Holds a Guava TypeToken subclass whose type is DataAkad.
 */
package com.elnera.superapp.data.local

import com.elnera.superapp.data.local.entity.DataAkad
import com.google.common.reflect.TypeToken

class DataAkadConverter {
    class StoredStringToDataAkadType: TypeToken<DataAkad>()
}
