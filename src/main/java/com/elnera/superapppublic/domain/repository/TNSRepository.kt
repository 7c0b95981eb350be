/*
 * Declares a suspending contract that takes a File and yields either a SuperAppFailure as the Left
 * value or a TNSOcrKtp result as the Right value.
 */
package com.elnera.superapppublic.domain.repository

import arrow.core.Either
import com.elnera.common.utils.CustomException
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.model.TNSOcrKtp
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File

@Instrumented
interface TNSRepository {
    @Throws(CustomException::class)
    suspend fun extractKtp(file: File):Either<SuperAppFailure,TNSOcrKtp>
}
