/*
 * Declares access to the current user. getCurrentUser suspends and wraps failure in Either, while
 * the id, email, name, status, token and preferences getters are plain calls with non-null return
 * types.
 */
package com.elnera.superapppublic.domain.repository

import arrow.core.Either
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.User
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface UserRepositoryPublic {
    suspend fun getCurrentUser(): Either<SuperAppFailure, User>
    fun getUserId(): Int
    fun getUserEmail(): String
    fun getFullName(): String
    fun getUserStatus(): Int
    fun getUserToken(): String
    fun getUserPreferences(): UserManagerPreferences
    suspend fun getUnsyncedCount(): Int
    suspend fun getUnreadCount(): Int
}
