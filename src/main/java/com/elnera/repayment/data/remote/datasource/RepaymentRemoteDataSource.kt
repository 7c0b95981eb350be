/*
 * Declares the repayment backend calls: a Flow of a task's payment participants, plus suspend
 * requests that create a cash payment, page pending cash repayments by agent or branch, and fetch
 * a task's repayment rate or the task itself. Each suspend call is declared with
 * @Throws(CustomException::class), which Java callers see as a checked exception.
 */
package com.elnera.repayment.data.remote.datasource

import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.utils.CustomException
import com.elnera.repayment.data.remote.model.response.CashRepaymentsByBranchResponse
import com.elnera.repayment.data.remote.model.response.CashRepaymentsResponse
import com.elnera.repayment.data.remote.model.response.PaymentParticipantData
import com.elnera.repayment.domain.model.CreateCashPaymentRequest
import com.elnera.repayment.domain.model.CreateCashPaymentResponse
import com.elnera.repaymentPublic.data.remote.model.response.RepaymentRateResponse
import com.elnera.superapppublic.data.remote.model.response.TaskResponseV2
import com.google.firebase.firestore.ListenSource
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.Throws

@Instrumented
interface RepaymentRemoteDataSource {
  /**
   * Unlike the others it returns a Flow and takes a ListenSource, which defaults to
   * ListenSource.DEFAULT.
   */
  fun getRepaymentParticipants(
    taskId: Int,
    listenSource: ListenSource = ListenSource.DEFAULT
  ): Flow<List<PaymentParticipantData>>

  @Throws(CustomException::class)
  suspend fun createCashPayment(
    taskId: String,
    request: CreateCashPaymentRequest,
  ): BaseResponse<CreateCashPaymentResponse>

  /**
   * All paging and filter arguments are nullable, so a caller may leave any of them unset; the
   * branch variant takes the same ones.
   */
  @Throws(CustomException::class)
  suspend fun getPendingRepaymentsByAgent(
    page: Int?,
    size: Int?,
    search: String?,
    status: String?,
  ): BaseMetaPaginationResponse<CashRepaymentsResponse>

  @Throws(CustomException::class)
  suspend fun getPendingRepaymentsByBranch(
    page: Int?,
    size: Int?,
    search: String?,
    status: String?,
  ): BaseMetaPaginationResponse<CashRepaymentsByBranchResponse>

  @Throws(CustomException::class)
  suspend fun getRepaymentRate(taskId: Int): BaseResponse<RepaymentRateResponse>

  @Throws(CustomException::class)
  suspend fun getTaskById(taskId: Int): BaseResponse<TaskResponseV2>
}
