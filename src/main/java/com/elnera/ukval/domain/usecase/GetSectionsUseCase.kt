/*
 * Chooses where the section list for a survey comes from and returns it as a flow wrapped in a
 * success. When a config flag is set and a document id is given, sections are read from a task
 * flow and mapped into domain objects. Otherwise the older repository's section flow is returned,
 * moved onto the injected dispatcher.
 */
package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.ukval.data.firestore.model.PayloadUkValFirestoreModel
import com.elnera.ukval.domain.model.UkValSections
import com.elnera.ukval.domain.repository.UkValRepositoryV2
import com.elnera.ukval.domain.repository.UkValRevampRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetSectionsUseCase (
    private val revampRepository: UkValRevampRepository,
    private val repositoryV2: UkValRepositoryV2,
    private val configManager: ConfigManager,
    private val dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutSuspend<GetSectionsUseCaseParam, Flow<List<UkValSections>>>(dispatcher) {

    override fun execute(param: GetSectionsUseCaseParam): Either<SuperAppFailure, Flow<List<UkValSections>>> {
        val surveyId = param.surveyId

        // Both conditions must hold; an empty or null documentId falls back to the surveyId path
        // even when the flag is set.
        if (configManager.isJourneyTrackingOverride && param.documentId.isNotNullOrEmpty()) {
            // Each emission becomes a list: a null task or payload gives an empty list, and each
            // section's fields are passed to the constructor by position.
            return Either.Right(
                repositoryV2.getFlowTaskByDocumentId(param.documentId).map {
                    (it?.payload as PayloadUkValFirestoreModel?)?.sections?.map { section ->
                        UkValSections(
                            section.icon,
                            section.key,
                            section.title,
                            section.type,
                            section.validationStatus
                        )
                    }.orEmpty()
                }
            )
        }
        return Either.Right(revampRepository.observeSections(surveyId).flowOn(dispatcher))
    }

}
