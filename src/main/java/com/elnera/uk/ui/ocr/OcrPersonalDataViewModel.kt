/*
 * Drives a screen that captures a KTP photo, checks it for blur, and then either sends it for OCR
 * or saves it into a raw JSON record before opening a form. The view sends ViewEvents into
 * onEvent, which hands each one to a private handler. Handlers change ViewState, which holds the
 * image URI and the OCR call status, through setState. They post one-shot ViewEffects through a
 * LiveData of SingleEvent for navigation, permission requests, toasts and a no-connection sheet.
 * OnSetupViewStarted must arrive first, because the save, update and navigation paths read the
 * identifiers it stores.
 */
package com.elnera.uk.ui.ocr

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.core.content.PermissionChecker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.isNetworkAvailable
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.common.helper.BitmapHelperWrapper
import com.elnera.common.helper.ContentUriUtilsWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.common.helper.UriHelper
import com.elnera.common.imagequalitycheck.blurDetection.BlurDetectionEngine
import com.elnera.common.utils.ResultState
import com.elnera.common.utils.SuperAppFailure
import com.elnera.common.utils.toJsonObject
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.domain.model.TNSOcrKtp
import com.elnera.superapppublic.domain.usecase.DoTNSOcrKtpUseCase
import com.elnera.superapppublic.domain.usecase.DoTNSOcrKtpUseCaseParam
import com.elnera.uk.R
import com.elnera.uk.domain.usecase.SaveKtpMitraIntoRawUseCase
import com.elnera.uk.domain.usecase.SaveKtpMitraIntoRawUseCaseParam
import com.elnera.uk.domain.usecase.UpdateRawByUuidUseCase
import com.elnera.uk.domain.usecase.UpdateRawByUuidUseCaseParam
import com.elnera.ukpublic.helper.UkEventTracker
import kotlinx.coroutines.launch
import org.json.JSONObject

