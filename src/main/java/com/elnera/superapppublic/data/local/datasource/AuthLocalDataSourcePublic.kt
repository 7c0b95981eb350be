/*
 * Local contract that reads the current User, which may be null, and a non-suspending Int user
 * type.
 */
package com.elnera.superapppublic.data.local.datasource

import com.elnera.superapppublic.data.local.entity.User

interface AuthLocalDataSourcePublic {
    suspend fun getCurrentUser(): User?
    fun getUserType(): Int
}
