/*
 * Holds a Guava TypeToken subclass whose type is exactly DataInvestor.
 */
package com.elnera.superapp.data.local

import com.elnera.superapp.data.local.entity.DataInvestor
import com.google.common.reflect.TypeToken

class DataInvestorConverter {
    class StoredStringToDataInvestorType: TypeToken<DataInvestor>()
}
