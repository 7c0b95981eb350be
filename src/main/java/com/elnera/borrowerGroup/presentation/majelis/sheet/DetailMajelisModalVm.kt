/*
 * Loads one group's detail for a modal and exposes it as a ViewState through BaseStateViewModel's
 * setState. The state starts as loading, with CandidateMajelisDomain.dummy as its data, and each
 * call to fetchDetailMajelis replaces it with either the use-case result or null.
 */
package com.elnera.borrowerGroup.presentation.majelis.sheet

import androidx.lifecycle.viewModelScope
import com.elnera.borrowerGroup.domain.model.CandidateMajelisDomain
import com.elnera.borrowerGroup.domain.usecase.GetDetailMajelisModalUseCase
import com.elnera.common.base.BaseStateViewModel
import com.elnera.common.base.BaseViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailMajelisModalVm(
    private val useCase: GetDetailMajelisModalUseCase
) : BaseStateViewModel<DetailMajelisModalVm.ViewState>(ViewState()) {

    /**
     * A null id and a failed use case both end with loading off and data null, so the view cannot
     * tell them apart. A successful load waits 300 ms before the data is set.
     */
    fun fetchDetailMajelis(groupId: Int?) {
        if (groupId != null) {
            viewModelScope.launch {
                val response = useCase(groupId)
                response.fold(
                    ifLeft = {
                        setState { copy(isLoading = false, data = null) }
                    },
                    ifRight = {
                        // Short pause before the loaded data is shown
                        delay(timeMillis = 300L)
                        setState { copy(isLoading = false, data = it) }
                    }
                )
            }
        } else {
            setState { copy(isLoading = false, data = null) }
        }
    }

    data class ViewState(
            val isLoading: Boolean = true,
            val data: CandidateMajelisDomain? = CandidateMajelisDomain.dummy
    ) : BaseViewState
}
