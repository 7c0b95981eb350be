package com.elnera.superapp.data.repository

import com.elnera.common.data.local.model.CsrVersionsConfig
import com.elnera.common.userdata.CommonPreferences
import com.elnera.common.userdata.UserManagerPreferences
import com.elnera.common.utils.PerformanceTracer
import com.elnera.superapp.domain.repository.FaqRepository
import com.elnera.superapp.domain.repository.FormRepository
import com.elnera.superapp.domain.repository.SaveMiscRepository
import com.elnera.superapppublic.data.local.datasource.DocumentFormLocalDataSource
import com.elnera.superapppublic.data.local.entity.LocationModel
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.superapppublic.data.local.enums.LocationFileName
import com.elnera.superapppublic.domain.repository.MultiBankRepositoryPublic
import com.elnera.surprisevisit.data.local.entity.SurpriseVisitQuestionEntity
import com.elnera.surprisevisit.domain.repository.SurpriseVisitRepository
import com.elnera.uk.data.local.room.FormDao
import com.elnera.uk.domain.repository.LocationRepository
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukval.domain.repository.UkValRevampRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

// Reads bundled JSON asset files and saves their form, location, surprise visit question and
// UK-VAL quiz data.
class SaveMiscRepositoryImpl(
    private val performanceTracer: PerformanceTracer,
    private val surpriseVisitRepository: SurpriseVisitRepository,
    private val ukValRevampRepository: UkValRevampRepository,
    private val documentFormLocalDataSource: DocumentFormLocalDataSource,
    private val multiBankRepository: MultiBankRepositoryPublic,
    private val faqRepository: FaqRepository,
    private val formRepository: FormRepository,
    private val locationRepository: LocationRepository,
    private val formDao: FormDao,
    private val gson: Gson,
    private val commonPreferences: CommonPreferences,
    private val userManagerPreferences: UserManagerPreferences,
    private val csrVersionsConfig: CsrVersionsConfig
) : SaveMiscRepository {

    private suspend fun convertFormJson() {
        try {
            val templates = listOf(
                FormTemplate("form-${csrVersionsConfig.ukFormGL}.json", FormType.NORMAL),
                FormTemplate("form-aplus-${csrVersionsConfig.aplusForm}.json", FormType.APLUS),
                FormTemplate("form-monus-${csrVersionsConfig.monusForm}.json", FormType.MONUS)
            )

            // Templates whose asset cannot be read are dropped rather than failing; one try wraps
            // the loop, so a parse error stops the remaining templates after earlier ones were
            // saved.
            templates.mapNotNull { template ->
                readAssetText(template.fileName)?.let { json -> json to template.formType }
            }
            .forEach { (json, formType) ->
                val formModel: FormModel = gson.fromJson(
                    json,
                    object : TypeToken<FormModel>() {}.type
                )
                // The template's type overrides whatever type the JSON carried.
                formModel.formType = formType
                // Sections are saved before their form; a form without sections is still saved.
                formModel.sections?.let { sections ->
                    formRepository.saveSections(sections)
                }
                formRepository.saveForm(formModel)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private suspend fun convertLocationFormJson() {
        try {
            // Each enum entry gives one file name; entry ABC with location version 2 gives
            // "location_abc-2.json", and a null version gives "location_abc-null.json".
            LocationFileName.values().map { localLocationName ->
                "location_${localLocationName.name.lowercase()}-${csrVersionsConfig.location}.json"
            }.mapNotNull { locationFileName ->
                readAssetText(locationFileName)
            }.forEach { jsonTemp ->
                val locationModel: LocationModel = gson.fromJson(
                    jsonTemp,
                    object : TypeToken<LocationModel>() {}.type
                )
                locationRepository.saveLocation(locationModel)
                // Stores the location version after every saved file, so it is set once at least
                // one location file was read; a null version is stored as an empty string.
                commonPreferences.setFcmToken(csrVersionsConfig.location ?: "")
            }
        } catch (e: Exception) {
            Timber.d(e)
            // Any read, parse or save failure clears that stored value, even if earlier files were
            // already saved.
            commonPreferences.setFcmToken("")
        }
    }

    private suspend fun convertSvQuestionJson() {
        try {
            // Unreadable files are skipped, but one bad file stops the rest of the list.
            listOf(
                "sv_pelayanan_question.json",
                "sv_disbursement_question.json",
                "sv_uk_question.json",
                "sv_upk_question.json",
                "sv_post_disbursement_question.json"
            ).mapNotNull { fileName ->
                readAssetText(fileName)
            }.forEach { jsonTemp ->
                val svQuestionEntity: SurpriseVisitQuestionEntity = gson.fromJson(
                    jsonTemp,
                    object : TypeToken<SurpriseVisitQuestionEntity>() {}.type
                )
                surpriseVisitRepository.insertQuestion(svQuestionEntity)
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    private suspend fun convertUkValQuizJson() {
        try {
            // A missing quiz file is a silent no-op, not logged.
            val json = readAssetText("uk_val_question.json") ?: return
            val quizzes: List<UkValQuizEntity> = gson.fromJson(
                json,
                object : TypeToken<List<UkValQuizEntity>>() {}.type
            )

            ukValRevampRepository.saveQuizzes(quizzes)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
