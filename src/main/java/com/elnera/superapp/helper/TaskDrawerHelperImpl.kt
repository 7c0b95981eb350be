/*
 * Collects task-related data from injected repositories and a survey provider, mostly keyed by
 * task id, and forwards location updates to the task repository. Survey-based lookups parse the
 * survey's raw text into a JSON object and read fields from it. Borrower loans are built by
 * chaining three lookups: task participants to loan ids, loans to customer identifiers, and
 * customers back to their matching loan. The methods keep no state between calls, so they can be
 * called in any order.
 */
package com.elnera.superapp.helper

import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TargetType
import com.elnera.common.extensions.toDoubleOrZero
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.utils.toOrgJsonObject
import com.elnera.disbursement.domain.model.BorrowerLoanModel
import com.elnera.repayment.domain.repositories.RepaymentRepository
import com.elnera.superapp.domain.repository.GroupRepository
import com.elnera.superapp.domain.repository.TaskRepository
import com.elnera.superapppublic.data.local.entity.Group
import com.elnera.superapppublic.domain.repository.CustomerRepositoryPublic
import com.elnera.superapppublic.domain.repository.LoanRepository
import com.elnera.superapppublic.domain.repository.MiscRepositoryPublic
import com.elnera.superapppublic.domain.repository.TaskRepositoryPublic
import com.elnera.ukpublic.helper.SurveyProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject
import org.koin.core.Koin

@Instrumented
internal class TaskDrawerHelperImpl(
    private val groupRepository: GroupRepository,
    private val surveyProvider: SurveyProvider,
    private val repaymentRepository: RepaymentRepository,
    private val taskRepository: TaskRepository,
    private val taskRepositoryPublic: TaskRepositoryPublic,
    private val customerRepositoryPublic: CustomerRepositoryPublic,
    private val miscRepositoryPublic: MiscRepositoryPublic,
    private val loanRepository: LoanRepository
) : TaskDrawerHelper {
    override suspend fun submitLocationUpdate(
        taskId: Int,
        actualLocation: LocationData,
        targetLocation: LocationData,
        address: String,
        isGoodGeoTagHome: Boolean,
        remark: String
    ) {
        taskRepository.saveTaskLocation(
            taskId,
            actualLocation,
            targetLocation,
            address,
            isGoodGeoTagHome,
            remark
        )
    }

    /**
     * Reads the business address from the survey's raw JSON; a missing survey or key yields an
     * empty string rather than null.
     */
    suspend fun getBusinessAddress(taskId: Int): String {
        val survey = surveyProvider.getSurveyByTaskId(taskId)
        val jsonObject = survey?.raw?.toOrgJsonObject() ?: JSONObject()
        return jsonObject.optString("client_job_address")
    }

    suspend fun getGroupName(taskId: Int): String? {
        // The task id is passed directly as the group lookup key; the result is null when no group
        // is found.
        return groupRepository.getGroupById(taskId)?.name
    }

    suspend fun getGroupScheduleDay(taskId: Int): Boolean {
        // A missing group is replaced by a default Group; the result is true only when scheduleDay
        // is not the empty string.
        return (groupRepository.getGroupById(taskId) ?: Group()).scheduleDay != ""
    }

    suspend fun getMitraParTotal(taskId: Int): Pair<Int, String?> {
        // The pair holds the participant count first and the task's updatedAt second, which is
        // null if the task is not found.
        val totalParticipant = repaymentRepository.getParticipantCount(taskId = taskId)
        val task = taskRepositoryPublic.getTaskById(taskId = taskId)
        return Pair(totalParticipant, task?.updatedAt)
    }

    suspend fun getTaskLocation(taskId: Int): LocationData? =
        taskRepositoryPublic.getTaskById(taskId = taskId)?.actualLocation

    suspend fun getUkGeotagging(taskId: Int): Pair<LocationData, LocationData> {
        val survey = surveyProvider.getSurveyByTaskId(taskId)
        // The geotagging fields are JSON objects stored as strings; a missing key gives an empty
        // string, which the JSONObject constructor rejects, so control falls to the catch and both
        // locations become (0.0, 0.0).
        return try {
            val jsonObject = survey?.raw?.toOrgJsonObject() ?: JSONObject()
            val targetLocation = LocationData(
                JSONObject(jsonObject.optString("geotagging"))
                    .optDouble("latitude"),
                JSONObject(jsonObject.optString("geotagging"))
                    .optDouble("longitude")
            )
            val actualLocation = LocationData(
                JSONObject(jsonObject.optString("client_job_geotagging"))
                    .optDouble("latitude"),
                JSONObject(jsonObject.optString("client_job_geotagging"))
                    .optDouble("longitude")
            )
            // The target comes from "geotagging" and the actual location from
            // "client_job_geotagging", in that order.
            Pair(targetLocation, actualLocation)
        } catch (exception: Exception) {
            Pair(LocationData(0.0, 0.0), LocationData(0.0, 0.0))
        }
    }

    override suspend fun getPendingTaskCount(): Int? = miscRepositoryPublic.getCount()

    override suspend fun getBorrowerLoans(taskId: Int): List<BorrowerLoanModel>? {
        val task = taskRepositoryPublic.getTaskById(taskId = taskId)
        // Only LOAN participants are kept, and a null participantId becomes 0; if the task is
        // missing, the whole chain returns null.
        val loans = task?.participants?.filter { participant ->
            participant.participantType == TargetType.LOAN
        }?.map { participant ->
            participant.participantId ?: 0
        }
        val loanList = loans?.let { loanRepository.getLoansByIds(it) }
        return loanList
            ?.let {
                // The result follows the customer list, not the loan list; each customer is
                // matched back to a loan by borrower id and customer number, and an unmatched
                // customer gets a null customerNumber.
                it.map { loan -> loan.toCustomerIdentifier() }
            }?.let { customerIdentifiers ->
                customerRepositoryPublic.getByIdentifiers(customerIdentifiers)
            }?.map { customer ->
                val loan = loanList?.find { loan ->
                    customer.isEqualId(
                        loan.borrowerId.toString(),
                        loan.customerNumber ?: ""
                    )
                }
                BorrowerLoanModel(
                    customerNumber = loan?.customerNumber,
                    loanId = loan?.id.toIntOrZero(),
                    fullname = customer.name,
                    address = customer.address,
                    latitude = customer.geoTagHome?.latitude.toDoubleOrZero(),
                    longitude = customer.geoTagHome?.longitude.toDoubleOrZero()
                )
            }
    }
}
