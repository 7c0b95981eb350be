/*
 * Writes a visit's form answers to the repository as one flat Gson object and always returns
 * Right(null).
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated("Moved to Firestore architecture")
class SaveFormAnswerUseCase(
    private val repository: SurpriseVisitRepository,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SaveFormAnswerUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: SaveFormAnswerUseCaseParam): Either<SuperAppFailure, Any?> {
        return saveAnswers(param)
    }

    private suspend fun saveAnswers(param: SaveFormAnswerUseCaseParam): Either<SuperAppFailure, Any?> {
        // Only each section's top-level questions are taken; child questions are not written.
        val questionAnswers = param.answer.form.flatMap { it.question }
        val jsonObject = JsonObject()

        for (questionAnswer in questionAnswers) {
            // Keys are question ids, so a repeated id keeps the later answer. A non-empty note
            // goes under note_<id>: q1 with note "ok" adds note_q1 = "ok".
            jsonObject.addProperty(questionAnswer.questionId, questionAnswer.answer)
            val note = questionAnswer.note
            if (note?.isNotEmpty() == true) {
                jsonObject.addProperty("note_${questionAnswer.questionId}", questionAnswer.note)
            }
        }
        repository.saveAnswers(param.visitId, jsonObject)
        return Either.Right(null)
    }
}
