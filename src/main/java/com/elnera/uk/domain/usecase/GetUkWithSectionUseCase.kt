/*
 * Builds a flow of UkWithSectionDomain for a uuid and picks its source with a config flag. When
 * isWalletFeatureEnabled is set and the uuid passes isNotNullOrEmpty, each document from
 * ukRepositoryPublicV2 is mapped into a Uk plus its section list. Otherwise the flow comes from
 * ukRepository.observeUk. Both branches return Right, so any error can only show up inside the
 * flow.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.uk.data.firestore.model.toListSectionUkDomain
import com.elnera.uk.data.firestore.model.toUkDomain
import com.elnera.uk.domain.model.UkWithSectionDomain
import com.elnera.uk.domain.repository.UkRepository
import com.elnera.ukpublic.data.firestore.model.PayloadUkFirestoreModel
import com.elnera.ukpublic.domain.repositories.UkRepositoryPublicV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetUkWithSectionUseCase(
    private val ukRepository: UkRepository,
    private val ukRepositoryPublicV2: UkRepositoryPublicV2,
    private val configManager: ConfigManager,
    private val dispatcher: CoroutineDispatcher,
) : BaseUseCaseWithoutSuspend<GetUkWithSectionUseCaseParam, Flow<UkWithSectionDomain?>>(dispatcher) {

    override fun execute(param: GetUkWithSectionUseCaseParam): Either<SuperAppFailure, Flow<UkWithSectionDomain?>> {
        if (configManager.isWalletFeatureEnabled && param.uuid.isNotNullOrEmpty()) {
            // A null document is still mapped: its payload is read as null and passed on to
            // toListSectionUkDomain, and any non-null payload of another type throws on the cast.
            val flow = ukRepositoryPublicV2.getFlowTaskByDocumentId(param.uuid)
                .map { firestore ->
                    UkWithSectionDomain(
                        mUk = firestore.toUkDomain(),
                        mSection = (firestore?.payload as PayloadUkFirestoreModel?)
                            .toListSectionUkDomain()
                    )
                }
            return Either.Right(flow)
        } else {
            // This is the path when the flag is off or the uuid check fails; flowOn moves the
            // observeUk upstream onto the injected dispatcher.
            return Either.Right(
                ukRepository.observeUk(
                    uuid = param.uuid
                ).flowOn(dispatcher)
            )
        }
    }
}
