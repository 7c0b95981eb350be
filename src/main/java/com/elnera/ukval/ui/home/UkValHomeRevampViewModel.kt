/*
 * ViewModel for a task's home screen. Init stores the task id, document id and blur threshold,
 * then reads the survey to set the graduation-loan flag. On the V2 path it also inserts a local
 * record built from the survey's raw JSON. It then marks the task in progress and mirrors a flow
 * of home data into state. User actions become one-shot ViewEffects posted to viewEffect. When
 * configManager.isJourneyTrackingOverride is set and the document id is non-empty, the
 * documentId-based use cases are used; otherwise the taskId-based ones are. Handlers read taskId
 * and documentId from state, so Init has to be handled before other events.
 */
package com.elnera.ukval.ui.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.toBooleanOrFalse
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.enums.LoanType
import com.elnera.superapppublic.domain.model.SurveyDomain
import com.elnera.superapppublic.domain.usecase.GetCurrentBlurThresholdUseCase
import com.elnera.superapppublic.domain.usecase.GetSurveyIdUseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdUseCase
import com.elnera.ukpublic.domain.usecase.GetSurveyByTaskIdUseCaseParam
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.enums.UkValLocationType
import com.elnera.ukval.domain.model.UkValDomainRevamp
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.domain.usecase.CheckIsFppmDigisignEligibleUseCase
import com.elnera.ukval.domain.usecase.CheckIsFppmDigisignEligibleUseCaseParam
import com.elnera.ukval.domain.usecase.GetSurveyByTaskIdV2UseCase
import com.elnera.ukval.domain.usecase.GetSurveyByTaskIdV2UseCaseParam
import com.elnera.ukval.domain.usecase.GetUkValHomeRevampUseCase
import com.elnera.ukval.domain.usecase.GetUkValHomeRevampUseCaseParam
import com.elnera.ukval.domain.usecase.InsertUkValRevampUseCase
import com.elnera.ukval.domain.usecase.InsertUkValV2UseCase
import com.elnera.ukval.domain.usecase.InsertUkValV2UseCaseParam
import com.elnera.ukval.domain.usecase.UpdateActualDateTimeUseCase
import com.elnera.ukval.domain.usecase.UpdateActualDateTimeUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateUkValWorkingStatusUseCase
import com.elnera.ukval.domain.usecase.UpdateUkValWorkingStatusUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateValidationInProgressUseCase
import com.elnera.ukval.domain.usecase.UpdateValidationInProgressUseCaseParam
import com.elnera.ukval.helper.UkValEventTracker
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor parameters are kept in private fields under shorter names; only configManager is
 * declared as a property directly.
 */
