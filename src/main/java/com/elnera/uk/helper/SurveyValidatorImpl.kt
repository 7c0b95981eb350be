/*
 * Decides whether a survey section is fully answered. validate recurses through non-hidden
 * subsections, stores each result in that subsection's validated flag, and stops at the first
 * failure. A leaf section is checked by filterFields, which keeps required non-hidden fields, and
 * by hasValidValue, which looks each field up in the answers JSON by its key. A leaf with no
 * fields fails outright.
 */
package com.elnera.uk.helper

import com.elnera.ukpublic.data.local.entities.Field
import com.elnera.ukpublic.data.local.entities.Section
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class SurveyValidatorImpl : SurveyValidator {

    private fun filterFields(
        fields: List<Field>?,
        bankRequired: Boolean
    ): List<Field> {
        // When bankRequired is false, the disbursement_method entry contributes no fields, so no
        // bank detail is checked. When it is true, only these three child keys are kept.
        val bankFields = listOf(
            "rekening_mitra_bank_tujuan",
            "rekening_mitra_no_rekening",
            "rekening_mitra_nama"
        )

        // the disbursement method is replaced by its bank fields, only when a bank is required
        val filteredFields = fields?.flatMap {
            if (it.key == "disbursement_method") {
                it.fields.orEmpty().filter { f ->
                    bankFields.contains(f.key) && bankRequired
                }
            } else listOf(it)
        }

        // Other fields' nested children are not flattened. Only top-level fields and the kept bank
        // fields reach this required and non-hidden filter.
        return filteredFields.orEmpty().mapNotNull {
            if (it.validation?.required == true && it.typeField != "hidden") {
                it
            } else null
        }
    }

    private fun hasValidValue(
        field: Field,
        answers: JsonObject
    ): Boolean {
        val input = answers[field.key]
        Timber.d("Value for ${field.key} ${input}")
        return if (input == null || input.isJsonNull) {
            rejectField(field)
        } else if (!input.isJsonObject && !input.isJsonArray && input.asString.isBlank()) {
            rejectField(field)
        } else {
            // validate select input
            if ((field.typeField == "select" || field.typeField == "select_searchable")
                    && ((input.asString == null || input.asString.isBlank())
                            || input.asString.startsWith(
                        "Pilih",
                        true
                    ))
            ) {
                // A select value beginning with Pilih, ignoring case, is treated as the unselected
                // placeholder and rejected.
                rejectField(field)
            } else {
                true
            }
        }

    }

    private fun rejectField(field: Field): Boolean {
        Timber.d("Breaking validation. No accepted value in survey for ${field.key}")
        return false
    }

    override suspend fun validate(
        section: Section,
        answers: JsonObject?,
        bankRequired: Boolean
    ): Boolean? {
        // check sections inside
        if (section.sections.isNullOrEmpty()) {

            return if (section.fields.isNullOrEmpty()) {
                false
            } else {
                // validate fields
                val fields = filterFields(section.fields, bankRequired)
                Timber.d("Fields to be validated ${fields.size}")
                // without answers any required field fails
                if (answers != null) {
                    fields.forEach {
                        if (!hasValidValue(field = it, answers)) {
                            return false
                        }
                    }
                } else if (fields.isNotEmpty()) {
                    return false
                }

                Timber.d("Validation for section: ${section.key} is ${true}")
                return true
            }

        } else {

            val sections = section.sections
                .orEmpty()
                .filter {
                    it.type != "hidden"
                }
            Timber.d("Sections to be validated ${sections.size}")
            sections.forEach {
                 // The recursive result is written back onto the subsection. Subsections after the
                 // first failing one keep whatever validated value they already had.
                 it.validated = validate(it, answers, bankRequired)
                if (it.validated != true) return false
            }
            return true
        }
    }
}
