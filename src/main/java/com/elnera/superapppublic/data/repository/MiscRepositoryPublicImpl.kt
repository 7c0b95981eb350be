/*
 * Reads miscellaneous settings from a local data source: a count, either once or as a Flow, the
 * cashless disburse and multi-bank version fields of the UK misc record, and the image config.
 * Every method passes the call straight to the data source with no caching.
 */
package com.elnera.superapppublic.data.repository

import arrow.core.Either
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.data.local.datasource.MiscLocalDataSource
import com.elnera.superapppublic.data.local.entity.ImageConfig
import com.elnera.superapppublic.data.local.entity.UKCashlessDisburse
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import kotlinx.coroutines.flow.Flow

class MiscRepositoryPublicImpl(
    private val localDataSource: MiscLocalDataSource
) : MiscRepositoryPublic {
    override fun observeCount(): Flow<Int>? {
        return localDataSource.observeMiscCount()
    }

    /**
     * The result is always Right; its value is null when there is no UK misc record or when its
     * cashlessDisburse is null.
     */
    override suspend fun getUKCashlessDisburse(): Either<SuperAppFailure, UKCashlessDisburse?> {
        val miscData = localDataSource.getUkMisc()
        val cashlessDisburse = miscData?.cashlessDisburse
        return Either.Right(cashlessDisburse)
    }

    /**
     * This method is not an override, so callers need this class rather than the interface.
     */
    suspend fun getMultiBankLocalVersion(): String? {
        return localDataSource.getUkMisc()?.multiBankVersion
    }

    override suspend fun getImageConfig(): ImageConfig? {
        return localDataSource.getImageConfig()
    }

    override suspend fun getCount(): Int {
        return localDataSource.getMiscCount()
    }
}