class UkValHomeRevampViewModel(
    getUkValHomeUseCase: GetUkValHomeRevampUseCase,
    getSurveyByTaskIdUseCase: GetSurveyByTaskIdUseCase,
    getSurveyByTaskIdV2UseCase: GetSurveyByTaskIdV2UseCase,
    getSurveyIdUseCase: GetSurveyIdUseCase,
    insertUkValUseCase: InsertUkValRevampUseCase,
    insertUkValV2UseCase: InsertUkValV2UseCase,
    updateUkValWorkingStatusUseCase: UpdateUkValWorkingStatusUseCase,
    updateActualDateTimeUseCase: UpdateActualDateTimeUseCase,
    checkIsFppmDigisignEligibleUseCase: CheckIsFppmDigisignEligibleUseCase,
    getCurrentBlurThresholdUseCase: GetCurrentBlurThresholdUseCase,
    ukValEventTracker: UkValEventTracker,
    updateValidationInProgressUseCase: UpdateValidationInProgressUseCase,
    dateHelperWrapper: DateHelperWrapper,
    private val configManager: ConfigManager
) : BaseStateViewModel<UkValHomeRevampViewModel.ViewState>(UkValHomeRevampViewModel.ViewState()) {

    private val homeRevampUseCase: GetUkValHomeRevampUseCase = getUkValHomeUseCase
    private val surveyByTaskIdUseCase: GetSurveyByTaskIdUseCase = getSurveyByTaskIdUseCase
    private val surveyByTaskIdV2UseCase: GetSurveyByTaskIdV2UseCase =
        getSurveyByTaskIdV2UseCase
    private val surveyIdUseCase: GetSurveyIdUseCase = getSurveyIdUseCase
    private val insertRevampUseCase: InsertUkValRevampUseCase = insertUkValUseCase
    private val insertV2UseCase: InsertUkValV2UseCase = insertUkValV2UseCase
    private val updateWorkingStatusUseCase: UpdateUkValWorkingStatusUseCase =
        updateUkValWorkingStatusUseCase
    private val updateActualDateTimeUseCase: UpdateActualDateTimeUseCase =
        updateActualDateTimeUseCase
    private val checkFppmEligibleUseCase: CheckIsFppmDigisignEligibleUseCase =
        checkIsFppmDigisignEligibleUseCase
    private val blurThresholdUseCase: GetCurrentBlurThresholdUseCase =
        getCurrentBlurThresholdUseCase
    private val eventTracker: UkValEventTracker = ukValEventTracker
    private val validationInProgressUseCase: UpdateValidationInProgressUseCase =
        updateValidationInProgressUseCase
    private val dateHelper: DateHelperWrapper = dateHelperWrapper

    /**
     * Every navigation or screen action is posted here as a fresh SingleEvent. LiveData.value must
     * be set on the main thread, which holds for viewModelScope coroutines because they run on the
     * main dispatcher.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    /**
     * Maps each ViewEvent to one private handler. InsertTask is how the taskId-based path creates
     * the local record, because Init only inserts on the V2 path.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                onSetUpViewStarted(taskId = event.taskId, documentId = event.documentId)
            }
            ViewEvent.OnFppmSectionClicked -> {
                onFppmSectionClicked()
            }
            ViewEvent.OnQuestionUpkClicked -> {
                navigateToQuestionUpk()
            }
            ViewEvent.OnFormValidationSectionClicked -> {
                onUkValidationClicked()
            }
            ViewEvent.OnTrSectionClicked -> {
                openTrForm()
            }
            ViewEvent.OnSaveClicked -> {
                updateTask()
            }
            ViewEvent.InsertTask -> {
                insertUkVal()
            }
            ViewEvent.OnSignMitraClicked -> {
                navigateToMitraSign()
            }
            ViewEvent.OnSignPjClicked -> {
                navigateToPjSign()
            }
        }
    }

    private fun navigateToMitraSign() {
        // Stops when the loaded data says the mitra already has a digital signature; otherwise it
        // opens the sign screen in MITRA mode.
        if (state.data?.isHaveDigiSign.isTrue()) return

        mutableViewEffect.value =
            SingleEvent(
                ViewEffect.NavigateToSignScreen(
                    taskId = state.taskId,
                    fppmType = FppmType.MITRA
                )
            )
    }

    private fun navigateToPjSign() {
        // Same guard as the mitra case, but it checks the PJ signature flag and opens the sign
        // screen in PJ mode.
        if (state.data?.isHasDigiSignPj.isTrue()) return

        mutableViewEffect.value =
            SingleEvent(
                ViewEffect.NavigateToSignScreen(
                    taskId = state.taskId,
                    fppmType = FppmType.PJ
                )
            )
    }

    private fun openTrForm() {
        with(state) {
            // Nothing is emitted while data has not loaded. isConsent is passed as null when
            // formTR is absent.
            state.data?.run {
                mutableViewEffect.value =
                    SingleEvent(ViewEffect.OpenTrForm(taskId = taskId, formTR?.isConsent))
            }
        }

    }

    private fun onUkValidationClicked() {
        // A taskId of 0 is the ViewState default, meaning Init has not run yet, so the click is
        // ignored.
        if (state.taskId == 0) {
            return
        }

        with(state) {
            // The bundle is built before the coroutine starts, so it captures the state as it was
            // at click time. surveyId and isValidationDone are normalised to an Int and a Boolean.
            val bundle = bundleOf(
                "taskId" to taskId,
                "fullName" to state.data?.fullName,
                "surveyId" to state.data?.surveyId.toIntOrZero(),
                "isSurveyValidated" to state.data?.isValidationDone.toBooleanOrFalse(),
                "documentId" to documentId
            )

            viewModelScope.launch {
                // The record is only marked as validation-in-progress when validation is not
                // already done. The navigation effect is posted after that suspend call returns,
                // so the update comes first.
                if (state.data?.isValidationDone != true) {
                    validationInProgressUseCase(
                        UpdateValidationInProgressUseCaseParam(
                            taskId = taskId, documentId = documentId
                        )
                    )
                }
                mutableViewEffect.value = SingleEvent(
                    ViewEffect.NavigateToUkValidationScreen(bundle)
                )
            }
        }
    }

    private fun updateTask() {
        with(state) {
            // The FINISHED status and the actual date-time are written one after the other inside
            // the same coroutine.
            viewModelScope.launch {
                updateWorkingStatusUseCase.invoke(
                    UpdateUkValWorkingStatusUseCaseParam(
                        taskId = taskId,
                        status = TaskStatus.FINISHED,
                        documentId = documentId
                    )
                )

                updateActualDateTimeUseCase.invoke(
                    UpdateActualDateTimeUseCaseParam(
                        taskId = taskId,
                        documentId = documentId
                    )
                )
            }
            // Finish is posted without waiting for the coroutine above to complete both updates.
            mutableViewEffect.value = SingleEvent(ViewEffect.Finish)
        }
    }

    /**
     * Builds a one-line address from the survey's flat JSON keys. JSONObject.optString returns an
     * empty string for a missing key, so absent parts leave gaps such as "RT  RW". Example: alamat
     * "Jl A", rt "01", rw "02", desa "D", kecamatan "K", kota_kab "C", provinsi "P", kode_pos
     * "123" gives "Jl A, RT 01 RW 02, Kelurahan D, Kecamatan K, C, P, 123".
     */
    private fun formatAddress(json: JSONObject, type: UkValLocationType): String {
        var rt = json.optString("client_rt")
        var rw = json.optString("client_rw")
        var address = json.optString("client_alamat")
        var desa = json.optString("client_desa")
        var kecamatan = json.optString("client_kecamatan")
        var kotaKab = json.optString("client_kota_kab")
        var provinsi = json.optString("client_provinsi")
        var kodePos = json.optString("client_kode_pos")

        // The client_* keys are read first. Only WORK swaps them for the client_job_* keys, so any
        // other type gets the home address.
        if (type == UkValLocationType.WORK) {
            rt = json.optString("client_job_rt")
            rw = json.optString("client_job_rw")
            address = json.optString("client_job_address")
            desa = json.optString("client_job_desa")
            kecamatan = json.optString("client_job_kecamatan")
            kotaKab = json.optString("client_job_kota_kab")
            provinsi = json.optString("client_job_provinsi")
            kodePos = json.optString("client_job_kode_pos")
        }

        return "$address, RT $rt RW $rw, Kelurahan $desa, Kecamatan $kecamatan, $kotaKab, $provinsi, $kodePos"
    }

    private fun parseLocation(json: JSONObject, type: UkValLocationType): LocationData {
        return try {
            // The geotag is a nested JSON string inside the raw object. HOME reads geotagging, and
            // any other type reads client_job_geotagging.
            val rawGeolocation = if (type == UkValLocationType.HOME) {
                json.optString("geotagging")
            } else {
                json.optString("client_job_geotagging")
            }

            // A missing or malformed geotag string makes the JSONObject constructor throw, which
            // falls to the (0.0, 0.0) fallback below. A missing latitude or longitude key inside a
            // valid object gives NaN from optDouble instead.
            val latitude = JSONObject(rawGeolocation).optDouble("latitude")
            val longitude = JSONObject(rawGeolocation).optDouble("longitude")

            LocationData(latitude, longitude)
        } catch (e: JSONException) {
            e.printStackTrace()

            LocationData(0.0, 0.0)
        }
    }

    private fun getSurveyRaw() {
        viewModelScope.launch {
            // The V2 lookup by document id is used only when the override flag is on and a
            // document id exists; otherwise the lookup goes by task id. A failed lookup becomes
            // null through getOrNull.
            val surveyDomain: SurveyDomain? =
                if (configManager.isJourneyTrackingOverride && state.documentId.isNotNullOrEmpty()) {
                    surveyByTaskIdV2UseCase.invoke(
                        GetSurveyByTaskIdV2UseCaseParam(state.documentId)
                    ).getOrNull()
                } else {
                    surveyByTaskIdUseCase.invoke(
                        GetSurveyByTaskIdUseCaseParam(
                            taskId = state.taskId
                        )
                    ).getOrNull()
                }

            val rawSurveyData: JSONObject? = surveyDomain?.raw?.toOrgJsonObject()
            setState {
                copy(
                    isGradLoan = if (rawSurveyData?.optString("loanType") == LoanType.GRADUATION.value) {
                        true
                    } else {
                        false
                    }
                )
            }
        }
    }


    private fun insertUkVal() {
        // Fetches the survey on its own, separately from getSurveyRaw, and builds the
        // UkValDomainRevamp to store.
        viewModelScope.launch {
            val rawSurveyData =
                if (configManager.isJourneyTrackingOverride && state.documentId.isNotNullOrEmpty()) {
                    surveyByTaskIdV2UseCase.invoke(
                        GetSurveyByTaskIdV2UseCaseParam(state.documentId)
                    ).getOrNull()
                } else {
                    surveyByTaskIdUseCase.invoke(
                        GetSurveyByTaskIdUseCaseParam(
                            taskId = state.taskId
                        )
                    ).getOrNull()
                }

            // On the V2 path the survey id comes from the fetched survey itself; otherwise a
            // separate use case resolves it from the task id.
            val surveyId: Int? =
                if (configManager.isJourneyTrackingOverride && state.documentId.isNotNullOrEmpty()) {
                    rawSurveyData?.id
                } else {
                    surveyIdUseCase.invoke(state.taskId).getOrNull()
                }

            // Falls back to an empty JSONObject, so a missing survey still produces a record. The
            // addresses then hold only separators and labels, and both locations are (0.0, 0.0).
            val rawData = rawSurveyData?.raw?.toOrgJsonObject() ?: JSONObject()

            val group = rawData.optString("group")

            val homeAddress = formatAddress(json = rawData, type = UkValLocationType.HOME)
            val homeLocation = parseLocation(json = rawData, type = UkValLocationType.HOME)
            val workAddress = formatAddress(json = rawData, type = UkValLocationType.WORK)
            val workLocation = parseLocation(json = rawData, type = UkValLocationType.WORK)

            // The scheduled location reuses the work location, and the radius is fixed at 100.
            // isFormSigned is either true or null, never false. fppmTemplateUrl becomes "" when
            // sppjUrl is null, while signedFormUrl stays null. The record starts as IN_PROGRESS,
            // stamped with dateHelper.formatEpoch().
            val ukValDomainRevamp = UkValDomainRevamp(
                taskId = state.taskId,
                homeAddress = homeAddress,
                homeLocation = homeLocation,
                workAddress = workAddress,
                workLocation = workLocation,
                scheduledLocation = workLocation,
                radius = 100,
                isFormSigned = if (rawSurveyData?.isSppjSigned == true) true else null,
                signedFormUrl = rawSurveyData?.sppjUrl,
                fppmTemplateUrl = rawSurveyData?.sppjUrl ?: "",
                fullName = rawSurveyData?.fullname,
                groupName = group,
                surveyId = surveyId,
                isHaveDigiSign = rawSurveyData?.isHaveDigiSign,
                branchImplementDigiSign = rawSurveyData?.branchImplementDigiSign,
                isHasDigiSignPj = rawSurveyData?.isHasDigiSignPj,
                workingStatus = TaskStatus.IN_PROGRESS,
                workingUpdatedAt = dateHelper.formatEpoch(),
            )

            // The storage path follows the same condition used for the survey lookup, so a record
            // fetched by document id is inserted by document id.
            if (configManager.isJourneyTrackingOverride && state.documentId.isNotNullOrEmpty()) {
                insertV2UseCase.invoke(
                    InsertUkValV2UseCaseParam(
                        documentId = state.documentId,
                        ukValDomainRevamp = ukValDomainRevamp
                    )
                )
            } else {
                insertRevampUseCase.invoke(
                    ukValDomainRevamp
                )
            }
        }
    }

    private fun navigateToUkValForm() {
        with(state) {
            // Passes along the blur threshold that onSetUpViewStarted stored, or 0 if that lookup
            // failed.
            mutableViewEffect.value =
                SingleEvent(ViewEffect.NavigateToUkValFormScreen(taskId, blurThreshold))
        }
    }

    private fun onFppmSectionClicked() {
        // The FPPM start event is tracked before the data check, so it is tracked even when data
        // has not loaded and nothing is shown.
        eventTracker.trackFppmStart()

        state.data?.run {
            // A signed form opens its stored URL, or an empty string when the URL is null. An
            // unsigned form goes to the form screen instead.
            if (isFormSigned.isTrue()) {
                mutableViewEffect.value =
                    SingleEvent(ViewEffect.OpenSignedForm(signedFormUrl.orEmpty()))
            } else {
                navigateToUkValForm()
            }
        }
    }

    private fun navigateToQuestionUpk() {
        mutableViewEffect.value = SingleEvent(ViewEffect.NavigateToQuestionUpkScreen(state.taskId))
    }

    private fun onSetUpViewStarted(taskId: Int, documentId: String) {
        // The blur-threshold use case returns an Either: a Left (error) becomes 0, and a Right
        // yields its value.
        val blurThreshold = blurThresholdUseCase(null).fold(
            ifLeft = { 0 }, // Return a default value (0) in case of an error
            ifRight = { it }
        )
        // State is set before getSurveyRaw and insertUkVal run, because both read taskId and
        // documentId from state.
        setState { copy(taskId = taskId, blurThreshold = blurThreshold, documentId = documentId) }

        getSurveyRaw()

        // Only the V2 path inserts the record at setup; the taskId path waits for the InsertTask
        // event. This launches its own coroutine alongside getSurveyRaw's, so the two survey
        // fetches are independent.
        if (configManager.isJourneyTrackingOverride && documentId.isNotNullOrEmpty())
            insertUkVal()


        viewModelScope.launch {
            // The task is marked IN_PROGRESS before the home-data subscription starts.
            updateWorkingStatusUseCase.invoke(
                UpdateUkValWorkingStatusUseCaseParam(
                    taskId = taskId,
                    status = TaskStatus.IN_PROGRESS,
                    documentId = documentId
                )
            )

            val flowData = homeRevampUseCase.invoke(
                GetUkValHomeRevampUseCaseParam(
                    taskId = taskId,
                    documentId = documentId
                )
            ).getOrNull()

            // With collectLatest, each new emission cancels any eligibility check still running
            // for the previous one, so state is set only for the latest data. A null flow, from a
            // failed use case, means data stays null and the click handlers that need it do
            // nothing.
            flowData?.collectLatest {
                val fppmDigiSign =
                    checkFppmEligibleUseCase.invoke(CheckIsFppmDigisignEligibleUseCaseParam(it.branchImplementDigiSign.toIntOrZero())).getOrNull()

                setState { copy(data = it, isFppmDigiSignEnabled = fppmDigiSign.toBooleanOrFalse()) }
            }
        }
    }


    /**
     * Until Init is handled, taskId is 0, documentId is "" and data is null. isFppmDigiSignEnabled
     * is recomputed on every home-data emission.
     */
    data class ViewState(
        val taskId: Int = 0,
        val isGradLoan: Boolean = false,
        val data: UkValHomeRevamp? = null,
        val isFppmDigiSignEnabled: Boolean = false,
        val blurThreshold: Int = 0,
        val documentId: String = ""
    ) :
        BaseViewState

    /**
     * Init carries the ids that every other event depends on. The remaining events are
     * parameterless user actions.
     */
    sealed interface ViewEvent {
        data class Init(
            val taskId: Int,
            val documentId: String
        ) : ViewEvent

        data object OnFppmSectionClicked : ViewEvent
        data object OnQuestionUpkClicked : ViewEvent
        data object OnFormValidationSectionClicked : ViewEvent
        data object OnTrSectionClicked : ViewEvent
        data object OnSaveClicked : ViewEvent
        data object InsertTask : ViewEvent
        data object OnSignPjClicked : ViewEvent
        data object OnSignMitraClicked : ViewEvent
    }

    /**
     * One-shot outputs for the screen. Each carries only what the destination needs, such as the
     * validation bundle or the task id together with the blur threshold.
     */
    sealed interface ViewEffect {
        data class NavigateToUkValidationScreen(
            val bundle: Bundle
        ) : ViewEffect

        data class OpenSignedForm(val signedFormUrl: String) : ViewEffect

        data class NavigateToUkValFormScreen(val taskId: Int, val blurThreshold: Int) : ViewEffect

        data class NavigateToQuestionUpkScreen(val taskId: Int) : ViewEffect

        data class OpenTrForm(val taskId: Int, val isConsent: Boolean?) : ViewEffect

        data object Finish : ViewEffect

        data class NavigateToSignScreen(val taskId: Int, val fppmType: FppmType) : ViewEffect
    }

}
