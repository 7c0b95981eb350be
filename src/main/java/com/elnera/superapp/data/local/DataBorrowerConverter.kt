/*
 * Holds a Guava TypeToken subclass whose type is exactly DataBorrower.
 */
package com.elnera.superapp.data.local

import com.elnera.superapp.data.local.entity.DataBorrower
import com.google.common.reflect.TypeToken

class DataBorrowerConverter {
    class StoredStringToDataBorrowerType: TypeToken<DataBorrower>()
}
