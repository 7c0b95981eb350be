/*
 * Writes a visit's form answers into its entry in a document's task list. It reads the tasks,
 * finds the visit by uuid and flattens all questions into a Gson object of questionId to answer,
 * plus note_ keys for notes. That object becomes the visit's questionForm map, the visit is marked
 * done, and the full list is written under "payload.tasks". With no match it returns Left.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toMap
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher

class SaveFormAnswerFirestoreUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveFormAnswerFirestoreUseCaseParam, Unit>(dispatcher) {

    override suspend fun execute(param: SaveFormAnswerFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        val data = repository.getTasks(param.documentId).orEmpty().toMutableList()

        val idx = data.indexOfFirst {
            it.uuid == param.visitId
        }

        if (idx != -1) {
            val json = JsonObject()
            val answers = mutableListOf(
                *param.answer.form.flatMap {
                    it.question
                }.toTypedArray()
            )

            // Only top-level questions' answer and note are stored; child answers and anyAnswer
            // are not. A repeated questionId overwrites the earlier value.
            answers.forEach { ans ->
                json.apply {
                    addProperty(
                        ans.questionId,
                        ans.answer
                    )

                    // Null and empty notes both skip the key; questionId "q1" with note "x" adds
                    // "note_q1" set to "x".
                    if (ans.note.isNullOrEmpty().not()) {
                        addProperty("note_${ans.questionId}", ans.note)
                    }
                }
            }

            // The Gson object is converted to an org.json object and then to a map before it is
            // copied into the visit.
            data[idx] = data[idx].copy(
                questionForm = json.toOrgJsonObject().toMap(),
                isQuestionDone = true
            )

            repository.update(
                param.documentId,
                mapOf("payload.tasks" to data)
            )
            return Either.Right(Unit)
        } else {
            return Either.Left(
                SuperAppFailure(
                    message = "Data dengan visitId : ${param.visitId}, tidak ditemukan"
                )
            )
        }
    }

}
