package com.elnera.ukval.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import kotlinx.coroutines.CoroutineDispatcher

/** The digital FPPM form is offered when the survey's branch implements digital signing (flag 1). */
class CheckIsFppmDigisignEligibleUseCase(
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CheckIsFppmDigisignEligibleUseCaseParam, Boolean>(dispatcher) {
    override suspend fun execute(param: CheckIsFppmDigisignEligibleUseCaseParam): Either<SuperAppFailure, Boolean> =
        Either.Right(param.branchImplementDigiSign == 1)
}

data class CheckIsFppmDigisignEligibleUseCaseParam(val branchImplementDigiSign: Int)
