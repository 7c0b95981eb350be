/*
 * Hands contract records and path updates to three use cases. Each call is launched in
 * viewModelScope, so it runs apart from the caller and is cancelled when the ViewModel is cleared.
 * No method returns a result or exposes state, so callers cannot tell when or whether a write
 * finished.
 */
package com.elnera.gradloan.presentation.disbursement.contract.select

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.domain.usecase.InsertGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.InsertListGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbContractUseCaseParam
import kotlinx.coroutines.launch

class BottomSheetGraduationLoanContractImageSelectViewModel(
	private val insertListGradLoanDisbContractUseCase: InsertListGradLoanDisbContractUseCase,
	private val insertGradLoanDisbContractUseCase: InsertGradLoanDisbContractUseCase,
	private val updateGradLoanDisbContractUseCase: UpdateGradLoanDisbContractUseCase,
) : BaseViewModel() {

	fun insertContract(contract: GraduationLoanDisbursementContract) {
		viewModelScope.launch {
			insertGradLoanDisbContractUseCase.invoke(contract)
		}
	}

	/**
	 * Passes the whole list in one use case call rather than calling insertContract once per item.
	 */
	fun insertListContract(contracts: List<GraduationLoanDisbursementContract>) {
		viewModelScope.launch {
			insertListGradLoanDisbContractUseCase.invoke(contracts)
		}
	}

	fun updateContract(
		id: Int,
		path: String,
	) {
		viewModelScope.launch {
			// Packs id and path into the single param object that the update use case takes.
			UpdateGradLoanDisbContractUseCaseParam(id, path).let {
				updateGradLoanDisbContractUseCase.invoke(it)
			}
		}
	}
}
