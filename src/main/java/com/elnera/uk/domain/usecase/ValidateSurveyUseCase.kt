/*
 * Decides whether the answers in a JSON object fill a survey section's required fields. A section
 * with subsections is valid when every non-hidden subsection validates through the same method,
 * and each result is written to that subsection's validated flag. A leaf section keeps only its
 * required, non-hidden fields, after the disbursement_method entry is reshaped. Each kept field
 * must then have a non-null, non-blank value in raw under its key.
 */
package com.elnera.uk.domain.usecase

import arrow.core.Either
import com.elnera.common.base.BaseUseCase
import com.elnera.common.utils.SuperAppFailure
import com.elnera.ukpublic.data.local.entities.Field
import com.elnera.ukpublic.data.local.entities.Section
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

@Instrumented
class ValidateSurveyUseCase(dispatcher: CoroutineDispatcher) : BaseUseCase<ValidateSurveyUseCaseParam, Boolean>(dispatcher) {

    override suspend fun execute(param: ValidateSurveyUseCaseParam) = validateSurvey(param)

    /**
     * Listed sub-fields of disbursement_method are lifted to the top level before the final
     * filter, so each is judged by its own required flag and type.
     */
    private fun filterFields(source: List<Field>?, isCashfree: Boolean): List<Field> {
        val rekeningMitra = listOf(
            "rekening_mitra_bank_tujuan",
            "rekening_mitra_no_rekening",
            "rekening_mitra_nama"
        )
        val updatedSource = mutableListOf<Field>()
        source?.forEach {
            // Of the disbursement method, only the listed sub-fields are kept, and only for cashless
            if (it.key == "disbursement_method") {
                it.fields?.forEach { field ->
                    if (rekeningMitra.contains(field.key) && isCashfree) updatedSource.add(field)
                }
            } else {
                updatedSource.add(it)
            }
        }
        return updatedSource.filter { it.validation?.required == true && it.typeField != "hidden" }
    }

    private fun hasValidValue(field: Field, raw: JsonObject): Boolean {
        val value = raw[field.key]
        Timber.d("Value for ${field.key} $value")
        if (value == null || value.isJsonNull) {
            reportMissingValue(field)
            return false
        }
        // Objects and arrays pass whatever their content. Any other element is read as a string,
        // so false or 0 passes, while "" or "  " fails.
        if (!value.isJsonObject && !value.isJsonArray && value.asString.isBlank()) {
            reportMissingValue(field)
            return false
        }
        return true
    }

    private fun reportMissingValue(field: Field) {
        Timber.d("Breaking validation. No accepted value in survey for ${field.key}")
    }

    private suspend fun validateSurvey(param: ValidateSurveyUseCaseParam): Either<SuperAppFailure, Boolean> {
        val section = param.section
        val raw = param.raw
        val isCashfree = param.isCashless

        if (section.sections.isNullOrEmpty()) {
            if (!section.fields.isNullOrEmpty()) {
                val fields = filterFields(section.fields, isCashfree)
                Timber.d("Fields to be validated ${fields.size}")
                // A null raw fails every field. An empty filtered list passes, because all() on
                // nothing is true.
                if (!fields.all {
                        if (raw != null) {
                            hasValidValue(it, raw)
                        } else {
                            false
                        }
                    }) return Either.Right(false)
                Timber.d("Validation for section: ${section.key} is true")
                return Either.Right(true)
            }
            // A leaf with no fields at all is invalid, unlike one whose fields are all filtered
            // out.
            return Either.Right(false)
        } else {
            // Hidden subsections are skipped, so their validated flag is left unchanged.
            val noHiddenSection = section.sections!!.filter { it.type != "hidden" }
            Timber.d("Sections to be validated ${noHiddenSection.size}")
            val isValid = noHiddenSection.all {
                val validated = validateSurvey(ValidateSurveyUseCaseParam(it, raw, isCashfree))
                // all() stops at the first failing subsection, so later subsections keep their
                // previous validated value.
                it.validated = validated.orNull()
                return@all it.validated == true
            }
            return Either.Right(isValid)
        }
    }
}
