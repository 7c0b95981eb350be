/*
 * Receives the chosen status, reason and loan id from the reason bottom sheet. It forwards them as
 * one param object to the failed-disbursement use case inside viewModelScope. Nothing is returned,
 * so the sheet dismisses without waiting for the result.
 */
package com.elnera.gradloan.presentation.disbursement.main

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.disbursementpublic.data.local.enums.DisbursementStatus
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbFailedUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbFailedUseCaseParam
import kotlinx.coroutines.launch

class BottomSheetGraduationLoanDisbursementReasonViewModel(
	private val updateDisbursementFailedUseCase: UpdateGradLoanDisbFailedUseCase,
) : BaseViewModel() {

	fun updateFailedDisbursement(
		status: DisbursementStatus,
		reason: String,
		loanId: Int,
	) {
		viewModelScope.launch {
			// The param takes loanId first, unlike this method's argument order.
			UpdateGradLoanDisbFailedUseCaseParam(loanId, status, reason).let {
				updateDisbursementFailedUseCase.invoke(it)
			}
		}
	}
}
