/*
 * Adds a stream of one-off effects to the state view model, with each effect wrapped in
 * SingleEvent and delivered to observers of viewEffect.
 */
package com.elnera.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elnera.common.helper.SingleEvent
import kotlinx.coroutines.launch

abstract class BaseStateEffectViewModel<ViewState : BaseViewState, ViewEffect : BaseViewEffect>(
    initialState: ViewState
) : BaseStateViewModel<ViewState>(initialState) {

    private val _viewEffect: MutableLiveData<SingleEvent<ViewEffect>> = MutableLiveData()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = _viewEffect

    protected fun setEffect(builder: () -> ViewEffect) {
        val effectValue = builder()
        // The builder runs at once on the caller's thread. Only the assignment is launched in
        // viewModelScope, whose main dispatcher meets LiveData's rule that value is set on the
        // main thread.
        viewModelScope.launch {
            _viewEffect.value = SingleEvent(effectValue)
        }
    }
}
