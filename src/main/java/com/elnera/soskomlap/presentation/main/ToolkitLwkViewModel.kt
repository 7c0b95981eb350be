/*
 * Tracks the current walkthrough page as immutable ViewState through BaseStateViewModel. Next and
 * previous events change the index by one. Next on index 16 emits a one-shot FinishScreen effect
 * instead of advancing. The effect is wrapped in SingleEvent inside LiveData, so the activity
 * handles it once.
 */
package com.elnera.soskomlap.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.helper.SingleEvent

internal class ToolkitLwkViewModel : BaseStateViewModel<ToolkitLwkViewModel.ViewState>(
    initialState = ViewState()
) {

    //region State and Effect
    internal data class ViewState(
        val currentIndex: Int = 0
    ) : BaseViewState {
        /**
         * Builds a fresh state from the index alone, so any fields added to ViewState later would
         * reset to their defaults.
         */
        fun withIndex(index: Int) = ViewState(index)
    }

    internal sealed interface ViewEffect {
        object FinishScreen : ViewEffect
    }

    internal sealed interface ViewEvent {
        object OnNextButtonClicked : ViewEvent
        object OnPreviousButtonClicked : ViewEvent
    }
    //endregion

    //region Private Variables
    private val mutableViewEffect = MutableLiveData<SingleEvent<ViewEffect>>()
    //endregion

    //region LiveData
    val viewEffect: LiveData<SingleEvent<ViewEffect>>
        get() = mutableViewEffect
    //endregion

    //region Private Functions
    private fun nextPage() {
        // 16 is the index of the last toolkit page
        if (state.currentIndex >= 16) {
            // setValue must run on the main thread, which holds here because handleEvent is only
            // called from click listeners.
            mutableViewEffect.setValue(SingleEvent(ViewEffect.FinishScreen))
        } else {
            setState { withIndex(state.currentIndex + 1) }
        }
    }

    private fun previousPage() {
        // There is no lower bound here: at index 0 this would produce -1, so the activity hides
        // the back button there.
        setState { withIndex(state.currentIndex - 1) }
    }
    //endregion

    //region Event Handler
    fun handleEvent(viewEvent: ViewEvent) = when (viewEvent) {
        // The when is exhaustive over the sealed ViewEvent, so adding an event forces a new branch
        // here.
        ViewEvent.OnNextButtonClicked -> nextPage()
        ViewEvent.OnPreviousButtonClicked -> previousPage()
    }
    //endregion

}
