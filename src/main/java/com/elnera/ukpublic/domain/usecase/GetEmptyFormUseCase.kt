/*
 * Wraps FormRepositoryPublic.getEmptyForm as a use case, handing the dispatcher to BaseUseCase,
 * logging the fetched form and returning it as Right.
 */
package com.elnera.ukpublic.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukpublic.domain.repositories.FormRepositoryPublic
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@Instrumented
class GetEmptyFormUseCase constructor(
    private val formRepository: FormRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<GetEmptyFormUseCaseParam, FormModel>(dispatcher) {
    override suspend fun execute(param: GetEmptyFormUseCaseParam): Either<SuperAppFailure, FormModel> {
        // A repository exception is not caught here, so it leaves execute instead of becoming a
        // Left.
        val response: FormModel = formRepository.getEmptyForm(param.formType)
        // Logs the whole FormModel through its toString at debug level; Timber prints it only when
        // a tree is planted.
        Timber.d("GetEmptyFormUseCase: $response")
        return Either.Right(response)
    }
}
