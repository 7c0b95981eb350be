/*
 * Implements the repayment remote data source by passing REST calls to two Krakend API services
 * and returning each raw response through handleResponse. Creating a cash payment, listing pending
 * repayments by agent or branch, and fetching a repayment rate or a task are one-shot suspend
 * calls. Participant data is live instead: one Firestore document per task is observed through a
 * callbackFlow, and each snapshot is mapped to display-ready participants. The listener stays
 * registered until the flow's collector stops.
 */
package com.elnera.repayment.data.remote.datasource

import com.elnera.common.base.BaseMetaPaginationResponse
import com.elnera.common.base.BaseResponse
import com.elnera.common.data.remote.response.handleResponse
import com.elnera.repayment.data.remote.model.response.CashRepaymentsByBranchResponse
import com.elnera.repayment.data.remote.model.response.CashRepaymentsResponse
import com.elnera.repayment.data.remote.model.response.PaymentParticipantData
import com.elnera.repayment.data.remote.model.response.RepaymentTaskResultResponse
import com.elnera.repayment.data.remote.service.RepaymentKrakendApi
import com.elnera.repayment.domain.model.CreateCashPaymentRequest
import com.elnera.repayment.domain.model.CreateCashPaymentResponse
import com.elnera.repaymentPublic.data.remote.model.response.RepaymentRateResponse
import com.elnera.repaymentPublic.helper.findDisplayNameByBackendType
import com.elnera.superapppublic.data.remote.apiservice.TaskKrakendApi
import com.elnera.superapppublic.data.remote.model.response.TaskResponseV2
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ListenSource
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.SnapshotListenOptions
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Instrumented
class RepaymentRemoteDataSourceImpl(
    private val repaymentKrakendApi: RepaymentKrakendApi,
    private val taskKrakendApi: TaskKrakendApi,
    val repaymentFirestore: CollectionReference
) : RepaymentRemoteDataSource {

    override suspend fun createCashPayment(
        id: String,
        request: CreateCashPaymentRequest
    ): BaseResponse<CreateCashPaymentResponse> {
        val response = repaymentKrakendApi.createCashPayment(id, request)
        return response.handleResponse()
    }

    /**
     * The paging, sorting and search arguments are nullable and go to the API exactly as given.
     */
    override suspend fun getPendingRepaymentsByAgent(
        page: Int?,
        size: Int?,
        sortBy: String?,
        search: String?,
    ): BaseMetaPaginationResponse<CashRepaymentsResponse> {
        val response = repaymentKrakendApi.getRepaymentsByAgent(page, size, sortBy, search)
        return response.handleResponse()
    }

    override suspend fun getPendingRepaymentsByBranch(
        page: Int?,
        size: Int?,
        branchCode: String?,
        search: String?,
    ): BaseMetaPaginationResponse<CashRepaymentsByBranchResponse> {
        val response = repaymentKrakendApi.getRepaymentsByBranch(page, size, branchCode, search)
        return response.handleResponse()
    }

    /**
     * Emits a new participant list for every snapshot of the task's document, until the collector
     * cancels or Firestore reports an error.
     */
    override fun getRepaymentParticipants(
        taskId: Int,
        source: ListenSource
    ): Flow<List<PaymentParticipantData>> = callbackFlow {
        // INCLUDE makes the listener also fire when only snapshot metadata changes, such as
        // pending writes or cache state, so the same list can be emitted more than once. The
        // source chooses whether snapshots come from the default path or only from the cache.
        val snapshotListenOptions = SnapshotListenOptions.Builder()
            .setMetadataChanges(MetadataChanges.INCLUDE)
            .setSource(source)
            .build()

        // The document id is the task id in decimal, so task 42 reads document "42".
        val documentRef = repaymentFirestore.document(taskId.toString())

        val listener = documentRef.addSnapshotListener(snapshotListenOptions) { snapshot, error ->
            if (error != null) {
                // Closing with the error ends the flow with that exception on the collector's
                // side.
                close(error)
                return@addSnapshotListener
            }

            // A null snapshot or a document that cannot be read as the model becomes null here,
            // which makes the flow emit an empty list.
            val paymentModel = snapshot?.toObject(RepaymentTaskResultResponse::class.java)

            val response = paymentModel?.participants?.map { participant ->
                val channel = participant.paymentChannel.orEmpty()
                val backendType = participant.type
                val type = findDisplayNameByBackendType(backendType)

                PaymentParticipantData(
                    id = participant.id,
                    type = checkWalletType(type, channel),
                    paidInstallment = participant.paidInstallment,
                    partialRepayment = participant.partialRepayment
                )
            } ?: emptyList()

            // trySend does not suspend inside the listener callback, and its result is not
            // checked.
            trySend(response)
        }
        // Keeps the producer open and removes the Firestore listener when the flow is cancelled or
        // closed.
        awaitClose { listener.remove() }
    }

    override suspend fun getRepaymentRate(id: Int): BaseResponse<RepaymentRateResponse> {
        val response = repaymentKrakendApi.getRepaymentRate(id)
        return response.handleResponse()
    }

    override suspend fun getTaskById(taskId: Int): BaseResponse<TaskResponseV2> {
        val response = taskKrakendApi.getTaskById(taskId)
        return response.handleResponse()
    }

    // Any non-empty payment channel is shown as a Poket wallet payment.
    private fun checkWalletType(type: String, channel: String): String {
        return if (channel.isEmpty()) {
            type
        } else {
            "Poket"
        }
    }
}
