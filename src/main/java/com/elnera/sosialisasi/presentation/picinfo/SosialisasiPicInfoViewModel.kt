/*
 * Drives a PIC info screen: the view sends ViewEvents to handleEvent, and the model answers by
 * posting ViewEffects on viewEffect. A start event records the document id and loads any stored
 * entry for the given PIC number, which is sent back as ShowExistingData. A save event writes the
 * entered name and phone for that document through the Firestore update use case, then asks the
 * screen to finish. The document id is state shared between the two flows and is set only on
 * start, so the start event must come before any save.
 */
package com.elnera.sosialisasi.presentation.picinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseViewModel
import com.elnera.common.helper.SingleEvent
import com.elnera.sosialisasi.data.firestore.model.PayloadSosialisasiPicInfo
import com.elnera.sosialisasi.data.local.domain.SosialisasiPicInfoDomain
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiPicInfoByTaskIdAndNumberUseCase
import com.elnera.sosialisasi.domain.usecase.GetSosialisasiPicInfoByTaskIdAndNumberUseCaseParam
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPicInfoFirestoreUseCase
import com.elnera.sosialisasi.domain.usecase.UpdateSosialisasiPicInfoFirestoreUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented

import kotlinx.coroutines.launch

@Instrumented
class SosialisasiPicInfoViewModel(
    private val getSosialisasiPicInfoByTaskIdAndNumberUseCase: GetSosialisasiPicInfoByTaskIdAndNumberUseCase,
    private val updateSosialisasiPicInfoFirestoreUseCase: UpdateSosialisasiPicInfoFirestoreUseCase
) : BaseViewModel() {

    /**
     * Set only by OnActivityStarted and read by savePicInfoToFirestore; it stays null until a
     * start event arrives.
     */
    private var documentId: String? = null

    /**
     * Only this class posts effects; the view observes the read-only viewEffect.
     */
    private val mutableViewEffect =
        MutableLiveData<SingleEvent<ViewEffect>>()
    val viewEffect: LiveData<SingleEvent<ViewEffect>> =
        mutableViewEffect

    private fun onActivityStarted(event: ViewEvent.OnActivityStarted) {
        documentId = event.documentId
        viewModelScope.launch {
            val param =
                GetSosialisasiPicInfoByTaskIdAndNumberUseCaseParam(
                    event.picNumber,
                    documentId
                )
            // orNull makes the result nullable, so the effect is still emitted when no stored
            // entry comes back, with its data set to null.
            val result = getSosialisasiPicInfoByTaskIdAndNumberUseCase.invoke(param).orNull()
            mutableViewEffect.value = SingleEvent(
                ViewEffect.ShowExistingData(result, event.picNumber)
            )
        }
    }

    private fun onButtonSaveClicked(event: ViewEvent.OnButtonSaveClicked) {
        viewModelScope.launch {
            savePicInfoToFirestore(
                picNumber = event.picNumber,
                picName = event.picName,
                picPhone = event.picPhone
            )
            // Runs only after savePicInfoToFirestore returns, because both steps share one
            // coroutine; the update's result is not checked, so the screen finishes either way.
            mutableViewEffect.value = SingleEvent(ViewEffect.FinishScreen)
        }
    }

    private suspend fun savePicInfoToFirestore(
        picNumber: Int,
        picName: String,
        picPhone: String
    ) {
        // Pairs the document id recorded at start with the values the user entered.
        val param = UpdateSosialisasiPicInfoFirestoreUseCaseParam(
            documentId = documentId.orEmpty(),
            payloadSosialisasiPicInfo = PayloadSosialisasiPicInfo(
                picNumber = picNumber,
                picName = picName,
                picPhone = picPhone
            )
        )
        updateSosialisasiPicInfoFirestoreUseCase.invoke(param)
    }

    /**
     * Single entry point from the view; a new ViewEvent type needs its own branch here.
     */
    fun handleEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.OnActivityStarted -> onActivityStarted(event)
            is ViewEvent.OnButtonSaveClicked -> onButtonSaveClicked(event)
        }
    }

    @Instrumented
    sealed interface ViewEvent {
        data class OnActivityStarted(
            val taskId: Int,
            val picNumber: Int,
            val documentId: String
        ) : ViewEvent

        data class OnButtonSaveClicked(
            val id: Int, val taskId: Int, val picNumber: Int, val picName: String, val picPhone: String
        ) : ViewEvent
    }

    @Instrumented
    sealed interface ViewEffect {
        object FinishScreen : ViewEffect
        /**
         * picNumber is sent back alongside the possibly null data so the view knows which PIC the
         * result belongs to.
         */
        data class ShowExistingData(
            val data: SosialisasiPicInfoDomain?, val picNumber: Int
        ) : ViewEffect
    }
}
