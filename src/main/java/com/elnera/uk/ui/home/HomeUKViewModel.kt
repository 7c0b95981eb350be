/*
 * Builds and observes the local record and section list for one task screen. Callers set the
 * document id, survey id, task uuid and server-survey flag, then call insertInitial, which reads
 * those values when it runs. insertInitial loads the survey, by document id when the wallet
 * feature is on and a document id is set and otherwise by survey id. It then loads an empty NORMAL
 * form, marks each form section complete or not through the survey validator, and stores the
 * record with its sections. The two exposed LiveData re-query the stored record whenever the task
 * uuid or document id changes, and saveTask writes the visit's time, location and status back to
 * it.
 */
package com.elnera.uk.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.extensions.orEmptyJsonObject
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.FormType
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.uk.domain.model.SectionUkDomain
import com.elnera.uk.domain.model.UkWithSectionDomain
import com.elnera.uk.domain.usecase.GetUkByUuidUseCase
import com.elnera.uk.domain.usecase.GetUkByUuidUseCaseParam
import com.elnera.uk.domain.usecase.GetUkWithSectionUseCase
import com.elnera.uk.domain.usecase.GetUkWithSectionUseCaseParam
import com.elnera.uk.domain.usecase.InsertSectionUkUseCase
import com.elnera.uk.domain.usecase.InsertSectionUkUseCaseParam
import com.elnera.uk.domain.usecase.InsertSectionUkV2UseCase
import com.elnera.uk.domain.usecase.InsertSectionUkV2UseCaseParam
import com.elnera.uk.domain.usecase.InsertUkUseCase
import com.elnera.uk.domain.usecase.InsertUkUseCaseParam
import com.elnera.uk.domain.usecase.UpdateActualDateTimeAndLocationUseCase
import com.elnera.uk.domain.usecase.UpdateActualDateTimeAndLocationUseCaseParam
import com.elnera.uk.domain.usecase.UpdateTaskStatusByUuidUseCase
import com.elnera.uk.domain.usecase.UpdateTaskStatusByUuidUseCaseParam
import com.elnera.uk.domain.usecase.ValidateSurveyUseCase
import com.elnera.uk.domain.usecase.ValidateSurveyUseCaseParam
import com.elnera.ukpublic.data.firestore.model.PayloadSectionUk
import com.elnera.ukpublic.data.local.entities.FormModel
import com.elnera.ukpublic.data.local.entities.Section
import com.elnera.ukpublic.data.local.entities.Uk
import com.elnera.ukpublic.domain.model.UkDomain
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCase
import com.elnera.ukpublic.domain.usecase.GetEmptyFormUseCaseParam
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdUseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdUseCaseParam
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdV2UseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdV2UseCaseParam
import kotlinx.coroutines.launch

