/*
 * Shows the visit summary for one task in a bottom sheet and, on save, marks the task finished and
 * stores the visit's actual location. The screen must send Init first: it stores the task id, then
 * starts the summary load, the date stamp and the user lookup. The save path later reads that
 * stored id, so saving before Init uses the default id 0. One config flag chooses the Firestore
 * use cases or the other set, for both loading and saving. Results reach the screen only through
 * ViewState, and the finish effect tells the host to close.
 */
package com.elnera.majelisVisitPublic.ui.summary.viewmodel

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.majelisVisitPublic.domain.model.MvSummaryTitipBayarDomain
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryTitipBayarFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.GetMvSummaryTitipBayarUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateActualLocationMvUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCase
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvFirestoreUseCaseParam
import com.elnera.majelisVisitPublic.domain.usecase.UpdateWorkingStatusMvUseCase
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.User
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
class BottomSheetMvSummaryViewModel(
  private val getMvSummaryTitipBayarUseCase: GetMvSummaryTitipBayarUseCase,
  private val getMvSummaryTitipBayarFirestoreUseCase: GetMvSummaryTitipBayarFirestoreUseCase,
  private val updateWorkingStatusMvUseCase: UpdateWorkingStatusMvUseCase,
  private val updateWorkingStatusFirestoreUseCase: UpdateWorkingStatusMvFirestoreUseCase,
  private val updateActualLocationMvUseCase: UpdateActualLocationMvUseCase,
  private val updateActualLocationFirestoreUseCase: UpdateActualLocationMvFirestoreUseCase,
  private val getCurrentUserLoginUseCase: GetCurrentUserLoginUseCase,
  private val configManager: ConfigManager,
) : BaseStateEffectViewModel<BottomSheetMvSummaryViewModel.ViewState, BottomSheetMvSummaryViewModel.ViewEffect>(
    ViewState(),
  ) {
  /**
   * Runs in its own coroutine, so the user can arrive before or after the summary.
   */
  private fun getUser() {
    viewModelScope.launch {
      // A failed lookup leaves the user empty
      val user = getCurrentUserLoginUseCase().getOrNull()
      setState { copy(user = user) }
    }
  }

  private fun initialize(taskId: Int) {
    // The id is stored first because both loaders read it from state rather than taking it as a
    // parameter.
    setState { copy(taskId = taskId) }
    if (configManager.isNavigationEnabled) {
      loadSummaryFirestore()
    } else {
      loadSummary()
    }
    // Uses the current date in Indonesian locale, as a two-digit day, a short month name and a
    // four-digit year.
    LocalDateTime
      .now()
      .format(
        DateTimeFormatter.ofPattern("dd MMM yyyy", Locale("id", "ID")),
      ).let { setState { copy(lastTransferDate = it) } }
    getUser()
  }

  private fun loadSummary() {
    viewModelScope.launch {
      // Both branches clear isLoading, so a failed load does not leave the screen loading. On
      // failure the summary keeps its earlier value, which is null at first.
      setState { copy(isLoading = true) }
      getMvSummaryTitipBayarUseCase
        .invoke(state.taskId)
        .onRight { result ->
          setState { copy(isLoading = false, summary = result) }
        }.onLeft {
          setState { copy(isLoading = false) }
          Timber.e("Got Error at load Summary ${it.message}")
        }
    }
  }

  /**
   * Same flow as loadSummary, but it calls the Firestore use case and logs a different error text.
   */
  private fun loadSummaryFirestore() {
    viewModelScope.launch {
      setState { copy(isLoading = true) }
      getMvSummaryTitipBayarFirestoreUseCase
        .invoke(state.taskId)
        .onRight { result ->
          setState { copy(isLoading = false, summary = result) }
        }.onLeft {
          setState { copy(isLoading = false) }
          Timber.e("Got Error at load Summary firestore ${it.message}")
        }
    }
  }

  private fun onSaveButtonClicked(data: LocationData) {
    viewModelScope.launch {
      if (configManager.isNavigationEnabled) {
        updateDataFirestore(data)
      } else {
        updateData(data)
      }

      // This effect is sent once the update calls return. Their results are not read, so it is
      // sent whether they succeeded or failed.
      setEffect { ViewEffect.FinishActivity }
    }
  }

  /**
   * Sets the status to FINISHED before anything else. The location is written only while the
   * yearly-statement flag is off, so with the flag on only the status changes.
   */
  private suspend fun updateData(data: LocationData) {
    updateWorkingStatusMvUseCase(
      UpdateWorkingStatusMvUseCase.Param(
        state.taskId,
        TaskStatus.FINISHED,
      ),
    )
    if (!configManager.isYearlyStatementEnabled) {
      updateActualLocationMvUseCase(
        UpdateActualLocationMvUseCase.Param(
          state.taskId,
          data,
        ),
      )
    }
  }

  /**
   * Firestore counterpart of updateData, with the same order and the same flag rule.
   */
  private suspend fun updateDataFirestore(data: LocationData) {
    updateWorkingStatusFirestoreUseCase(
      UpdateWorkingStatusMvFirestoreUseCaseParam(
        state.taskId,
        TaskStatus.FINISHED,
      ),
    )
    if (!configManager.isYearlyStatementEnabled) {
      updateActualLocationFirestoreUseCase(
        UpdateActualLocationMvFirestoreUseCaseParam(
          state.taskId,
          data,
        ),
      )
    }
  }

  /**
   * Init must arrive before OnButtonSaveClicked, because saving uses the task id that Init stores.
   */
  fun onEvent(event: ViewEvent) {
    when (event) {
      is ViewEvent.Init -> initialize(event.taskId)
      is ViewEvent.OnButtonSaveClicked -> onSaveButtonClicked(event.actualLocation)
    }
  }

  /**
   * taskId stays 0 until Init. summary stays null until a load succeeds. lastTransferDate holds
   * the formatted current date.
   */
  @Instrumented
  data class ViewState(
    val isLoading: Boolean = false,
    val taskId: Int = 0,
    val summary: MvSummaryTitipBayarDomain? = null,
    val lastTransferDate: String? = null,
    val user: User? = null,
  ) : BaseViewState

  @Instrumented
  interface ViewEffect : BaseViewEffect {
    data object FinishActivity : ViewEffect
  }

  @Instrumented
  interface ViewEvent {
    data class Init(
      val taskId: Int,
    ) : ViewEvent

    /**
     * Carries the location that the save path passes to the actual-location use case.
     */
    data class OnButtonSaveClicked(
      val actualLocation: LocationData,
    ) : ViewEvent
  }
}
