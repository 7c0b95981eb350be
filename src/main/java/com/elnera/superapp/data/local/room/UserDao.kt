/*
 * Room data access interface for the users table, adding id lookups, counts and a full delete to
 * BaseDao<User>.
 */
package com.elnera.superapp.data.local.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.elnera.common.base.BaseDao
import com.elnera.superapppublic.data.local.entity.User
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
@Dao
interface UserDao : BaseDao<User> {

    @Query("SELECT * FROM users WHERE id = :userId LIMIT 1")
    suspend fun getUserById(userId: Int): User?

    @Query("SELECT * FROM users WHERE id = :userId LIMIT 1")
    fun observeUserById(userId: Int): LiveData<User?>

    /**
     * Counts users whose isLocationTracking is stored as 1, that is true.
     */
    @Query("SELECT COUNT(*) FROM users WHERE isLocationTracking = 1")
    suspend fun countActiveUsers(): Int

    @Query("SELECT COUNT(*) FROM users")
    suspend fun countUsers(): Int

    /**
     * Not a suspend function, so it blocks the calling thread.
     */
    @Query("DELETE FROM users")
    fun deleteAllUsers()

}
