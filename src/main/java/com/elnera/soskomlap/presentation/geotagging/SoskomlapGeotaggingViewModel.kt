/*
 * Runs a geotagging screen whose events all enter through dispatchEvent, which either looks up an
 * address for a coordinate pair or saves an actual location for a task. The lookup turns a flow of
 * Either results into ViewState. It resets the state when the flow starts, then stores the
 * requested coordinates along with either the address or an error flag. Saving calls the update
 * use case and then, in the same coroutine, emits FinishScreen as a one-shot effect.
 */
package com.elnera.soskomlap.presentation.geotagging

import android.location.Address

import androidx.lifecycle.viewModelScope

import arrow.core.Either

import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapActualLocationUseCase
import com.elnera.soskomlap.domain.usecase.UpdateSoskomlapActualLocationUseCaseParam
import com.elnera.superapppublic.domain.usecase.GetGeoLocationAddressUseCase
import com.elnera.superapppublic.domain.usecase.GetGeoLocationAddressUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@Instrumented
class SoskomlapGeotaggingViewModel(
    private val updateLocationUseCase: UpdateSoskomlapActualLocationUseCase,
    private val getAddressUseCase: GetGeoLocationAddressUseCase
) : BaseStateEffectViewModel<SoskomlapGeotaggingViewModel.ViewState, SoskomlapGeotaggingViewModel.ViewEffect>(ViewState()) {

    private fun emitEffect(block: () -> ViewEffect) {
        setEffect(block)
    }

    /**
     * Each call launches its own coroutine, so two quick requests can run at the same time and
     * their state updates can interleave. The state ends up holding whichever result is written
     * last.
     */
    private fun fetchAddress(lat: Double, lng: Double) {
        viewModelScope.launch {
            getAddressUseCase(GetGeoLocationAddressUseCaseParam(lat, lng))
                .onStart {
                    // Show loading and clear any previous result
                    setState {
                        state.copy(
                            isLoading = true,
                            isError = false,
                            address = null,
                            latitude = null,
                            longitude = null
                        )
                    }
                }
                .collect { result ->
                    when (result) {
                        is Either.Right -> {
                            val address = result.value
                            setState {
                                state.copy(
                                    isLoading = false,
                                    isError = false,
                                    address = address,
                                    latitude = lat,
                                    longitude = lng
                                )
                            }
                        }
                        is Either.Left -> {
                            val failure = result.value
                            setState {
                                // On failure the coordinates are still stored and the address
                                // stays null, so the state keeps the requested point even though
                                // nothing was resolved for it.
                                state.copy(
                                    isLoading = false,
                                    isError = true,
                                    address = null,
                                    latitude = lat,
                                    longitude = lng
                                )
                            }
                        }
                    }
                }
        }
    }

    private fun handleSaveClicked(event: SoskomlapGeotaggingViewModel.ViewEvent.OnButtonSaveClicked) {
        viewModelScope.launch {
            val taskId = event.taskId
            val actualLocation = event.actualLocation
            val documentId = event.documentId
            updateLocationUseCase(UpdateSoskomlapActualLocationUseCaseParam(taskId, actualLocation, documentId))
            // This runs only after the update call has returned, because both steps are sequenced
            // in one coroutine.
            emitEffect { ViewEffect.FinishScreen }
        }
    }

    /**
     * The when covers the sealed ViewEvent, so any new event subtype needs a branch here.
     */
    fun dispatchEvent(event: SoskomlapGeotaggingViewModel.ViewEvent) {
        when (event) {
            is SoskomlapGeotaggingViewModel.ViewEvent.OnButtonSaveClicked -> handleSaveClicked(event)
            is SoskomlapGeotaggingViewModel.ViewEvent.GetAddress -> fetchAddress(event.latitude, event.longitude)
        }
    }

    /**
     * Across the initial state, loading, success and failure, isLoading and isError are never both
     * true. Latitude and longitude stay null until the first result arrives.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val address: Address? = null,
        val latitude: Double? = null,
        val longitude: Double? = null
    ) : BaseViewState

    sealed interface ViewEvent {
        /**
         * documentId may be null and is passed unchanged into the update parameter.
         */
        data class OnButtonSaveClicked(
            val taskId: Int,
            val actualLocation: LocationData,
            val documentId: String?
        ) : ViewEvent

        data class GetAddress(
            val latitude: Double,
            val longitude: Double
        ) : ViewEvent
    }

    sealed interface ViewEffect : BaseViewEffect {
        /**
         * Carries no data and is emitted once for each completed save.
         */
        object FinishScreen : ViewEffect
    }
}
