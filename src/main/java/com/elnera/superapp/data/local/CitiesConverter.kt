/*
 * Holds a Guava TypeToken subclass whose type captures List<City>, element type included.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.City
import com.google.common.reflect.TypeToken

class CitiesConverter {
    class StoredStringToCitiesType: TypeToken<List<City>>()
}
