/*
 * Exposes the stored UKCashlessDisburse record, which may be null, as a use case that takes no
 * parameter. It delegates straight to MiscRepositoryPublic and passes the injected dispatcher to
 * its base class.
 */
package com.elnera.uk.domain.usecase

import com.elnera.common.base.BaseUseCaseWithoutParam
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.elnera.superapppublic.data.local.entity.UKCashlessDisburse
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class GetUkCashlessDisburseUseCase(
    private val repository: MiscRepositoryPublic,
    dispatcher: CoroutineDispatcher
) : BaseUseCaseWithoutParam<UKCashlessDisburse?>(dispatcher) {
    override suspend fun execute() =
        repository.getUKCashlessDisburse()

}
