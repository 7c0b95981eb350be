/*
 * Drives a screen that collects two FPPM photos for a task, one for Mitra and one for PJ, and
 * merges them into a single PDF on save. Init stores the task id, document id and blur threshold
 * in state, then starts collecting the stored record, which fills data and saveEnabled. Item
 * clicks open a review of an existing photo or the image picker for a missing one. Save writes the
 * PDF on the IO dispatcher and reports progress through effects, then stores the file path and
 * marks the form done before finishing. Init must come first, because every later step reads
 * taskId, documentId or data from state.
 */
package com.elnera.ukval.ui.fppm.picker

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.isNotNullOrEmpty
import com.elnera.common.extensions.toIntOrZero
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCase
import com.elnera.superapppublic.domain.usecase.ConvertPdfUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetCurrentBlurThresholdUseCase
import com.elnera.superapppublic.domain.usecase.GetImageConfigUseCase
import com.elnera.ukpublic.domain.model.FormFPPM
import com.elnera.ukval.R
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.model.UkValFppmRevamp
import com.elnera.ukval.domain.usecase.GetUkValFppmRevampUseCase
import com.elnera.ukval.domain.usecase.GetUkValFppmRevampUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateFormFppmUseCase
import com.elnera.ukval.domain.usecase.UpdateFormFppmUseCaseParam
import com.elnera.ukval.domain.usecase.UpdateIsFormDoneUseCase
import com.elnera.ukval.domain.usecase.UpdateIsFormDoneUseCaseParam
import com.elnera.ukval.helper.UkValEventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

