/*
 * Fetches bank data for a server version, syncs and saves it through MultiBankRepositoryPublic,
 * then writes that version to CommonPreferences, returning Right(null) when done.
 */
package com.elnera.superapppublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class InsertMultiBankUseCase(
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val commonPreferences: CommonPreferences,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<InsertMultiBankUseCaseParam, Nothing?>(dispatcher) {
    override suspend fun execute(param: InsertMultiBankUseCaseParam): Either<SuperAppFailure, Nothing?> {
        // The !! throws NullPointerException on a null fetch, before anything is synced or saved.
        val result = multiBankRepository.getMultiBank(param.serverVersion)!!.toEntity()
        multiBankRepository.syncBanks()
        multiBankRepository.saveBanks(result)
        // This is reached only after saveBanks returns; true selects setDeviceId and false selects
        // setSessionId, both given serverVersion.
        if (param.isEnableMiscConfig) commonPreferences.setDeviceId(param.serverVersion)
        else commonPreferences.setSessionId(param.serverVersion)
        return Either.Right(null)
    }
}
