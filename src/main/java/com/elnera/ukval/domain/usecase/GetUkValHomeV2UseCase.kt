package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCaseWithoutSuspend
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The constructor is protected, so only subclasses can create this; the base gets
 * Dispatchers.Default, which it never uses.
 */
@Instrumented
class GetUkValHomeV2UseCase protected constructor() :
    BaseUseCaseWithoutSuspend<Int, Flow<UkValHomeRevamp>>(Dispatchers.Default) {

    /**
     * Returns a flow that completes without emitting.
     */
    protected fun emptyHomeFlow(param: Int): Either<SuperAppFailure, Flow<UkValHomeRevamp>> {
        return Either.Right(flowOf<UkValHomeRevamp>())
    }

    override fun execute(param: Int): Either<SuperAppFailure, Flow<UkValHomeRevamp>> {
        // param is ignored.
        return emptyHomeFlow(param)
    }
}
