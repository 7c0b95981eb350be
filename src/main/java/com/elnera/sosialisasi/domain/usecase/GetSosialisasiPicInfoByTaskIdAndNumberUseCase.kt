/*
 * Reads one pic's info for a document through the V2 repository from the Firestore local cache.
 * The fetched model is converted to SosialisasiPicInfo, then to its domain form, and returned as
 * Right.
 */
package com.elnera.sosialisasi.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.sosialisasi.data.firestore.model.toSosialisasiPicInfo
import com.elnera.sosialisasi.data.local.domain.SosialisasiPicInfoDomain
import com.elnera.sosialisasi.domain.repository.SosialisasiRepositoryV2
import com.google.firebase.firestore.Source
import kotlinx.coroutines.CoroutineDispatcher

class GetSosialisasiPicInfoByTaskIdAndNumberUseCase(
    private val repositoryV2: SosialisasiRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetSosialisasiPicInfoByTaskIdAndNumberUseCaseParam, SosialisasiPicInfoDomain>(dispatcher) {

    /**
     * documentId must be non-null, or the !! throws. Source.CACHE restricts the read to locally
     * cached data, so nothing is fetched from the server.
     */
    override suspend fun execute(param: GetSosialisasiPicInfoByTaskIdAndNumberUseCaseParam): Either<SuperAppFailure, SosialisasiPicInfoDomain> =
        Either.Right(
            repositoryV2.fetchPicInfo(param.documentId!!, param.picNumber, Source.CACHE)
                .toSosialisasiPicInfo()
                .toDomain()
        )
}
