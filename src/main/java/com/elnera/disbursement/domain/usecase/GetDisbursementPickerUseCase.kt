package com.elnera.disbursement.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.elnera.common.base.BaseUseCaseFlow
import com.elnera.common.utils.SuperAppFailure
import com.elnera.disbursement.domain.model.DisbursementPickerDomain
import com.elnera.disbursement.domain.repositories.DisbursementRepositoryV2
import com.google.firebase.firestore.ListenSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The contract photos of one disbursement task document, with the task's title as the name shown,
 * re-emitted on each change of the task.
 */
class GetDisbursementPickerUseCase(
    private val repositoryV2: DisbursementRepositoryV2,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseFlow<String, DisbursementPickerDomain>(dispatcher) {

    override fun execute(param: String): Flow<Either<SuperAppFailure, DisbursementPickerDomain>> =
        repositoryV2.observeTaskById(param, ListenSource.DEFAULT).map { task ->
            DisbursementPickerDomain(
                fullName = task?.title.orEmpty(),
                contracts = task?.payload?.contract?.paths.orEmpty()
            ).right()
        }
}
