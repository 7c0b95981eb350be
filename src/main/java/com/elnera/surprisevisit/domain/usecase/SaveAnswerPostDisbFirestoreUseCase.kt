/*
 * Saves post-disbursement answers for one loan of a visit into the task list stored in a document.
 * execute reads the tasks and finds the visit by uuid. It then builds a LoanSvModel whose
 * questionForm is a flat map filled by putAnswerValue from every question and its child answers.
 * That model replaces the stored loan with the same loanId or is appended, the visit is marked
 * done, and the whole list is written back under "payload.tasks". If no visit matches, it returns
 * Left and writes nothing.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toMap
import com.elnera.surprisevisit.data.firestore.model.LoanSvModel
import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.elnera.surprisevisit.domain.model.QuestionAnswer
import com.elnera.surprisevisit.domain.repository.SvRepository
import com.elnera.surprisevisit.presentation.model.SvPostDisbUiModel
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

class SaveAnswerPostDisbFirestoreUseCase(
    private val repository: SvRepository,
    dispatcher: CoroutineDispatcher
) : BaseUseCase<SaveAnswerPostDisbFirestoreUseCaseParam, Unit>(dispatcher) {

    /**
     * Nests answer and notes under the questionId. If the first child has a non-null anyAnswer,
     * its string overwrites notes because put replaces an existing key. For example, note "a" with
     * a first-child anyAnswer of 5 stores notes "5".
     */
    private fun JSONObject.addAnswerToJson(
        answer: QuestionAnswer
    ) {
        val obj = JSONObject().apply {
            put(
                "answer",
                answer.answer
            )
            put(
                "notes",
                answer.note
            )
            answer.child?.firstOrNull()?.anyAnswer?.let {
                put(
                    "notes",
                    it.toString()
                )
            }
        }
        put(
            answer.questionId,
            obj
        )
    }

    /**
     * Parents and children share one key space, written parent first and then its children. A
     * child whose questionId equals an earlier key therefore replaces that value. A null model
     * leaves borrowerName and loanId null.
     */
    private fun buildLoanModel(
        forms: List<FormVisitQuestionDomain.SurpriseVisitQuestionDomain>,
        model: SvPostDisbUiModel?
    ): LoanSvModel {
        val json = JSONObject()
        val answers = mutableListOf(
            *forms.flatMap {
                it.question
            }.toTypedArray()
        )

        answers.forEach { ans ->
            json.putAnswerValue(
                ans
            )
            // child answers go into the same object
            ans.child?.forEach { childAns ->
                json.putAnswerValue(
                    childAns
                )
            }

        }

        return LoanSvModel(
            borrowerName = model?.borrowerName,
            loanId = model?.loanId,
            questionForm = json.toMap()
        )
    }

    private fun JSONObject.putRawAnswer(
        answer: QuestionAnswer
    ) {
        put(
            answer.questionId,
            answer.anyAnswer
        )
    }

    private fun JSONObject.putAnswerValue(
        answer: QuestionAnswer
    ) {
        // Branch order matters: post_disbursement_issue is dropped even when it has an anyAnswer.
        // Any other non-null anyAnswer is stored raw before the location check. So actual_location
        // gets the empty-location fallback only when its anyAnswer is null, and everything else is
        // nested.
        when {

            answer.questionId ==
                    "post_disbursement_issue" -> {}

            answer.anyAnswer != null ->
                putRawAnswer(answer)

            // Stored as a JSON string produced by Gson, not as a nested object.
            answer.questionId ==
                    "actual_location" ->
                put(
                    answer.questionId,
                    Gson().toJson(LocationData.emptyLocation())
                )

            else ->
                addAnswerToJson(answer)
        }
    }

    override suspend fun execute(param: SaveAnswerPostDisbFirestoreUseCaseParam): Either<SuperAppFailure, Unit> {
        // A null task list becomes empty, so the lookup below yields -1 and the call returns Left.
        val data = repository.getTasks(param.documentId).orEmpty().toMutableList()

        val idx = data.indexOfFirst { it.uuid == param.visitId }

        if (idx != -1) {
            val item = data[idx]
            val listLoans = item.loans.orEmpty().toMutableList()

            // match per loanId
            val loanIdx = listLoans.indexOfFirst { it.loanId == param.loan?.loanId }

            // Built once before the branch, so the same model is used for both replacing and
            // appending.
            val loanModel = buildLoanModel(
                param.answer.form,
                param.loan
            )

            // When param.loan is null, the search compares against null and replaces a stored loan
            // whose loanId is null. If there is none, the model is appended.
            if (loanIdx != -1) {
                listLoans[loanIdx] = loanModel
            } else {
                listLoans.add(loanModel)
            }

            // copy keeps the visit's other fields and forces isQuestionDone to true.
            data[idx] = item.copy(
                loans = listLoans,
                isQuestionDone = true,
            )

            // The entire task list is written, including the unchanged tasks exactly as they were
            // read.
            repository.update(
                param.documentId,
                mapOf("payload.tasks" to data)
            )
            return Either.Right(Unit)
        } else {
            return Either.Left(
                SuperAppFailure(message = "Data tidak ditemukan")
            )
        }
    }

}
