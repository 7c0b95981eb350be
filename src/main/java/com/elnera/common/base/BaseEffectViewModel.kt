/*
 * Publishes one-off view effects: subclasses call setEffect, and observers of viewEffect receive
 * each effect wrapped in a new SingleEvent.
 */
package com.elnera.common.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnera.common.helper.SingleEvent
import kotlinx.coroutines.launch

abstract class BaseEffectViewModel<ViewEffect : BaseViewEffect> : ViewModel() {
    private val _viewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = _viewEffect

    protected fun setEffect(builder: () -> ViewEffect) {
        val effectValue = builder()
        // The builder has already run on the caller's thread. Only the LiveData write goes through
        // viewModelScope, so it runs on the main thread and is skipped once the view model is
        // cleared.
        viewModelScope.launch {
            _viewEffect.value = SingleEvent(effectValue)
        }
    }

}
