/*
 * Holds state for the check-in map screen along two separate paths. The Init event collects a flow
 * by Firestore document id and stores each non-empty result in ViewState. The deprecated path
 * keeps two ids: postSelectedId drives checkInData through switchMap, while setSelectedId sets the
 * id used for the done and matched updates. updateCheckInData reads both ids, so callers must set
 * both first.
 */
package com.elnera.monitoring.presentation.map

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.monitoring.domain.model.MonitoringCheckIn
import com.elnera.monitoring.domain.model.MonusCheckInDomain
import com.elnera.monitoring.domain.usecase.GetMonusCheckInFirestoreUseCase
import com.elnera.monitoring.domain.usecase.GetMonusCheckInUseCase
import com.elnera.monitoring.domain.usecase.UpdateIsCheckInDoneUseCase
import com.elnera.monitoring.domain.usecase.UpdateIsCheckInDoneUseCaseParam
import com.elnera.monitoring.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.monitoring.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import com.elnera.superapppublic.domain.usecase.UpdateActualLocationTaskUseCase
import com.elnera.superapppublic.domain.usecase.UpdateActualLocationTaskUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Instrumented
internal class MonitoringCheckInMapViewModel(
    private val getMonusCheckInUseCase: GetMonusCheckInUseCase,
    private val getMonusCheckInFirestoreUseCase: GetMonusCheckInFirestoreUseCase,
    private val updateIsCheckInDoneUseCase: UpdateIsCheckInDoneUseCase,
    private val updateIsLocationMatchedUseCase: UpdateIsLocationMatchedUseCase,
    private val updateActualLocationTaskUseCase: UpdateActualLocationTaskUseCase
) : BaseStateViewModel<MonitoringCheckInMapViewModel.ViewState>(MonitoringCheckInMapViewModel.ViewState()) {
    private var idLiveData = MutableLiveData<Int>()

    private var selectedId = 0

    /**
     * Each new value posted to idLiveData runs the use case again for that id; when its result has
     * no value, switchMap gets null and checkInData has no source to emit from.
     */
    var checkInData: LiveData<MonitoringCheckIn> =
        idLiveData.switchMap {
            getMonusCheckInUseCase(
                it
            ).getOrNull()?.asLiveData()
        }
        /**
         * Only this ViewModel can reassign checkInData.
         */
        private set

    fun onEvent(event: ViewEvent) = when (event) {
        is ViewEvent.Init -> handleInitialData(event.documentId)
    }

    private fun handleInitialData(documentId: String) {
        viewModelScope.launch {
            // collectLatest cancels work on an older emission when a newer one arrives; an
            // emission without data keeps the state data last shown.
            getMonusCheckInFirestoreUseCase(documentId).collectLatest { either ->
                val data = either.getOrNull() ?: return@collectLatest
                // Each non-empty emission replaces the data held in ViewState.
                setState { withData(data) }
            }
        }
    }

    @Deprecated("")
    fun setSelectedId(id: Int) {
        selectedId = id
    }

    @Deprecated("")
    fun postSelectedId(id: Int) {
        // Setting value directly means LiveData requires this call on the main thread.
        idLiveData.value = id
    }

    @Deprecated("")
    fun updateCheckInData(location: Location) {
        viewModelScope.launch {
            // The two flag updates use selectedId, while the location update below uses the id
            // last posted to idLiveData.
            updateIsCheckInDoneUseCase(UpdateIsCheckInDoneUseCaseParam(selectedId, true))
            updateIsLocationMatchedUseCase(UpdateIsLocationMatchedUseCaseParam(selectedId, true))
            // The location is sent as latitude and longitude with an empty string in the third
            // field.
            updateActualLocationTaskUseCase(
                UpdateActualLocationTaskUseCaseParam(
                    idLiveData.value.toIntOrZero(),
                    LocationData(location.latitude, location.longitude, ""),
                    true
                )
            )
        }
    }

    /**
     * Init is the only event type, so the when in onEvent is exhaustive and needs no else branch.
     */
    sealed interface ViewEvent {
        data class Init(val documentId: String) : ViewEvent
    }

    /**
     * data stays null until the first Firestore emission that has a value.
     */
    data class ViewState(val data: MonusCheckInDomain? = null) : BaseViewState {
        fun withData(data: MonusCheckInDomain?) = copy(data = data)
    }
}
