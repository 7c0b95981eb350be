/*
 * Handles the geotagging screen's save action: the screen passes a ViewEvent to onEvent, which
 * routes a save click into a coroutine in viewModelScope. That coroutine wraps the reported
 * location and document id in a use-case parameter, awaits the update use case, then posts
 * FinishScreen through viewEffect. Effects travel as SingleEvent values on LiveData.
 */
package com.elnera.sosialisasi.presentation.geotagging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseViewModel
import com.elnera.common.connection.model.LocationData
import com.elnera.common.helper.SingleEvent
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiActualLocationUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiActualLocationUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

@Instrumented
class SosialisasiGeotaggingViewModel(
    val updateSosialisasiActualLocationUseCase: UpdateSosialisasiActualLocationUseCase
) : BaseViewModel() {

    sealed interface ViewEvent {
        data class OnButtonSaveClicked(
            val taskId: Int,
            val actualLocation: LocationData,
            val documentId: String
        ) : ViewEvent
    }

    sealed interface ViewEffect {
        object FinishScreen : ViewEffect
    }

    /**
     * Only this class writes effects; observers get the read-only LiveData through viewEffect.
     */
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()

    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = mutableViewEffect

    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnButtonSaveClicked -> {
                onButtonSaveClicked(event)
            }
        }
    }

    private fun onButtonSaveClicked(clicked: ViewEvent.OnButtonSaveClicked) {
        viewModelScope.launch {
            val taskId = clicked.taskId
            val actualLocation = clicked.actualLocation
            val documentId = clicked.documentId
            val param = UpdateSosialisasiActualLocationUseCaseParam(
                actualLocation, documentId
            )
            updateSosialisasiActualLocationUseCase.invoke(param)
            // Set through value on the main-dispatched viewModelScope and reached only after
            // invoke returns, so the screen is told to finish after the update, not before.
            mutableViewEffect.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }
}
