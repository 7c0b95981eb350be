/*
 * Receives task lists that lack a borrower name, keeps only schedule-plan tasks when asked, and
 * fetches the related loans and their customers through the repository. It then emits the tasks as
 * task models carrying the customer's name. Both lookups run again for every upstream list.
 */
package com.elnera.homevisit.data.repository

import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower.Companion.toTaskModel
import kotlinx.coroutines.flow.FlowCollector

internal class TaskViewFilterCollector(
    private val downstream: FlowCollector<List<TaskModel>>,
    private val schedulePlanOnly: Boolean,
    private val repository: HomeVisitRepositoryImpl
) : FlowCollector<List<TaskModelWithoutBorrower>> {
    
    override suspend fun emit(value: List<TaskModelWithoutBorrower>) {
        val filteredTasks = if (schedulePlanOnly) {
            value.filter { it.isSchedulePlan.isTrue() }
        } else {
            value
        }
        
        // Tasks without a target id add nothing to the lookup, and duplicates are dropped so each
        // loan id is requested once.
        val targetIds = filteredTasks.mapNotNull { it.targetId }.distinct()
        val localLoans = repository.loanRepository.getLoansByIds(targetIds)
        val identifiers = localLoans.map { it.toCustomerIdentifier() }.distinct()
        // A null customer result becomes an empty list, so no task finds a customer.
        val localCustomers = repository.customerRepository.getByIdentifiers(identifiers).orEmpty()
        
        // Attach the borrower's name by matching task -> loan -> customer
        val mappedTasks = filteredTasks.map { task ->
            val loan = localLoans.find { it.id == task.targetId }
            // Matching is a linear scan per task. If no loan matched, the borrower id turns into
            // the text "null" through toString.
            val customer = localCustomers.find { 
                it.isEqualId(loan?.borrowerId.toString(), loan?.customerNumber ?: "") 
            }
            // A missing customer or name falls back through nonEmptyOrDash.
            val customerName = customer?.name.nonEmptyOrDash()
            task.toTaskModel(customerName)
        }
        downstream.emit(mappedTasks)
    }
}
