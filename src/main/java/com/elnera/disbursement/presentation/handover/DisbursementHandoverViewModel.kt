/*
 * Holds the task id for the handover screen and exposes its disbursement details as LiveData.
 * setTaskId starts the lookup through switchMap, and updateHandover sends the reported cash and
 * reason for the same id from viewModelScope.
 */
package com.elnera.disbursement.presentation.handover

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.disbursement.domain.usecase.GetDisbWithDetailUseCase
import com.elnera.disbursement.domain.usecase.GetDisbWithDetailUseCaseParam
import com.elnera.disbursement.domain.usecase.UpdateHandOverUseCase
import com.elnera.disbursement.domain.usecase.UpdateHandOverUseCaseParam
import com.elnera.disbursementpublic.data.local.entity.DisbursementWithDetail
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class DisbursementHandoverViewModel(
    private val getDisbWithDetailUseCase: GetDisbWithDetailUseCase,
    private val updateHandOverUseCase: UpdateHandOverUseCase
) : BaseViewModel() {

    private val taskId: LiveData<Int> get() = _taskId

    private val _taskId = MutableLiveData<Int>()
    /**
     * Each new id replaces the previous source. If the use case fails, getOrNull gives null, so
     * switchMap has no source and nothing is emitted. Null rows are dropped before they reach the
     * activity.
     */
    private val disbursementWithDetail: LiveData<DisbursementWithDetail> = taskId.switchMap {
        val params = GetDisbWithDetailUseCaseParam(it)
        getDisbWithDetailUseCase(params).getOrNull()?.filterNotNull()?.asLiveData()
    }

    fun getDisbursement(): LiveData<DisbursementWithDetail> = disbursementWithDetail

    fun setTaskId(id: Int) {
        _taskId.value = id
    }

    fun updateHandover(isHandover : Boolean, cashHandover : Int, reason : String) {
        viewModelScope.launch {
            // Uses 0 when setTaskId was never called.
            val param = UpdateHandOverUseCaseParam(taskId.value ?: 0, isHandover ,cashHandover,reason)
            updateHandOverUseCase(param)
        }
    }
}
