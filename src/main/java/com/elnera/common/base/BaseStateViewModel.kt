/*
 * Holds a screen's current state and publishes each new state through stateLiveData, keeping the
 * state from before the last reducer call in previousState. Subclasses can feed other LiveData
 * into the same mediator with addSource; those sources are observed only while stateLiveData has
 * active observers.
 */
package com.elnera.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

abstract class BaseStateViewModel<ViewState : BaseViewState>(
    initialState: ViewState
) : ViewModel() {

    var previousState: ViewState? = null
        private set

    private val _stateLiveData: MediatorLiveData<ViewState> = MediatorLiveData()

    var state: ViewState = initialState
        private set

    private val isFetchOngoing = MutableLiveData(Pair(first = false, second = false))

    //region - Livedata binding
    protected fun <T> addSource(liveData: LiveData<T>, onChanged: Observer<T>) =
        _stateLiveData.addSource(liveData, onChanged)
    //endregion

    //region - State changes and producing `reduce` function

    fun setState(value: ViewState) {
        // state is assigned before value is set, so an observer that reads state while it is being
        // notified sees the new value.
        state = value
        _stateLiveData.value = value
    }

    fun setState(reduce: ViewState.() -> ViewState) {
        // Only the reducer form updates previousState, so a direct setState(value) leaves it at
        // the state from before the last reduce.
        previousState = state
        setState(state.reduce())
    }
    //endregion

    val stateLiveData: LiveData<ViewState> get() = _stateLiveData
}
