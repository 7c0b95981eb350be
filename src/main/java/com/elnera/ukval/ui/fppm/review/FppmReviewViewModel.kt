/*
 * Keeps the task id and position sent by the activity's OnInit and turns each edit click into a
 * one-shot effect asking for the image selection sheet. The blur threshold goes with each effect
 * and is fetched once, when the view model is built. Effects travel in SingleEvent wrappers
 * through LiveData, so OnInit must come before OnEditClicked.
 */
package com.elnera.ukval.ui.fppm.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.SingleEvent
import com.elnera.superapppublic.domain.usecase.GetCurrentBlurThresholdUseCase
import com.elnera.ukval.domain.enums.FppmType

class FppmReviewViewModel(
    getCurrentBlurThresholdUseCase: GetCurrentBlurThresholdUseCase,
) : BaseStateViewModel<FppmReviewViewModel.ViewState>(ViewState()) {

    /**
     * Both stay 0 until OnInit arrives, so an edit click before init sends task 0 with MITRA.
     */
    private var taskId: Int = 0
    private var position: Int = 0

    private val mutableViewEffect: MutableLiveData<SingleEvent<ViewEffect>> = MutableLiveData()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> = mutableViewEffect

    /**
     * Computed once, at construction, so every sheet opened from this screen gets the same
     * threshold. A failed lookup becomes null through getOrNull before it is converted.
     */
    private val blurThreshold: Int =
        getCurrentBlurThresholdUseCase(null).getOrNull().toIntOrZero()

    fun dispatch(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnInit -> {
                taskId = event.taskId
                position = event.position
            }
            ViewEvent.OnEditClicked -> {
                // The first position belongs to the partner, any other to the person in charge
                val fppmType = if (position == 0) FppmType.MITRA else FppmType.PJ
                // Setting value must happen on the main thread. Each click posts a new
                // SingleEvent, so repeated clicks each open a sheet.
                mutableViewEffect.value = SingleEvent(
                    ViewEffect.ShowImageSelectBottomSheet(
                        taskId = taskId,
                        blurThreshold = blurThreshold,
                        fppmType = fppmType,
                    )
                )
            }
        }
    }

    /**
     * taskId here stays at its default because dispatch only updates the private field.
     */
    data class ViewState(
        val taskId: Int = 0,
    ) : BaseViewState

    sealed interface ViewEvent {
        data class OnInit(val taskId: Int, val position: Int) : ViewEvent
        object OnEditClicked : ViewEvent
    }

    sealed interface ViewEffect {
        data class ShowImageSelectBottomSheet(
            val taskId: Int,
            val blurThreshold: Int,
            val fppmType: FppmType,
        ) : ViewEffect
    }
}
