/*
 * Chooses which inbox layout the screen should bind by sending a one-time effect, not by changing
 * state. On Init it loads the logged-in user. A failed load, a role that is not eligible, or a
 * disabled Zone flag all lead to BindViewBp. Only an eligible role with the flag on leads to
 * BindViewNonBp.
 */
package com.elnera.superapp.ui.fragmenthome.inbox

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseStateEffectViewModel
import com.elnera.common.base.BaseViewEffect
import com.elnera.common.base.BaseViewState
import com.elnera.superapppublic.config.ConfigManager
import com.elnera.superapppublic.data.local.entity.roleType
import com.elnera.superapppublic.data.local.entity.isEligibleChangeRequest
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import kotlinx.coroutines.launch

class InboxVm(
    private val currentUserLoginUseCase: GetCurrentUserLoginUseCase,
    private val configManager: ConfigManager,
    
) : BaseStateEffectViewModel<InboxVm.ViewState, InboxVm.Effect>(ViewState()) {

    /**
     * The when is exhaustive over the sealed Event, so adding an Event subtype makes the compiler
     * require a new branch here.
     */
    fun handleEvent(event: Event) {
        when (event) {
            Event.Init -> handleInit()
        }
    }

    /**
     * Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared; each Init
     * event starts a fresh load and emits another effect.
     */
    private fun handleInit() = viewModelScope.launch {
        currentUserLoginUseCase.invoke()
            .fold(
                ifLeft = { setEffect { bindViewBpEffect() } },
                ifRight = { user ->
                    val roleType  = user?.roleType
                    // Jika role user eligible change request dan fitur Zone aktif, pakai tampilan non-BP.
                    // Selain itu, fallback ke tampilan BP.
                    if (isEligibleChangeRequest(roleType) && configManager.isZoneFeatureEnabled) {
                        setEffect { bindViewNonBpEffect() }
                    } else {
                        setEffect { bindViewBpEffect() }
                    }
                }
            )
    }

    private fun bindViewBpEffect(): Effect = Effect.BindViewBp
    private fun bindViewNonBpEffect(): Effect = Effect.BindViewNonBp

    /**
     * Nothing in this class changes isLoading, so it stays at its false default.
     */
    data class ViewState(
        val isLoading: Boolean = false
    ) : BaseViewState

    sealed interface Event {
        data object Init : Event
    }

    sealed interface Effect : BaseViewEffect {
        data object BindViewBp : Effect
        data object BindViewNonBp : Effect
    }
}