class OcrPersonalDataViewModel(
  private val configManager: ConfigManager,
  private val application: Application,
  private val doTnsOcrKtpUseCase: DoTNSOcrKtpUseCase,
  private val eventTracker: UkEventTracker,
  private val updateRawByUuidUseCase: UpdateRawByUuidUseCase,
  private val saveKtpMitraIntoRawUseCase: SaveKtpMitraIntoRawUseCase,
  private val uriHelper: UriHelper,
  private val blurDetectionEngine: BlurDetectionEngine,
  private val contentUriUtilsWrapper: ContentUriUtilsWrapper,
  private val bitmapHelperWrapper: BitmapHelperWrapper,
) : BaseStateViewModel<OcrPersonalDataViewModel.ViewState>(OcrPersonalDataViewModel.ViewState()) {

  /**
   * Filled only by applySetupData. Until then they are null or empty, so any save, update or
   * navigation issued earlier carries blank identifiers and no raw record.
   */
  private var rawJson: JSONObject? = null
  private var uuid: String = ""
  private var sectionKey: String = ""
  private var fieldKey: String = ""
  private var documentId: String = ""

  /**
   * Each effect is wrapped in SingleEvent and exposed read-only through viewEffect, so the view
   * receives navigation and toast requests as events rather than as state.
   */
  private val viewEffectSource = MutableLiveData<SingleEvent<ViewEffect>>()
  val viewEffect: LiveData<SingleEvent<ViewEffect>> = viewEffectSource

  /**
   * When permission is missing, the view is asked to request it and the flow resumes in
   * onCameraPermissionResult; otherwise the camera opens at once.
   */
  private fun checkCameraPermission() {
    val permissionStatus = PermissionChecker.checkSelfPermission(application, Manifest.permission.CAMERA)
    if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
      viewEffectSource.value = SingleEvent(ViewEffect.RequestCameraPermission)
      return
    }
    navigateToKtpCameraScreen()
  }

  /**
   * On success the OCR result is saved with the image into the raw record, and the status is
   * marked success. On failure handleFailure reports the error and clears the image. Both branches
   * then navigate to the form screen.
   */
  private fun doOcrKtp() {
    if (state.ktpImageUri == null) {
      showToast("Terjadi kesalahan, silakan coba beberapa saat lagi")
    } else {
      viewModelScope.launch {
        setState { copy(doOcrKtpState = ResultState.loading()) }
        // ktpImageUri is read again inside the coroutine, after the null check made outside it.
        val param = DoTNSOcrKtpUseCaseParam(state.ktpImageUri!!)
        when (val result = doTnsOcrKtpUseCase(param)) {
          is Either.Left -> {
            handleFailure(result.value)
            navigateToFormScreen()
          }

          is Either.Right -> {
            eventTracker.trackTaskOcrSubmitted(is_ocr = true)
            saveKtpMitra(result.value)
            setState { copy(doOcrKtpState = ResultState.success(null)) }
            navigateToFormScreen()
          }
        }
      }
    }
  }

  /**
   * Maps the failure code to a message. For example, code 500 gives R.string.A, while an unlisted
   * code such as 503 falls back to the failure's own message.
   */
  private fun handleFailure(failure: SuperAppFailure) {
    eventTracker.trackTaskOcrSubmitted(is_ocr = false)
    val errorMessage = when (failure.code) {
      401 -> {
        application.getString(R.string.x)
      }

      400 -> {
        application.getString(R.string.w)
      }

      500 -> {
        application.getString(R.string.A)
      }

      444 -> {
        application.getString(R.string.z)
      }

      442 -> {
        application.getString(R.string.y)
      }

      else -> {
        failure.message!!
      }
    }
    // Clearing ktpImageUri removes the captured photo from state, and this happens before the
    // caller navigates away.
    setState { copy(doOcrKtpState = ResultState.failure(errorMessage), ktpImageUri = null) }
    showToast(errorMessage)
  }

  /**
   * Nothing happens when there is no image URI or no bitmap can be decoded from its path. The blur
   * check runs before any save or OCR.
   */
  private fun onButtonUseClicked() {
    state.ktpImageUri?.let { uri ->
      val fileTemp = contentUriUtilsWrapper.getPath(application, uri).orEmpty()
      val bitmap = bitmapHelperWrapper.decodeBitmapFile(fileTemp)

      bitmap?.run {
        val blurDetectionResult = blurDetectionEngine.detectBlur(bitmap)

        // A photo counts as usable only when it is not blurry. The score and the engine's messages
        // are tracked together with fieldKey.
        val isSuccess = !blurDetectionResult.isBlur
        val score = blurDetectionResult.score.toString()
        val error = blurDetectionResult.errorMessage.nonEmptyOrDash()
        val errorMessage = blurDetectionResult.process.orEmpty()

        eventTracker.trackBlurDetection(isSuccess, fieldKey, error, score, errorMessage)

        if (!isSuccess) {
          viewEffectSource.value = SingleEvent(
            ViewEffect.ShowToastMessage("Foto yang diambil buram")
          )
          // A blurry photo stops the flow here: nothing is saved and the URI stays in state.
          return
        }

        viewModelScope.launch {
          // OCR needs all three conditions at once. For example, isUnlockOverride true with
          // sectionKey "section_data_pribadi" but an empty uuid takes the else branch and saves
          // without OCR.
          if (configManager.isUnlockOverride && sectionKey == "section_data_pribadi" && uuid.isNotEmpty()) {
            if (this@OcrPersonalDataViewModel.application.isNetworkAvailable()) {
              doOcrKtp()
            } else {
              // When offline, the image is saved without OCR data and the sheet is shown instead
              // of navigating.
              saveKtpMitra()
              showNoConnectionSheet()
            }
          } else {
            saveKtpMitra()
            navigateToFormScreen()
          }
        }
      }
    }
  }

  /**
   * A denied permission does nothing, so the user stays on this screen.
   */
  private fun onCameraPermissionResult(isGranted: Boolean) {
    when {
      isGranted -> navigateToKtpCameraScreen()
    }
  }

  /**
   * Only RESULT_OK changes state. A missing extra becomes an empty string for parseUri, and any
   * exception from parsing yields null, which clears a previously captured image.
   */
  private fun onKtpCameraResult(result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      val imgSource = try {
        uriHelper.parseUri(result.data?.getStringExtra("imgSource").orEmpty())
      } catch (e: Exception) {
        null
      }
      setState { copy(ktpImageUri = imgSource) }
    }
  }

  /**
   * Lets the user skip OCR but still needs a photo, which is saved without OCR data.
   */
  private fun onManualFillButtonClicked() {
    if (state.ktpImageUri == null) {
      showToast(application.getString(R.string.u))
      return
    }
    viewModelScope.launch {
      saveKtpMitra()
      navigateToFormScreen()
    }
  }

  private fun applySetupData(viewEvent: ViewEvent.OnSetupViewStarted) {
    uuid = viewEvent.uuid
    rawJson = viewEvent.rawJson
    sectionKey = viewEvent.sectionKey
    fieldKey = viewEvent.fieldKey
    documentId = viewEvent.documentId
  }

  /**
   * Writes the setup rawJson back under uuid and documentId. Nothing is sent when no raw record
   * was supplied, and the result is not checked.
   */
  private fun onBackButtonClicked() {
    viewModelScope.launch {
      rawJson?.let { rawJson ->
        val params = UpdateRawByUuidUseCaseParam(
          uuid = uuid,
          raw = rawJson.toJsonObject(),
          documentId = documentId,
        )
        updateRawByUuidUseCase(params)
      }
    }
  }

  /**
   * tnsOcrKtp stays null on every path except a successful OCR call. The current image URI is
   * always passed along with the setup raw record.
   */
  private suspend fun saveKtpMitra(tnsOcrKtp: TNSOcrKtp? = null) {
    val param = SaveKtpMitraIntoRawUseCaseParam(
      existingRaw = rawJson,
      tnsOcrKtp = tnsOcrKtp,
      ktpImageUri = state.ktpImageUri,
      uuid = uuid,
      documentId = documentId
    )
    saveKtpMitraIntoRawUseCase(param)
  }

  private fun navigateToFormScreen() {
    // Passes the setup identifiers so the form screen opens the same record, section and field.
    viewEffectSource.value = SingleEvent(ViewEffect.NavigateToFormScreen(uuid, sectionKey, fieldKey))
  }

  private fun navigateToKtpCameraScreen() {
    viewEffectSource.value = SingleEvent(ViewEffect.NavigateToKtpCameraScreen)
  }

  private fun showNoConnectionSheet() {
    viewEffectSource.value =
      SingleEvent(ViewEffect.ShowOcrNoConnectionSheet)
  }

  private fun showToast(message: String) {
    viewEffectSource.value = SingleEvent(ViewEffect.ShowToastMessage(message))
  }

  fun onEvent(viewEvent: ViewEvent) {
    when (viewEvent) {
      is ViewEvent.OnSetupViewStarted -> applySetupData(viewEvent)
      is ViewEvent.OnNextButtonClicked -> checkCameraPermission()
      is ViewEvent.OnCameraPermissionResult -> onCameraPermissionResult(viewEvent.isGranted)
      is ViewEvent.OnKtpCameraHasResult -> onKtpCameraResult(viewEvent.result)
      // Retake resets the whole state, dropping both the image and the OCR status.
      ViewEvent.OnButtonRetakeClicked -> setState { ViewState() }
      ViewEvent.OnButtonUseClicked -> onButtonUseClicked()
      ViewEvent.OnManualFillButtonClicked -> onManualFillButtonClicked()
      is ViewEvent.OnBackButtonClicked -> onBackButtonClicked()
    }
  }

  /**
   * A null ktpImageUri means there is no usable photo. doOcrKtpState moves from initial to
   * loading, then to success or failure.
   */
  data class ViewState(
    val ktpImageUri: Uri? = null,
    val doOcrKtpState: ResultState<Unit> = ResultState.initial(),
  ) : BaseViewState

  sealed interface ViewEffect {
    data object RequestCameraPermission : ViewEffect
    data object NavigateToKtpCameraScreen : ViewEffect
    data class NavigateToFormScreen(val uuid: String, val sectionKey: String, val fieldKey: String) :
      ViewEffect

    data object ShowOcrNoConnectionSheet : ViewEffect
    data class ShowToastMessage(val message: String) : ViewEffect
  }

  sealed interface ViewEvent {
    data class OnSetupViewStarted(
      val uuid: String,
      val rawJson: JSONObject?,
      val sectionKey: String,
      val fieldKey: String,
      val documentId: String,
    ) : ViewEvent {
      override fun toString(): String = ""
    }

    data object OnNextButtonClicked : ViewEvent
    data object OnButtonRetakeClicked : ViewEvent
    data object OnButtonUseClicked : ViewEvent
    data object OnBackButtonClicked : ViewEvent
    data object OnManualFillButtonClicked : ViewEvent
    data class OnCameraPermissionResult(val isGranted: Boolean) : ViewEvent
    data class OnKtpCameraHasResult(val result: ActivityResult) : ViewEvent
  }
}