class FppmPickerRevampVm(
    private val getUkValFppmRevampUseCase: GetUkValFppmRevampUseCase,
    private val convertPdfUseCase: ConvertPdfUseCase,
    private val getImageConfigUseCase: GetImageConfigUseCase,
    private val getCurrentBlurThresholdUseCase: GetCurrentBlurThresholdUseCase,
    private val updateFormFppmUseCase: UpdateFormFppmUseCase,
    private val updateIsFormDoneUseCase: UpdateIsFormDoneUseCase,
    private val ukValEventTracker: UkValEventTracker,
    private val application: Application,
) : BaseStateEffectViewModel<FppmPickerRevampVm.ViewState, FppmPickerRevampVm.ViewEffect>(
    initialState = ViewState(),
) {
    /**
     * The screen's only entry point: each event is routed to one private handler.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Init -> {
                init(event.taskId, event.documentId)
            }

            ViewEvent.OnSaveClicked -> convertDocument()
            is ViewEvent.OnItemClicked -> onItemClicked(event.fppmType)
        }
    }

    /**
     * Shows the converting state, builds the PDF path, then merges the photos. On success it saves
     * the path and marks the form done. On failure or an exception it tracks the error and shows
     * the failure dialog instead.
     */
    private fun convertDocument() {
        viewModelScope.launch {
            var detailFilePath: String
            setState { copy(isConverting = true) }
            var failureMessage = ""
            // Colons in the built path become dots, so a group name such as "A:B" ends up as "A.B"
            // in the file name.
            detailFilePath = buildPdfPath()
            detailFilePath = detailFilePath.replace(":", ".")
            // If the config lookup fails, getOrNull gives null, and that null is passed to the
            // converter unchanged.
            val imageConfig = getImageConfigUseCase.invoke(null).getOrNull()
            try {
                // Always two entries, with Mitra first and then PJ. A missing path becomes an
                // empty string in the params below, so the first progress effect reports 0 of 2.
                val photos = listOf(state.data?.fppmMitraPath, state.data?.fppmPjPath)
                setEffect { ViewEffect.UpdateProgressConvertingDialog(0, photos.size) }
                // File writing runs on the IO dispatcher. The use block closes the stream after
                // both success and failure.
                val isConvertSuccess = withContext(Dispatchers.IO) {
                    FileOutputStream(detailFilePath.replace(":", ".")).use { outputStream ->
                        val params = ConvertPdfUseCaseParam(
                            photos.map { it.orEmpty() },
                            imageConfig,
                            fos = outputStream,
                            onProgress = { current, total ->
                                setEffect { ViewEffect.UpdateProgressConvertingDialog(current, total) }
                            },
                        )
                        // Maps the conversion result to a Boolean. The failure branch keeps the
                        // message for the tracker below and shows a toast right away.
                        val log = convertPdfUseCase.invoke(params).fold(
                            {
                                failureMessage = it.message
                                setEffect {
                                    ViewEffect.ShowToastMessage("Gagal convert dokumen: ${it.message}")
                                }
                                false
                            },
                            {
                                true
                            },
                        )
                        log
                    }
                }
                // Cleared before the branch so that both the failure path and the success path
                // leave the screen out of its converting state.
                setState { copy(isConverting = false) }
                if (!isConvertSuccess) {
                    ukValEventTracker.trackConvertingFailure(failureMessage, state.taskId)
                    setEffect { ViewEffect.ShowFailedConvertingDialog }
                    return@launch
                }
                // The path is stored only after a successful conversion. The form is then marked
                // done, and Finish is sent only after both calls return.
                updateFormFppmUseCase.invoke(
                    UpdateFormFppmUseCaseParam(
                        state.taskId,
                        FormFPPM(detailFilePath),
                        state.documentId,
                    ),
                )
                updateIsFormDoneUseCase.invoke(
                    UpdateIsFormDoneUseCaseParam(
                        state.taskId,
                        true,
                        state.documentId,
                    ),
                )
                setEffect { ViewEffect.Finish }
            } catch (e: Exception) {
                setState { copy(isConverting = false) }
                setEffect { ViewEffect.ShowFailedConvertingDialog }
                ukValEventTracker.trackConvertingFailure("e: ${e.message ?: e.stackTraceToString()}", state.taskId)
                Timber.d(
                    Throwable(
                        "Failed generate file PDF taskId ${state.taskId} detail file $detailFilePath. Exception ${e.message ?: e.stackTraceToString()}",
                    ),
                )
            }
        }
    }

    /**
     * The folder is the first external media dir plus the directory name from resources, and it is
     * created if absent. For example, 1700000000000_FPPM_Group A_12.pdf becomes
     * 1700000000000_FPPM_Group_A_12.pdf once spaces are replaced.
     */
    private fun buildPdfPath(): String {
        val pdfFolder =
            application.externalMediaDirs.firstOrNull()?.let {
                File(it, application.resources.getString(R.string.pdf_directory_name))
            }
        if (pdfFolder != null && !pdfFolder.exists()) {
            pdfFolder.mkdirs()
        }
        val currentTimeMillis = System.currentTimeMillis()
        val fileName = "${currentTimeMillis}_FPPM_${state.data?.groupName}_${state.taskId}.pdf".replace(" ", "_")
        return "$pdfFolder/$fileName"
    }

    /**
     * If the use case fails, nothing is collected. Otherwise, collectLatest keeps running in
     * viewModelScope, so every new emission of the record refreshes state.
     */
    private fun loadUkValFppm() {
        viewModelScope.launch {
            getUkValFppmRevampUseCase.invoke(
                GetUkValFppmRevampUseCaseParam(state.taskId, state.documentId),
            ).getOrNull()
                ?.collectLatest {
                    // Save is allowed only when both the PJ path and the Mitra path are non-empty.
                    val isSaveEnabled = it.fppmPjPath.isNotNullOrEmpty() && it.fppmMitraPath.isNotNullOrEmpty()
                    setState {
                        copy(
                            data = it,
                            saveEnabled = isSaveEnabled,
                        )
                    }
                }
        }
    }

    private fun init(taskId: Int, documentId: String) {
        // A failed or null threshold lookup is turned into an Int with toIntOrZero before it is
        // stored.
        val blurThreshold = getCurrentBlurThresholdUseCase.invoke(null).getOrNull().toIntOrZero()
        setState {
            copy(
                taskId = taskId,
                blurThreshold = blurThreshold,
                documentId = documentId,
            )
        }
        // Must run after the state update above, because the load reads taskId and documentId from
        // state.
        loadUkValFppm()
    }

    /**
     * An existing Mitra photo opens review at MITRA's position. Otherwise the picker opens for
     * MITRA with the stored blur threshold.
     */
    private fun openMitraFlow() {
        val fppmPath = state.data?.fppmMitraPath
        if (fppmPath.isNotNullOrEmpty()) {
            setEffect {
                ViewEffect.NavigateToReview(state.taskId, fppmPath.orEmpty(), FppmType.MITRA.position)
            }
        } else {
            setEffect {
                ViewEffect.ShowImagePicker(
                    taskId = state.taskId,
                    blurThreshold = state.blurThreshold,
                    FppmType.MITRA,
                )
            }
        }
    }

    /**
     * Each photo type has its own flow, and those flows differ only in which path and type they
     * use.
     */
    private fun onItemClicked(fppmType: FppmType) {
        when (fppmType) {
            FppmType.MITRA -> openMitraFlow()
            FppmType.PJ -> openPjFlow()
        }
    }

    /**
     * Same as the Mitra flow, but reads fppmPjPath and uses PJ's position or type.
     */
    private fun openPjFlow() {
        val fppmPath = state.data?.fppmPjPath
        if (fppmPath.isNotNullOrEmpty()) {
            setEffect {
                ViewEffect.NavigateToReview(state.taskId, fppmPath.orEmpty(), FppmType.PJ.position)
            }
        } else {
            setEffect {
                ViewEffect.ShowImagePicker(
                    taskId = state.taskId,
                    blurThreshold = state.blurThreshold,
                    FppmType.PJ,
                )
            }
        }
    }

    /**
     * One immutable snapshot of the screen, replaced through copy in setState. saveEnabled and
     * data change only when the record is collected, and isConverting changes only while saving.
     */
    data class ViewState(
        val taskId: Int = 0,
        val blurThreshold: Int = 0,
        val data: UkValFppmRevamp? = null,
        val saveEnabled: Boolean = false,
        val documentId: String = "",
        val isConverting: Boolean = false,
    ) : BaseViewState

    /**
     * Init carries the ids that every later event depends on.
     */
    sealed interface ViewEvent {
        data class Init(val taskId: Int, val documentId: String) : ViewEvent

        data object OnSaveClicked : ViewEvent

        data class OnItemClicked(val fppmType: FppmType) : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        /**
         * Progress starts at 0 over the photo count, and later values come from the converter's
         * onProgress callback.
         */
        data class UpdateProgressConvertingDialog(val progress: Int, val total: Int) : ViewEffect

        data object ShowFailedConvertingDialog : ViewEffect

        data class ShowToastMessage(val message: String) : ViewEffect

        /**
         * path is a non-empty stored photo path, and position comes from FppmType.position.
         */
        data class NavigateToReview(val taskId: Int, val path: String, val position: Int) :
            ViewEffect

        /**
         * Sent only when the chosen type has no stored photo yet.
         */
        data class ShowImagePicker(
            val taskId: Int,
            val blurThreshold: Int,
            val fppmType: FppmType,
        ) : ViewEffect

        /**
         * Sent only after the PDF path is saved and the form is marked done.
         */
        data object Finish : ViewEffect
    }
}
