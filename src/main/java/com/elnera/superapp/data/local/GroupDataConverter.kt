package com.elnera.superapp.data.local

import com.elnera.superapppublic.data.local.entity.Group
import com.google.common.reflect.TypeToken

class GroupDataConverter {
    class StoredStringToListGroupDataType: TypeToken<List<Group?>?>()
}
