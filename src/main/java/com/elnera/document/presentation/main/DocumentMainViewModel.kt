/*
 * Drives the document screen. The view sends ViewEvent objects to onViewEvent, which hands each
 * one to its handler. Handlers answer through ViewState (a loading flag), through one-shot
 * ViewEffect events, and by updating the task through use cases. The task id set on activity start
 * is the shared state: it feeds the observed document, and the convert and finish handlers read it
 * later, so OnActivityStarted must come first. Converting writes the task's non-empty image paths
 * into a PDF at a given path and stores that path as the task's URL. OnConvertSuccess then records
 * the location check, time, flags and a FINISHED status.
 */
package com.elnera.document.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.document.data.local.entities.DocumentWithSection
import com.elnera.document.domain.usecase.GetDocumentWithSectionUseCase
import com.elnera.document.domain.usecase.GetDocumentWithSectionUseCaseParam
import com.elnera.document.domain.usecase.GetListDocumentPathUseCase
import com.elnera.document.domain.usecase.GetListDocumentPathUseCaseParam
import com.elnera.document.domain.usecase.GetScheduledLocationUseCase
import com.elnera.document.domain.usecase.GetScheduledLocationUseCaseParam
import com.elnera.document.domain.usecase.UpdateActualDateTimeUseCase
import com.elnera.document.domain.usecase.UpdateActualDateTimeUseCaseParam
import com.elnera.document.domain.usecase.UpdateActualLocationUseCase
import com.elnera.document.domain.usecase.UpdateActualLocationUseCaseParam
import com.elnera.document.domain.usecase.UpdateIsFileUploadedUseCase
import com.elnera.document.domain.usecase.UpdateIsFileUploadedUseCaseParam
import com.elnera.document.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.document.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import com.elnera.document.domain.usecase.UpdateIsMandatoryFieldFilledUseCase
import com.elnera.document.domain.usecase.UpdateIsMandatoryFieldFilledUseCaseParam
import com.elnera.document.domain.usecase.UpdateUpdatedAtUseCase
import com.elnera.document.domain.usecase.UpdateUpdatedAtUseCaseParam
import com.elnera.document.domain.usecase.UpdateUrlUseCase
import com.elnera.document.domain.usecase.UpdateUrlUseCaseParam
import com.elnera.document.domain.usecase.UpdateWorkingStatusUseCase
import com.elnera.document.domain.usecase.UpdateWorkingStatusUseCaseParam
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCase
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetImageConfigUseCase
import com.elnera.superapppublic.domain.usecase.GetRadiusUseCase
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.launch

