/*
 * Keeps the current loan id in a LiveData and derives the disbursement stream from it: each call
 * to setLoanId makes disbursementLiveData drop its previous source and observe the one the get use
 * case returns for the new id. insertInitial reads whatever id was last set, so setLoanId should
 * be called first.
 */
package com.elnera.gradloan.presentation.disbursement.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.common.extensions.toIntOrZero
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursement
import com.elnera.gradloan.domain.usecase.GetGradLoanDisbUseCase
import com.elnera.gradloan.domain.usecase.InsertInitialGradloanDisbUseCase
import kotlinx.coroutines.launch

class GraduationLoanDisbursementMainViewModel(
    private val insertInitialGradloanDisbUseCase: InsertInitialGradloanDisbUseCase,
    private val getGradLoanDisbUseCase: GetGradLoanDisbUseCase
) : BaseViewModel() {

    private val loanIdLiveData = MutableLiveData<Int>()
    /**
     * If the use case's result holds no value, the mapped source is null, and observers get no new
     * emission for that id.
     */
    val disbursementLiveData: LiveData<GraduationLoanDisbursement?> = loanIdLiveData.switchMap { loanId ->
            getGradLoanDisbUseCase.invoke(loanId).getOrNull()?.asLiveData() }

    fun setLoanId(loanId: Int) {
        loanIdLiveData.value = loanId
    }

    fun insertInitial() {
        viewModelScope.launch {
            // Reads the id at launch time, so a later setLoanId changes what the next call
            // inserts.
            val loanId: Int = loanIdLiveData.value.toIntOrZero()
            insertInitialGradloanDisbUseCase.invoke(loanId)
        }
    }
}
