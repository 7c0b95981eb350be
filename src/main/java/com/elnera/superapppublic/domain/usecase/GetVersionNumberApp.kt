/*
 * Reads this app's versionName from the Android PackageManager and returns it in Right.
 */
package com.elnera.superapppublic.domain.usecase

import android.content.Context
import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetVersionNumberApp(private val context: Context, dispatcher: CoroutineDispatcher) : BaseUseCaseWithoutSuspend<Void?, String>(dispatcher) {
    /**
     * A null package manager, package info or versionName yields an empty string rather than Left,
     * and flags 0 asks for no extra package data.
     */
    override fun execute(param: Void?): Either<SuperAppFailure, String> {
        val pManager = context.packageManager
        val pInfo = pManager?.getPackageInfo(context.packageName, 0)
        return Either.Right(pInfo?.versionName ?: "")
    }
}