@Instrumented
class DocumentMainViewModel(
    private val convertPdfUseCase: ConvertPdfUseCase,
    private val getDocumentWithSectionUseCase: GetDocumentWithSectionUseCase,
    private val getListDocumentPathUseCase: GetListDocumentPathUseCase,
    private val getScheduledLocationUseCase: GetScheduledLocationUseCase,
    private val getImageConfigUseCase: GetImageConfigUseCase,
    private val getRadiusUseCase: GetRadiusUseCase,
    private val updateIsLocationMatchedUseCase: UpdateIsLocationMatchedUseCase,
    private val updateActualLocationUseCase: UpdateActualLocationUseCase,
    private val updateActualDateTimeUseCase: UpdateActualDateTimeUseCase,
    private val updateIsMandatoryFieldFilledUseCase: UpdateIsMandatoryFieldFilledUseCase,
    private val updateIsFileUploadedUseCase: UpdateIsFileUploadedUseCase,
    private val updateWorkingStatusUseCase: UpdateWorkingStatusUseCase,
    private val updateUpdatedAtUseCase: UpdateUpdatedAtUseCase,
    private val updateUrlUseCase: UpdateUrlUseCase,
    private val dateHelperWrapper: DateHelperWrapper,
) : BaseStateViewModel<DocumentMainViewModel.ViewState>(ViewState()) {

    /**
     * Holds the current task id. It is null until OnActivityStarted sets it, and every handler
     * reads the task id from here.
     */
    private val taskIdLiveData = MutableLiveData<Int>()

    /**
     * Backing field for viewEffect. Every effect is wrapped in SingleEvent before it is posted.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    /**
     * Queries the document again whenever the task id changes. If the use case fails, the lambda
     * yields null, so switchMap follows no source and the screen gets no document for that id.
     */
    var document: LiveData<DocumentWithSection?>? = taskIdLiveData.switchMap { taskId ->
        getDocumentWithSectionUseCase(GetDocumentWithSectionUseCaseParam(taskId))
            .getOrNull()?.let { flowData ->
                flowData.asLiveData()
            }
    }
        private set

    /**
     * isLoading stays null until a conversion starts. It is set to true while the conversion runs
     * and back to false on every path that reaches an error dialog or success.
     */
    @Instrumented
    data class ViewState(
        val isLoading: Boolean? = null,
    ) : BaseViewState

    /**
     * Inputs from the view. Each subtype maps to exactly one handler in onViewEvent.
     */
    @Instrumented
    sealed interface ViewEvent {
        @Instrumented
        data class OnActivityStarted(val taskId: Int) : ViewEvent

        @Instrumented
        data class OnButtonSubmitClicked(val loanId: Int) : ViewEvent

        @Instrumented
        data class OnButtonConvertClicked(val formPath: String) : ViewEvent

        /**
         * Carries the actual location that handleConvertSuccess stores and checks against the
         * scheduled one.
         */
        @Instrumented
        data class OnConvertSuccess(val actualLocation: LocationData) : ViewEvent
    }

    /**
     * Outputs to the view, posted on mutableViewEffect.
     */
    @Instrumented
    sealed interface ViewEffect {
        @Instrumented
        data class ShowErrorDialog(val message: String) : ViewEffect

        @Instrumented
        data class ShowSaveSubmitWarning(val loanId: Int) : ViewEffect

        @Instrumented
        data object ProceedToFinishActivity : ViewEffect

        @Instrumented
        data object FinishedActivity : ViewEffect
    }

    /**
     * The id is set first so that document starts loading, and then the working status is written
     * as IN_PROGRESS. Setting LiveData.value here relies on viewModelScope running on the main
     * dispatcher.
     */
    private fun handleActivityStarted(event: ViewEvent.OnActivityStarted) {
        viewModelScope.launch {
            taskIdLiveData.value = event.taskId
            updateWorkingStatusUseCase(
                UpdateWorkingStatusUseCaseParam(
                    taskId = event.taskId,
                    workingStatus = TaskStatus.IN_PROGRESS
                )
            )
        }
    }

    /**
     * Looks up the task's image paths, writes them into a PDF at formPath, and on success stores
     * formPath as the task URL and asks the view to proceed.
     */
    private fun handleButtonConvertClicked(event: ViewEvent.OnButtonConvertClicked) {
        viewModelScope.launch {
            setState { copy(isLoading = true) }

            // Without a task id the coroutine ends here, before any paths are read.
            val taskId = taskIdLiveData.value ?: return@launch
            // A failed lookup and empty strings both count as no image. For example, ["a.jpg", ""]
            // becomes ["a.jpg"], and a failure becomes an empty list.
            val imagePaths = getListDocumentPathUseCase(
                GetListDocumentPathUseCaseParam(
                    taskId = taskId
                )
            ).getOrNull()
                ?.filter { it.isNotEmpty() }
                ?: emptyList()

            // With no images, loading is cleared and an error is shown before any output file is
            // opened.
            if (imagePaths.isEmpty()) {
                setState { copy(isLoading = false) }
                showErrorDialog("Tidak ada gambar yang ditemukan")
                return@launch
            }

            try {
                // A missing image config is passed on as null rather than stopping the conversion.
                val imageConfig = getImageConfigUseCase(null).getOrNull()

                // Opening the stream creates or truncates the file at formPath. The use block
                // closes it when the conversion returns or throws.
                val outputStream = FileOutputStream(event.formPath)
                val result = outputStream.use {
                    convertPdfUseCase(
                        ConvertPdfUseCaseParam(
                            listImage = imagePaths,
                            imageConfig = imageConfig,
                            fos = outputStream
                        )
                    )
                }

                // Left carries a failure whose message is shown to the user. Right carries the
                // conversion's success flag.
                when (result) {
                    is Either.Left -> {
                        setState { copy(isLoading = false) }
                        showErrorDialog(result.value.message)
                    }

                    is Either.Right -> {
                        outputStream.flush()
                        outputStream.close()

                        // Only an explicit true counts as success. Any other value falls through
                        // to the generic error dialog.
                        if (result.value == true) {
                            // Records the PDF path on the task before the view is told to proceed.
                            updateUrlUseCase(
                                UpdateUrlUseCaseParam(
                                    taskId = taskId,
                                    url = event.formPath
                                )
                            )

                            mutableViewEffect.value =
                                SingleEvent(ViewEffect.ProceedToFinishActivity)

                            setState { copy(isLoading = false) }
                            return@launch
                        }

                        showErrorDialog("Gagal convert gambar")
                        setState { copy(isLoading = false) }
                    }
                }
            } catch (e: IOException) {
                // An IOException from opening or writing the file clears loading and adds the
                // exception message to the dialog text.
                setState { copy(isLoading = false) }
                showErrorDialog("Gagal convert gambar ${e.message}")
            }
        }
    }

    /**
     * Only posts the warning with the loan id; no task data changes here.
     */
    private fun handleButtonSubmitClicked(event: ViewEvent.OnButtonSubmitClicked) {
        mutableViewEffect.value = SingleEvent(ViewEffect.ShowSaveSubmitWarning(event.loanId))
    }

    private fun showErrorDialog(message: String) {
        mutableViewEffect.value = SingleEvent(ViewEffect.ShowErrorDialog(message))
    }


    /**
     * Reads the time value, radius and scheduled location first, then calls each task update in
     * turn. FinishedActivity is posted only after all of these calls have run.
     */
    private fun handleConvertSuccess(event: ViewEvent.OnConvertSuccess) {
        viewModelScope.launch {
            // The same value is stored both as the actual date-time and as updatedAt.
            val updatedAt = dateHelperWrapper.getTimeZoneId()
            val radius = getRadiusUseCase(null).getOrNull()
            // Every task id below falls back to 0 when none has been set.
            val location = getScheduledLocationUseCase(
                GetScheduledLocationUseCaseParam(
                    taskId = (taskIdLiveData.value ?: 0)
                )
            ).getOrNull()

            // A missing radius falls back to 0 and a missing scheduled location to (0.0, 0.0)
            // before the match flag is computed and stored.
            updateIsLocationMatchedUseCase(
                UpdateIsLocationMatchedUseCaseParam(
                    taskId = (taskIdLiveData.value ?: 0),
                    actualLocation = event.actualLocation,
                    scheduledLocation = location ?: LocationData(0.0, 0.0),
                    radius = radius ?: 0
                )
            )
            updateActualLocationUseCase(
                UpdateActualLocationUseCaseParam(
                    taskId = (taskIdLiveData.value ?: 0),
                    actualLocation = event.actualLocation
                )
            )
            updateActualDateTimeUseCase(
                UpdateActualDateTimeUseCaseParam(
                    taskId = (taskIdLiveData.value ?: 0),
                    actualDateTime = updatedAt
                )
            )
            updateIsMandatoryFieldFilledUseCase(
                UpdateIsMandatoryFieldFilledUseCaseParam(
                    taskId = (taskIdLiveData.value ?: 0),
                    isMandatoryFieldFilled = true
                )
            )
            // The file is marked as not uploaded, while the mandatory fields are marked as filled.
            updateIsFileUploadedUseCase(
                UpdateIsFileUploadedUseCaseParam(
                    taskId = (taskIdLiveData.value ?: 0),
                    isFileUploaded = false
                )
            )
            updateWorkingStatusUseCase(
                UpdateWorkingStatusUseCaseParam(
                    taskId = (taskIdLiveData.value ?: 0),
                    workingStatus = TaskStatus.FINISHED
                )
            )
            updateUpdatedAtUseCase(
                UpdateUpdatedAtUseCaseParam(
                    taskId = (taskIdLiveData.value ?: 0),
                    updatedAt = updatedAt
                )
            )

            // Posted only after all the update calls above have run in order.
            mutableViewEffect.value = SingleEvent(ViewEffect.FinishedActivity)
        }
    }

    /**
     * Single entry point for the view. The when covers every subtype of the sealed ViewEvent, so a
     * new event type needs its own branch here.
     */
    fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnActivityStarted -> {
                handleActivityStarted(event)
            }

            is ViewEvent.OnButtonConvertClicked -> {
                handleButtonConvertClicked(event)
            }

            is ViewEvent.OnButtonSubmitClicked -> {
                handleButtonSubmitClicked(event)
            }

            is ViewEvent.OnConvertSuccess -> {
                handleConvertSuccess(event)
            }
        }
    }
}
