package com.elnera.superapppublic.data.local.datasource

/**
 * Group data source type that declares no operations of its own.
 */
interface GroupRoomDataSource {
}