class HomeUKViewModel(
    private val getEmptyFormUseCase: GetEmptyFormUseCase,
    private val updateTaskStatusByUuidUseCase: UpdateTaskStatusByUuidUseCase,
    private val updateActualDateTimeAndLocationUseCase: UpdateActualDateTimeAndLocationUseCase,
    private val insertSectionUkUseCase: InsertSectionUkUseCase,
    private val insertSectionUkV2UseCase: InsertSectionUkV2UseCase,
    private val insertUkUseCase: InsertUkUseCase,
    private val getUkByUuidUseCase: GetUkByUuidUseCase,
    private val getUkWithSectionUseCase: GetUkWithSectionUseCase,
    private val validateSurveyUseCase: ValidateSurveyUseCase,
    private val getSurveyByTaskIdUseCase: GetSurveyByTaskIdUseCase,
    private val getSurveyByTaskIdV2UseCase: GetSurveyByTaskIdV2UseCase,
    private val configManager: ConfigManager,
) : BaseStateViewModel<HomeUKViewModel.ViewState>(HomeUKViewModel.ViewState()) {

    /**
     * Read only on the document-id path, where it is passed as isPrefilled to the survey lookup.
     */
    private var useServerSurveyId = false
    /**
     * Read only on the survey-id path; if it was never set, toIntOrZero turns the missing value
     * into task id 0.
     */
    private val surveyId = MutableLiveData<Int>()
    /**
     * Keys ukWithSection and the existing-record lookup in insertInitial, which uses its current
     * value.
     */
    private val taskUuid = MutableLiveData<String>()
    /**
     * Does four jobs: it keys ukWithSectionV2, chooses the wallet path when non-empty, tags the
     * stored record and goes into both saveTask updates.
     */
    private var documentId = MutableLiveData<String>()

    val ukWithSection: LiveData<UkWithSectionDomain?>? = taskUuid.switchMap {
        getUkWithSectionUseCase(GetUkWithSectionUseCaseParam(it!!)).orNull()?.asLiveData()
        // The builder re-emits the stored record's flow; if the use case fails, orNull gives null
        // and this LiveData never emits. A new uuid makes switchMap drop the previous source.
        liveData {
            getUkWithSectionUseCase(GetUkWithSectionUseCaseParam(it!!)).orNull()?.let { flow ->
                emitSource(flow.asLiveData())
            }
        }
    }

    /**
     * The same observation keyed by document id, with the document id itself passed as the lookup
     * parameter.
     */
    val ukWithSectionV2: LiveData<UkWithSectionDomain?>? = documentId.switchMap {
        getUkWithSectionUseCase(GetUkWithSectionUseCaseParam(it!!)).orNull()?.asLiveData()
        liveData {
            getUkWithSectionUseCase(GetUkWithSectionUseCaseParam(it!!)).orNull()?.let { flow ->
                emitSource(flow.asLiveData())
            }
        }
    }

    /**
     * Gives an empty list when the form or its sections are null. Each section runs one suspending
     * validation call in turn, so the time grows with the number of sections.
     */
    private suspend fun mapSectionsToPayloadSectionUkList(
        form: FormModel?,
        survey: SurveyDomain?,
    ): List<PayloadSectionUk> {
        return form?.sections?.map {
            PayloadSectionUk(
                icon = it.icon.orEmpty(),
                key = it.key,
                title = it.title.orEmpty(),
                type = it.type.orEmpty(),
                isCompleted =  isSurveyValidated(it, survey),
            )
        }.orEmpty()
    }

    /**
     * Like the payload mapping, but each entry carries the survey uuid as its owner; a null survey
     * leaves that owner empty for every section.
     */
    private suspend fun mapSectionsToSectionUkList(form: FormModel?, survey: SurveyDomain?): List<SectionUkDomain> {
        return form?.sections?.
        map {
            SectionUkDomain(
                icon = it.icon.orEmpty(), uuidOwner = survey?.uuid.orEmpty(),
                key = it.key, title = it.title.orEmpty(),
                type = it.type.orEmpty(), isCompleted = isSurveyValidated(it, survey)
            )
        }.orEmpty()
    }

    /**
     * Any survey field that is missing falls back to a default: ids become 0, loanCycle 1, network
     * availability true and both booleans false. Every record starts IN_PROGRESS and marked new,
     * with no actual date or location. documentId is read at call time, so it must be set first.
     */
    private fun toUkDomain(survey: SurveyDomain?) = UkDomain(
        id = survey?.id.toIntOrZero(), branchId = survey?.branchId.toIntOrZero(), actualDateTime = null,
        groupId = survey?.groupId.toIntOrZero(),agentId = survey?.agentId.toIntOrZero(),
        uuid = survey?.uuid.orEmpty(),fullname = survey?.fullname.orEmpty(),
        workingStatus = TaskStatus.IN_PROGRESS, cstripChanged = null, creditScoreGrade = survey?.creditScoreGrade.orEmpty(),
        creditScoreValue = survey?.creditScoreValue.toDoubleOrZero(), actualLocation = null, loanCycle = survey?.loanCycle ?: 1,
        isTaskNew = true, raw = survey?.raw.orEmptyJsonObject(),
        isNetworkAvailable = survey?.isNetworkAvailable ?: true,
        isUseServerSurveyId = survey?.isUseServerSurveyId.toBooleanOrFalse(),
        isOcr = survey?.isOcr.toBooleanOrFalse(), updatedAt = "",
        documentId = documentId.value.orEmpty()
    )

    fun setDocumentId(value: String) {
        documentId.value = value
    }

    /**
     * Both updates run in one coroutine, so the status is written only after the time and location
     * update returns. Neither result is checked.
     */
    fun saveTask(
        uuid: String,
        taskStatus: TaskStatus,
        actualLocation: LocationData,
        actualDateTime: String,
    ) {
        viewModelScope.launch {
            updateActualDateTimeAndLocationUseCase(
                UpdateActualDateTimeAndLocationUseCaseParam(
                    uuid = uuid,
                    actualLocation = actualLocation,
                    actualDateTime = actualDateTime,
                    documentId = documentId.value.orEmpty(),
                )
            )
            updateTaskStatusByUuidUseCase(UpdateTaskStatusByUuidUseCaseParam(uuid, taskStatus, documentId.value.orEmpty()))
        }
    }

    fun setUseServerSurveyId(value: Boolean) {
        useServerSurveyId = value
    }

    fun setSurveyId(value: Int) {
        surveyId.value = value
    }

    fun setTaskUuid(uuid: String) {
        taskUuid.value = uuid
    }

    fun insertInitial() {
        viewModelScope.launch {
            // The same wallet-and-document condition is tested again below; both tests read
            // documentId's value at that moment.
            val survey = if (configManager.isWalletFeatureEnabled && documentId.value.isNotNullOrEmpty()) {
                getSurveyByTaskIdV2UseCase(
                    GetSurveyByTaskIdV2UseCaseParam(
                        documentId = documentId.value.orEmpty(),
                        isPrefilled = useServerSurveyId,
                    )
                ).orNull()
            } else {
                getSurveyByTaskIdUseCase(
                    GetSurveyByTaskIdUseCaseParam(taskId = surveyId.value.toIntOrZero())
                ).orNull()
            }

            // A null form flows through the mappers as an empty section list, so the record is
            // still inserted with no sections.
            val form = getEmptyFormUseCase(GetEmptyFormUseCaseParam(FormType.NORMAL)).orNull()
            // Looks up the existing record by both uuid and document id. Whether it is found
            // decides whether the steps after the wallet branch run.
            val uk = getUkByUuidUseCase(GetUkByUuidUseCaseParam(uuid = taskUuid.value.orEmpty(), documentId = documentId.value.orEmpty())).orNull()

            if (configManager.isWalletFeatureEnabled && documentId.value.isNotNullOrEmpty()) {
                // On the wallet path the payload sections and the record are written before the
                // existing-record check, so this runs on every call.
                insertSectionUkV2UseCase(
                    InsertSectionUkV2UseCaseParam(
                        sectionUkDomains = mapSectionsToPayloadSectionUkList(form, survey),
                        documentId = documentId.value.orEmpty()
                    )
                )
                insertUkUseCase(InsertUkUseCaseParam(ukDomain = toUkDomain(survey)))
            }

            // When a record already exists nothing further is stored, so a repeated call does not
            // add a second set of sections on this path.
            if (uk != null) return@launch

            // The record goes first: the screen's observer sees it with no sections and waits,
            // where sections without their record would start this again and store them twice.
            val sectionListDomain = mapSectionsToSectionUkList(form, survey)
            insertUkUseCase(InsertUkUseCaseParam(ukDomain = toUkDomain(survey)))
            insertSectionUkUseCase(InsertSectionUkUseCaseParam(sectionUkDomains = sectionListDomain))
        }
    }

    /**
     * Returns false when the validator fails (getOrElse), so a section whose check cannot run
     * shows as not completed.
     */
    private suspend fun isSurveyValidated(section: Section, survey: SurveyDomain?): Boolean {
        val data = survey?.raw
        // optString returns an empty string for a missing key, so a survey without
        // disbursement_method counts as not cashless.
        val isCashless = data.toOrgJsonObject().optString("disbursement_method") == "cashless"
        return validateSurveyUseCase(
            ValidateSurveyUseCaseParam(
                section = section,
                raw = data,
                isCashless = isCashless,
            )
        ).getOrElse { false }
    }

    /**
     * Both fields start null, and this default instance is passed to the base class as the initial
     * state.
     */
    data class ViewState(
        val uk: Uk? = null,
        val section: Section? = null,
    ): BaseViewState
}
