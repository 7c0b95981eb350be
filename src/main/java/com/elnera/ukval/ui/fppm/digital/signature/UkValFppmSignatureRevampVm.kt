/*
 * A screen model that captures a handwritten signature and saves it through
 * SaveDigisignFppmUseCase. The screen drives it only through handleEvent. Setup stores the home
 * record, document id and FPPM type, then restores any saved signature image for that type.
 * Drawing stores the bitmap, and saving sends it with the stored data. Results reach the view as
 * isSigned and fppmType in ViewState, plus one-shot ViewEffect events for showing, clearing,
 * toasting and finishing.
 */
package com.elnera.ukval.ui.fppm.digital.signature

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.ukval.domain.enums.FppmType
import com.elnera.ukval.domain.model.UkValHomeRevamp
import com.elnera.ukval.domain.usecase.SaveDigisignFppmUseCase
import com.elnera.ukval.domain.usecase.SaveDigisignFppmUseCaseParam
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.File
import kotlinx.coroutines.launch

@Instrumented
class UkValFppmSignatureRevampVm(
    private val saveDigisignFppmUseCase: SaveDigisignFppmUseCase,
    private val bitmapHelperWrapper: BitmapHelperWrapper,
    private val application: Application
) : BaseStateViewModel<UkValFppmSignatureRevampVm.ViewState>(UkValFppmSignatureRevampVm.ViewState()) {

    /**
     * Set only by setupView and read by saveSignature, so setup must run before a save. Otherwise
     * taskId comes from a null home, documentId is empty and fppmType stays MITRA.
     */
    private var ukValHome: UkValHomeRevamp? = null
    private var documentId: String? = null
    /**
     * Filled from a restored file or from OnSigned, and checked by validateAndSave before any
     * save.
     */
    private var signatureBitmap: Bitmap? = null

    /**
     * Each effect is wrapped in SingleEvent so the view can act on it once.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    private fun setupView(ukValHome: UkValHomeRevamp?, fppmType: FppmType, documentId: String?) {
        this.ukValHome = ukValHome
        this.documentId = documentId
        setState(state.copy(fppmType = fppmType))
        
        // MITRA and PJ each read their own saved path from the home record, so switching type
        // restores a different signature.
        val savedFilePath = when (fppmType) {
            FppmType.MITRA -> ukValHome?.fppmSignatureFilePath
            FppmType.PJ -> ukValHome?.fppmPjSignatureFilePath
        }

        if (!savedFilePath.isNullOrBlank()) {
            viewModelScope.launch {
                try {
                    // A value with a slash, such as "/data/x/sig.png", is read from disk. A bare
                    // name, such as "sig.png", is looked up through the cache helper.
                    val bitmap = if (savedFilePath.contains("/")) {
                        // Full local file path
                        val file = File(savedFilePath)
                        if (file.exists()) BitmapFactoryInstrumentation.decodeFile(savedFilePath) else null
                    } else {
                        // Only cache filename
                        bitmapHelperWrapper.loadBitmapFromCache(application, savedFilePath)
                    }
                    this@UkValFppmSignatureRevampVm.signatureBitmap = bitmap
                    mutableViewEffect.value = SingleEvent(ViewEffect.ShowSavedSignature(bitmap))
                    // A missing file gives a null bitmap, so the view shows nothing and isSigned
                    // becomes false.
                    setState(state.copy(isSigned = bitmap != null))
                } catch (e: Exception) {
                    // On failure the view is told to show no signature, but isSigned and
                    // signatureBitmap are left unchanged.
                    mutableViewEffect.value = SingleEvent(ViewEffect.ShowSavedSignature(null))
                }
            }
        }
    }

    /**
     * The bitmap is kept and isSigned becomes true.
     */
    private fun onSigned(bitmap: Bitmap) {
        this.signatureBitmap = bitmap
        setState(state.copy(isSigned = true))
    }

    private fun resetSignature() {
        // Only the flag and the drawing view are cleared here.
        setState(state.copy(isSigned = false))
        mutableViewEffect.value = SingleEvent(ViewEffect.ClearSignView)
    }

    private fun validateAndSave() {
        // With no bitmap, a fixed error toast is shown and nothing is saved.
        signatureBitmap ?: return showToastMessage("Terjadi kesalahan, silakan coba beberapa saat lagi")
        saveSignature()
    }

    private fun saveSignature() = viewModelScope.launch {
        // A null documentId is sent as an empty string.
        val param = SaveDigisignFppmUseCaseParam(
            taskId = ukValHome?.taskId.toIntOrZero(),
            digisignFppmBitmap = signatureBitmap!!,
            fppmType = state.fppmType,
            documentId = documentId.orEmpty()
        )
        // Success closes the screen. A Left shows the error's own message as a toast.
        when (val result = saveDigisignFppmUseCase(param)) {
            is Either.Right -> {
                mutableViewEffect.value = SingleEvent(ViewEffect.FinishScreen)
            }
            is Either.Left -> showToastMessage(result.value.message)
        }
    }

    private fun showToastMessage(message: String) {
        mutableViewEffect.value = SingleEvent(ViewEffect.ShowToastMessage(message))
    }

    data class ViewState(
        val isSigned: Boolean = false,
        val fppmType: FppmType = FppmType.MITRA
    ) : BaseViewState

    sealed interface ViewEvent {
        /**
         * Must be sent before any save, because it fills the fields the save reads.
         */
        data class OnSetupViewStarted(val ukValHome: UkValHomeRevamp?, val fppmType: FppmType, val documentId: String) : ViewEvent
        data class OnSigned(val digisignFppmBitmap: Bitmap) : ViewEvent
        object OnRetryButtonClicked : ViewEvent
        object OnSaveButtonClicked : ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowToastMessage(val message: String) : ViewEffect
        object ClearSignView : ViewEffect
        object FinishScreen : ViewEffect
        data class ShowSavedSignature(val digisignFppmBitmap: Bitmap?) : ViewEffect
    }

    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnSetupViewStarted -> setupView(event.ukValHome, event.fppmType, event.documentId)
            is ViewEvent.OnSigned -> onSigned(event.digisignFppmBitmap)
            ViewEvent.OnSaveButtonClicked -> validateAndSave()
            // Retry means clearing the drawn signature.
            ViewEvent.OnRetryButtonClicked -> resetSignature()
        }
    }
}
