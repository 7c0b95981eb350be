/*
 * Saves a post-disbursement visit form for one loan into the visit's stored answers, then turns
 * the monitoring reminder on. postDisbursementData reads the stored JSON for the visit. If nothing
 * is stored, it builds a new object whose data array holds one entry. Otherwise it removes the
 * entry with the same loan id from the existing array and appends a new one. Each entry carries
 * the borrower name, the loan id and one key per question, filled by putQuestionAnswer for every
 * top-level question and each of its children. Values pass between Gson and org.json objects
 * around the repository calls.
 */
package com.elnera.surprisevisit.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.isNullOrEmptyJsonArray
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.monitoringpublic.domain.repository.MonitoringRepositoryPublic
import com.elnera.surprisevisit.domain.model.FormVisitQuestionDomain
import com.elnera.surprisevisit.domain.model.QuestionAnswer
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONArray
import org.json.JSONObject

@Deprecated("Moved to Firestore architecture")
class SaveFormAnswerPostDisbUseCase(
    private val repository: SurpriseVisitRepository,
    private val monitoringRepository: MonitoringRepositoryPublic,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase<SaveFormAnswerPostDisbUseCaseParam, Any?>(dispatcher) {

    override suspend fun execute(param: SaveFormAnswerPostDisbUseCaseParam): Either<SuperAppFailure, Any?> {
        return postDisbursementData(param)
    }

    private fun buildQuestionAnswers(form: FormVisitQuestionDomain): List<QuestionAnswer> {
        return form.form.flatMap { it.question }
    }

    /**
     * Writes an object holding answer and notes under the question id. A non-null anyAnswer on the
     * first child replaces the notes with its string, so note "late" with child anyAnswer 3 gives
     * notes "3".
     */
    private fun JSONObject.putAnswerWithNotes(answer: QuestionAnswer) {
        val obj = JSONObject()
        obj.put("answer", answer.answer)
        obj.put("notes", answer.note)
        answer.child?.firstOrNull()?.let { child ->
            if (child.anyAnswer != null) {
                obj.put("notes", child.anyAnswer.toString())
            }
        }
        put(answer.questionId, obj)
    }

    private suspend fun fetchRawForm(visitId: String): JsonObject? =
        repository.getAnswers(visitId)

    private fun JSONObject.putAnswerValue(answer: QuestionAnswer) {
        put(answer.questionId, answer.anyAnswer)
    }

    /**
     * Picks one of three shapes per question: the issue question is never written, a non-null
     * anyAnswer is stored as is, and actual_location with no anyAnswer gets an empty location
     * serialised to a JSON string by Gson.
     */
    private fun JSONObject.putQuestionAnswer(answer: QuestionAnswer) {
        if (answer.questionId == QUESTION_ID_POST_DISBURSEMENT_ISSUE) {
            return
        }

        when {
            answer.anyAnswer != null -> {
                putAnswerValue(answer)
            }

            answer.questionId == "actual_location" -> {
                val location = LocationData.emptyLocation()
                put(answer.questionId, Gson().toJson(location))
            }

            else -> {
                putAnswerWithNotes(answer)
            }
        }
    }

    private suspend fun postDisbursementData(param: SaveFormAnswerPostDisbUseCaseParam): Either<SuperAppFailure, Any?> {

        val visitId = param.visitId
        val raw = fetchRawForm(visitId)
        if (raw == null) {

            val dataArray = JSONArray()
            val rawForm = JSONObject()
            val visitDetailWithSections = JSONObject().apply {
                put(KEY_BORROWER_NAME, param.loan?.borrowerName)
                put(KEY_LOAN_ID, param.loan?.loanId)
            }

            val questionAnswers = buildQuestionAnswers(param.answer)
            // Children are written as keys on the same entry, so a child whose id matches another
            // question overwrites that key.
            questionAnswers.forEach { ques ->
                visitDetailWithSections.putQuestionAnswer(ques)
                ques.child?.forEach { child ->
                    visitDetailWithSections.putQuestionAnswer(child)
                }
            }
            dataArray.put(visitDetailWithSections)
            rawForm.put(KEY_DATA, dataArray)

            repository.saveAnswers(visitId, rawForm.toJsonObject())
        } else {
            val rawForm = raw.toOrgJsonObject()


            val existingData = rawForm.optJSONArray(KEY_DATA)
            // An existing record with no data entries returns a failure before anything is saved
            // or the reminder is enabled.
            if (existingData.isNullOrEmptyJsonArray() || existingData == null) {
                return Either.Left(SuperAppFailure(message = "Raw is not null, but post disb data is empty"))
            }
            // Scans every entry, so the last one with a matching loan id wins. A null loan id
            // leaves index at -1, so nothing is removed and the new entry is just appended.
            var index = -1
            for (i in 0 until existingData.length()) {
                val existingLoanId = existingData.getJSONObject(i)
                val loanIdOrNull = param.loan?.loanId
                if (loanIdOrNull != null) {
                    if (existingLoanId.optInt(KEY_LOAN_ID) == loanIdOrNull) {
                        index = i
                    }
                }
            }

            if (index != -1) {
                existingData.remove(index)
            }
            val visitDetailWithSections = JSONObject().apply {

                put(KEY_BORROWER_NAME, param.loan?.borrowerName)
                put(KEY_LOAN_ID, param.loan?.loanId)

            }

            val questionAnswers = buildQuestionAnswers(param.answer)
            questionAnswers.forEach { ques ->
                visitDetailWithSections.putQuestionAnswer(ques)
                ques.child?.forEach { child ->
                    visitDetailWithSections.putQuestionAnswer(child)
                }
            }

            existingData.put(visitDetailWithSections)

            rawForm.remove(KEY_DATA)
            rawForm.put(KEY_DATA, existingData)

            repository.saveAnswers(visitId, rawForm.toJsonObject())

        }
        // Runs after either branch saves; the early failure return above skips it.
        monitoringRepository.setReminderEnabled(
            enabled = true,
            agentId = param.loan?.loanId.toIntOrZero()
        )
        return Either.Right(null)
    }

    private companion object {
        const val QUESTION_ID_POST_DISBURSEMENT_ISSUE = "post_disbursement_issue"
        const val KEY_DATA = "data"
        const val KEY_BORROWER_NAME = "borrower_name"
        const val KEY_LOAN_ID = "loanId"
    }
}
