/*
 * Holds the selected image id and maps it, through the get use case, to a LiveData of the matching
 * contract. Deletion reads the same id and runs the delete use case in viewModelScope.
 */
package com.elnera.gradloan.presentation.disbursement.contract.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.elnera.common.base.BaseViewModel
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.domain.usecase.DeleteGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbContractUseCase

import kotlinx.coroutines.launch

class GraduationLoanDocumentReviewViewModel constructor(
    private val deleteUseCase: DeleteGradLoanDisbContractUseCase,
    private val getUseCase: GetGradLoanDisbContractUseCase
):BaseViewModel() {


    private var selectedImageId = MutableLiveData<Int>()

    /**
     * Each new id switches to a fresh query. If the lookup fails, getOrNull gives null, no source
     * is attached, and the last contract is kept.
     */
    private var contract: LiveData<GraduationLoanDisbursementContract?> =
        selectedImageId.switchMap {
            loadContractLiveData(it)
        }
    private fun loadContractLiveData(id: Int)= getUseCase.invoke(id).getOrNull()?.asLiveData()
    fun getContract() = contract

    fun selectImage(id: Int){
        selectedImageId.postValue(id)
    }

    fun deleteContract(){
        viewModelScope.launch {
            // postValue is applied later on the main thread, so a not-yet-set id falls back to 0.
            deleteUseCase.invoke(selectedImageId.value ?: 0)
        }
    }
}
