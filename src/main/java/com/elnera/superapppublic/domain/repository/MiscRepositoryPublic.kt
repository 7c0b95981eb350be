/*
 * Groups unrelated reads: a count both as a one-off suspend value and as an observable Flow, the
 * image config and the UK cashless disburse setting.
 */
package com.elnera.superapppublic.domain.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.entity.ImageConfig
import com.elnera.superapppublic.data.local.entity.UKCashlessDisburse
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface MiscRepositoryPublic {
    /**
     * Not a suspend call, and the Flow itself may be null.
     */
    fun observeCount(): Flow<Int>?
    suspend fun getUKCashlessDisburse(): Either<SuperAppFailure, UKCashlessDisburse?>
    suspend fun getImageConfig(): ImageConfig?
    suspend fun getCount(): Int
}
