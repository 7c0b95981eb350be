/*
 * Drives the selfie preview screen for a loan disbursement. An Init event stamps the screen's date
 * and time. A location event stores coordinates and looks up a street address for the view state.
 * A watermark event saves the captured bitmap to the gallery and emits either a one-shot
 * navigation effect with the saved path, capture time and coordinates, or an error-message effect.
 * loanId and location are plain fields, so Init and SetLocationAndAddress must arrive before
 * OnWatermarkAdded can name the file correctly and pass the location check.
 */
package com.elnera.disbursement.presentation.photo.selfie.preview

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.location.Address
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.domain.usecase.SaveImageToGalleryUseCase
import com.elnera.common.domain.usecase.SaveImageToGalleryUseCaseParam
import com.elnera.common.helper.DateHelperWrapper
import com.elnera.common.helper.DisplayHelperWrapper
import com.elnera.common.helper.SingleEvent
import com.elnera.disbursement.R
import com.elnera.superapppublic.domain.usecase.GetGeoLocationAddressUseCase
import com.elnera.superapppublic.domain.usecase.GetGeoLocationAddressUseCaseParam

import kotlinx.coroutines.launch

import timber.log.Timber

class DisbursementSelfiePreviewViewModel(
    private val saveImageToGalleryUseCase: SaveImageToGalleryUseCase,
    private val dateHelperWrapper: DateHelperWrapper,
    private val displayHelperWrapper: DisplayHelperWrapper,
    private val getGeoLocationAddressUseCase: GetGeoLocationAddressUseCase,
    private val appContext: Application
) : BaseStateViewModel<DisbursementSelfiePreviewViewModel.ViewState>(ViewState()) {

    /**
     * Stays 0 until Init arrives, so a save before Init names the file with loan 0.
     */
    private var loanId: Int = 0
    /**
     * Null until SetLocationAndAddress arrives; OnWatermarkAdded refuses to save while it is null.
     */
    private var location: LocationData? = null
    /**
     * Each effect is wrapped in SingleEvent so an observer can consume it once instead of
     * replaying it on resubscription.
     */
    private val _viewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = _viewEffect

    fun processEvent(viewEvent: ViewEvent) {
        when (viewEvent) {
            is ViewEvent.Init -> {
                // One epoch value feeds both formats, so the shown date and time describe the same
                // instant.
                val now = dateHelperWrapper.formatEpoch()
                loanId = viewEvent.loanId

                setState { copy(
                    date = displayHelperWrapper.formatDateTime(now, "EEEE, dd/MM/yy"),
                    time = displayHelperWrapper.formatDateTime(now, "HH:mm")
                ) }
            }

            is ViewEvent.SetLocationAndAddress -> {
                // Coordinates are stored before the address lookup starts, so a failed lookup does
                // not block saving.
                location = LocationData(
                    latitude = viewEvent.location.latitude,
                    longitude = viewEvent.location.longitude
                )
                getAddress(viewEvent.location.latitude, viewEvent.location.longitude)
            }

            is ViewEvent.OnWatermarkAdded -> {
                // Checked before any coroutine starts, so no file is written without coordinates.
                if (location == null) {
                    _viewEffect.value = SingleEvent(
                        ViewEffect.ShowErrorMessage(appContext.getString(R.string.error_location_unavailable))
                    )
                } else {
                    viewModelScope.launch {
                        // The file name uses formatTimestamp, while the effect carries
                        // formatEpoch; with loanId 42 the name ends in
                        // "_DisbursementSelfie_42.jpg".
                        val fileDate = dateHelperWrapper.formatTimestamp()
                        val now = dateHelperWrapper.formatEpoch()
                        val fileName = "${fileDate}_DisbursementSelfie_${loanId}.jpg"

                        when (val either = saveImageToGalleryUseCase.invoke(
                            param = SaveImageToGalleryUseCaseParam(
                                context = viewEvent.context,
                                bitmap = viewEvent.bitmap,
                                imgName = fileName
                            )
                        )) {
                            is Either.Right -> {
                                // A null path from the use case becomes an empty string.
                                // location!! relies on the null check above, and the only
                                // assignment to location is a non-null LocationData.
                                _viewEffect.value = SingleEvent(
                                    ViewEffect.GoToSelfieResult(
                                        path = either.value
                                            ?: "",
                                        timestamp = now,
                                        location = location!!
                                    )
                                )
                            }

                            is Either.Left -> {
                                // The failure is logged and its message is shown to the user
                                // unchanged.
                                Timber.e(either.value.message)
                                _viewEffect.value =
                                    SingleEvent(ViewEffect.ShowErrorMessage(either.value.message))
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Collects a flow, so each emission overwrites address; a Left after an earlier Right clears
     * the address already found.
     */
    private fun getAddress(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            getGeoLocationAddressUseCase.invoke(
                param = GetGeoLocationAddressUseCaseParam(
                    latitude = latitude,
                    longitude = longitude
                )
            ).collect { either ->
                when (either) {
                    is Either.Right -> {
                        setState { copy(
                            address = either.value
                        ) }
                    }

                    is Either.Left -> {
                        setState { copy(
                            address = null
                        ) }
                    }
                }
            }
        }
    }

    /**
     * Starts with empty date and time and no address until Init and the lookup fill them.
     */
    data class ViewState(
        val date: String = "",
        val time: String = "",
        val address: Address? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        data class Init(val loanId: Int) : ViewEvent
        data class OnWatermarkAdded(val bitmap: Bitmap, val context: Context) : ViewEvent
        /**
         * Only latitude and longitude of the Location are kept by the view model.
         */
        data class SetLocationAndAddress(val location: Location) : ViewEvent

    }

    sealed interface ViewEffect {
        data class ShowErrorMessage(val message: String) : ViewEffect
        /**
         * timestamp is the formatEpoch string taken when the save started.
         */
        data class GoToSelfieResult(val path: String, val timestamp: String, val location: LocationData) : ViewEffect
    }
}
