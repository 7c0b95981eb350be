/*
 * Drives the map check-in screen for one home-visit task. setTaskId stores the id. Through
 * switchMap, that id starts a fresh load of the check-in as LiveData, and it also launches a
 * one-shot fetch of the property track event. The two update methods write the device location
 * back through use cases in viewModelScope. They read the stored task id and the loaded check-in,
 * so they depend on setTaskId having been called and the check-in having arrived.
 */
package com.elnera.homevisit.presentation.map

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.connection.model.LocationData
import com.elnera.common.extensions.toIntOrZero
import com.elnera.homevisit.domain.model.HomeVisitCheckIn
import com.elnera.homevisit.domain.model.PropertyTrackEvent
import com.elnera.homevisit.domain.usecase.GetHomeVisitCheckInUseCase
import com.elnera.homevisit.domain.usecase.GetHomeVisitCheckInUseCaseParam
import com.elnera.homevisit.domain.usecase.GetPropertyTrackEventUseCase
import com.elnera.homevisit.domain.usecase.UpdateActualLocationHomeVisitTaskUseCase
import com.elnera.homevisit.domain.usecase.UpdateActualLocationHomeVisitTaskUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateCheckInProblemUseCase
import com.elnera.homevisit.domain.usecase.UpdateCheckInProblemUseCaseParam
import com.elnera.homevisit.domain.usecase.UpdateIsLocationMatchedUseCase
import com.elnera.homevisit.domain.usecase.UpdateIsLocationMatchedUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch

@Instrumented
class HomeVisitMapCheckInViewModel(
    private val getHomeVisitCheckInUseCase: GetHomeVisitCheckInUseCase,
    private val updateIsLocationMatchedUseCase: UpdateIsLocationMatchedUseCase,
    private val updateActualLocationHomeVisitTaskUseCase: UpdateActualLocationHomeVisitTaskUseCase,
    private val updateCheckInProblemUseCase: UpdateCheckInProblemUseCase,
    private val getPropertyTrackEventUseCase: GetPropertyTrackEventUseCase
) : BaseViewModel() {

    private val taskId: MutableLiveData<Int> = MutableLiveData()

    /**
     * switchMap drops the previous source whenever taskId changes, so only the latest task's
     * check-in reaches observers.
     */
    private val homeVisitCheckIn: LiveData<HomeVisitCheckIn?> =
        taskId.switchMap { id ->
            fetchHomeVisitCheckIn(id)
        }

    private val propertyTrackEvent = MutableLiveData<PropertyTrackEvent>()

    fun getHomeVisitCheckIn(): LiveData<HomeVisitCheckIn?> {
        return homeVisitCheckIn
    }

    fun getPropertyTrackEvent(): MutableLiveData<PropertyTrackEvent> = propertyTrackEvent

    private fun loadPropertyTrackEvent() {
        viewModelScope.launch {
            // Reads taskId.value when the coroutine runs, and a failed result from the use case
            // becomes null through getOrNull.
            propertyTrackEvent.value = getPropertyTrackEventUseCase(taskId.value).getOrNull()
        }
    }

    private fun fetchHomeVisitCheckIn(taskId: Int?): LiveData<HomeVisitCheckIn?> = liveData(
        viewModelScope.coroutineContext
    ) {
        // The non-null assertion holds because taskId is private and only set from setTaskId's
        // non-null Int parameter.
        val flow = getHomeVisitCheckInUseCase(
            GetHomeVisitCheckInUseCaseParam(taskId!!)
        )
            .getOrNull()
        // Without a flow there is no check-in to observe, so publish null instead
        if (flow != null) {
            // emitSource keeps forwarding each later emission of the flow for as long as this
            // liveData block stays active.
            emitSource(flow.asLiveData())
        } else {
            emit(null)
        }
    }

    fun setTaskId(
        taskId: Int
    ) {
        this.taskId.value = taskId
        // The value is set first so that loadPropertyTrackEvent reads the new id rather than the
        // previous one.
        loadPropertyTrackEvent()
    }

    /**
     * Records where the device is without marking a match. The task id is taken from the loaded
     * check-in, so before it loads the id comes from toIntOrZero applied to null.
     */
    fun updateActualLocationCheckIn(
        location: Location
    ) {
        viewModelScope.launch {
            updateActualLocationHomeVisitTaskUseCase(
                UpdateActualLocationHomeVisitTaskUseCaseParam(
                    homeVisitCheckIn.value?.taskId.toIntOrZero(),
                    LocationData(
                        latitude = location.latitude,
                        longitude = location.longitude
                    ),
                    locationMatched = false
                )
            )
        }
    }

    fun updateCheckInData(
        location: Location
    ) {
        viewModelScope.launch {
            // Captured once so the matched flag and the problem reset target the same task within
            // this coroutine.
            val id = taskId.value.toIntOrZero()
            // Inside one coroutine these three calls run in order: flag the match, store the
            // location, then reset the problem.
            updateIsLocationMatchedUseCase(
                UpdateIsLocationMatchedUseCaseParam(
                    id, true
                )
            )
            updateActualLocationHomeVisitTaskUseCase(
                UpdateActualLocationHomeVisitTaskUseCaseParam(
                    homeVisitCheckIn.value?.taskId.toIntOrZero(),
                    LocationData(
                        latitude = location.latitude,
                        longitude = location.longitude
                    ),
                    locationMatched = true
                )
            )

            // A successful match resets any recorded check-in problem, using -1 for the problem id
            // and null for its text.
            updateCheckInProblemUseCase(
                UpdateCheckInProblemUseCaseParam(
                    id,
                    checkInProblemId = -1,
                    checkInProblem = null
                )
            )
        }
    }


}
