/*
 * Passes the reviewed photo to one of two use cases, which either insert a new contract or update
 * an existing record by id. Each call runs in its own coroutine and returns at once without a
 * result.
 */
package com.elnera.gradloan.presentation.disbursement.photo.review

import androidx.lifecycle.viewModelScope
import com.elnera.common.base.BaseViewModel
import com.elnera.gradloan.data.local.entity.GraduationLoanDisbursementContract
import com.elnera.gradloan.domain.usecase.InsertGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbContractUseCase
import com.elnera.gradloan.domain.usecase.UpdateGradLoanDisbContractUseCaseParam
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

@Instrumented
class GraduationLoanDisbursementPhotoReviewViewModel(
    private val insertUseCase: InsertGradLoanDisbContractUseCase,
    private val updateUseCase: UpdateGradLoanDisbContractUseCase
) : BaseViewModel() {

    /**
     * NonCancellable replaces the scope's job, so the insert keeps running after viewModelScope is
     * cancelled, for example when the activity finishes right after this call.
     */
    fun insertContract(contract: GraduationLoanDisbursementContract) {
        viewModelScope.launch(NonCancellable) {
            insertUseCase.invoke(contract)
        }
    }

    /**
     * docId and path are wrapped in the use case's parameter object and run without cancellation,
     * the same way as an insert.
     */
    fun updateContract(docId: Int, path: String) {
        viewModelScope.launch(NonCancellable) {
            updateUseCase.invoke(UpdateGradLoanDisbContractUseCaseParam(docId, path))
        }
    }

}
