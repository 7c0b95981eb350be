/*
 * Adds borrower names to each emitted list of tasks that lack them. When asked, it keeps only
 * schedule-plan tasks. It then loads the referenced loans and their customers in one batch each
 * through the repository, and matches every task to a customer through its loan.
 */
package com.elnera.homevisit.data.repository

import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower.Companion.toTaskModel
import com.elnera.superapppublic.domain.model.CustomerDomain
import com.elnera.superapppublic.domain.model.LoanDomain
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class TaskViewPrioCollector(
    private val collector: FlowCollector<List<TaskModel>>,
    private val schedulePlanOnly: Boolean,
    private val repository: HomeVisitRepositoryImpl
) : FlowCollector<List<TaskModelWithoutBorrower>> {
    override suspend fun emit(value: List<TaskModelWithoutBorrower>) {
        // When schedulePlanOnly is false, the list passes through whole. Otherwise it keeps only
        // the tasks whose isSchedulePlan passes isTrue.
        val data = if (schedulePlanOnly) value.filter { it.isSchedulePlan.isTrue() } else value

        // Tasks without a targetId add no lookup, and repeated IDs are removed so each loan is
        // requested once.
        val loanIds: List<Int> = data.mapNotNull { it.targetId }.distinct()
        val loans: List<LoanDomain> = repository.loanRepository.getLoansByIds(loanIds)
        val loanToCustomer =
            loans.map { it.toCustomerIdentifier() }.distinct()
        val customers: List<CustomerDomain> =
            repository.customerRepository.getByIdentifiers(loanToCustomer).orEmpty()

        val tasks = data.map { borrower ->
            val loan = loans.firstOrNull { it.id == borrower.targetId }
            // If a task has no matching loan, the search still runs with the string "null" as the
            // borrower ID and an empty customer number.
            val customer = customers.firstOrNull {
                it.isEqualId(
                    loan?.borrowerId.toString(),
                    loan?.customerNumber.orEmpty()
                )
            }
            val borrowerName = customer?.name.nonEmptyOrDash()

            borrower.toTaskModel(borrowerName)
        }

        // Emits one list for each upstream list, with the same size and order as the filtered
        // data.
        collector.emit(tasks)
    }
}
