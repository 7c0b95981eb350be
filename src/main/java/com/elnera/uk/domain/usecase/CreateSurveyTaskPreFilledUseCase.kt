/*
 * Creates a pre-filled survey task after trimming its raw JSON. Two data keys are always removed,
 * and the destination bank fields are removed when ValidateBankExistenceUseCase's result checks
 * false via isFalse. The trimmed survey goes to the repository, and its Int comes back as
 * Either.Right.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.extensions.isFalse
import com.elnera.common.utils.SuperAppFailure
import com.elnera.uk.domain.repository.SurveyRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher

@Instrumented
class CreateSurveyTaskPreFilledUseCase(
    private val repository: SurveyRepository,
    private val validateBankExistenceUseCase: ValidateBankExistenceUseCase,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<CreateSurveyTaskPreFilledUseCaseParam, Int>(dispatcher) {

    override suspend fun execute(param: CreateSurveyTaskPreFilledUseCaseParam): Either<SuperAppFailure, Int> {
        val task = param.task
        val branchId = param.branchId

        val preFilledSurvey = param.preFilledSurvey

        // raw is changed in place, so the caller's preFilledSurvey sees these removals too.
        val mRawSurvey = preFilledSurvey.raw
        mRawSurvey.remove("data_sector")
        mRawSurvey.remove("data_tujuan")
        // conditional survey filter
        if (mRawSurvey.has("rekening_mitra_bank_tujuan")) {
            // A missing or JSON-null bank name becomes an empty string, which is still sent for
            // validation.
            val bankName = mRawSurvey.get("rekening_mitra_bank_tujuan")?.takeIf { !it.isJsonNull }?.asString ?: ""
            // getOrNull turns a failed validation into null before isFalse checks it.
            val isBankExist = validateBankExistenceUseCase(ValidateBankExistenceUseCaseParam(bankName)).getOrNull()
            if (isBankExist.isFalse()) {
                // The account number is dropped together with the bank name.
                mRawSurvey.remove("rekening_mitra_bank_tujuan")
                mRawSurvey.remove("rekening_mitra_no_rekening")
            }
        }

        // copy is shallow, so the new survey holds the same raw object that was just changed.
        val newSurvey = preFilledSurvey.copy(
            raw = mRawSurvey
        )
        return Either.Right(repository.createPreFilledSurveyTask(task, branchId, newSurvey))
    }
}
