/*
 * Checks SurveyValidatorImpl's verdict on sections parsed by Gson from inline JSON, with the
 * answers given as a JSON object. The helpers build each field's JSON, parse the section, and run
 * the suspend validate under runBlocking, so each assertion reads as one section, one set of
 * answers and one bank flag.
 */
package com.elnera.uk.helper

import com.elnera.ukpublic.data.local.entities.Section
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule that marks a survey section complete (the UK home's counter and the form's save). */
class SurveyValidatorImplTest {
    private val validator = SurveyValidatorImpl()

    private fun section(json: String): Section = Gson().fromJson(json, Section::class.java)

    private fun valid(section: Section, answers: String, bankRequired: Boolean = false) =
        runBlocking { validator.validate(section, JsonParser.parseString(answers).asJsonObject, bankRequired) }

    /**
     * Defaults to a required text field with no conditions, so only the type and the required flag
     * vary between fields.
     */
    private fun field(key: String, type: String = "text", required: Boolean = true) =
        """{"key":"$key","typeField":"$type","validation":{"required":$required,"conditions":[]}}"""

    @Test
    fun eachRequiredFieldNeedsAnAnswerAndTheBankOnlyForCashless() {
        // Two required fields, an optional one, a hidden one and a radio group whose nested
        // account-number field these cases require only when bankRequired is set.
        val data = section("""{"key":"s","fields":[${field("client_fullname")},${field("client_job_type", "select")},
            ${field("client_alias", required = false)},${field("client_note", "hidden")},
            {"key":"disbursement_method","typeField":"radio","fields":[${field("rekening_mitra_no_rekening")}]}]}""")
        assertEquals(true, valid(data, """{"client_fullname":"Maya","client_job_type":"Wirausaha"}"""))
        // An answer of only whitespace counts as missing.
        assertEquals(false, valid(data, """{"client_fullname":" ","client_job_type":"Wirausaha"}"""))
        // This prompt value in the select counts as unanswered.
        assertEquals(false, valid(data, """{"client_fullname":"Maya","client_job_type":"Pilih pekerjaan"}"""))
        assertEquals(false, valid(data, """{"client_fullname":"Maya","client_job_type":"Wirausaha"}""", bankRequired = true))
        assertEquals(true, valid(data, """{"client_fullname":"Maya","client_job_type":"Wirausaha","rekening_mitra_no_rekening":"0123"}""", bankRequired = true))
    }

    @Test
    fun hiddenSubsectionsAreSkippedAndASectionWithoutFieldsNeverPasses() {
        // Subsection b has type hidden, so only a's field x is checked.
        val parent = section("""{"key":"p","sections":[{"key":"a","type":"form","fields":[${field("x")}]},
            {"key":"b","type":"hidden","fields":[${field("y")}]}]}""")
        assertEquals(true, valid(parent, """{"x":"1"}"""))
        // Answering only the hidden subsection's y leaves a's x empty, which fails.
        assertEquals(false, valid(parent, """{"y":"1"}"""))
        // An empty fields list fails even though nothing is required.
        assertEquals(false, valid(section("""{"key":"e","fields":[]}"""), "{}"))
    }
}
