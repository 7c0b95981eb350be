package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.room.GroupDao

/**
 * Implements GroupRoomDataSource and holds an injected GroupDao as a private property.
 */
class GroupRoomDataSourceImpl(
    private val groupDao: GroupDao
) : GroupRoomDataSource {
}
