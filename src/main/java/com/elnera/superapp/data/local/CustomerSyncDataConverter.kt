/*
 * Holds a TypeToken for a nullable list of nullable CustomerSyncResponse items, with the generic
 * arguments kept.
 */
package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.remote.model.response.CustomerSyncResponse
import com.google.common.reflect.TypeToken

class CustomerSyncDataConverter {
    class StoredStringToListBorrowerDataType: TypeToken<List<CustomerSyncResponse?>?>()
}
