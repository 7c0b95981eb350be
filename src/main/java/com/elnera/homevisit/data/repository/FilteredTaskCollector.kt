/*
 * Filters each incoming list of borrower-less tasks by schedule plan and looks up a borrower name
 * for every remaining task. It finds the loans by the tasks' target ids, then the customers by
 * those loans' identifiers. It converts each task to a TaskModel with that name and forwards the
 * list downstream.
 */
package com.elnera.homevisit.data.repository

import com.elnera.common.extensions.isFalse
import com.elnera.common.extensions.isTrue
import com.elnera.common.extensions.nonEmptyOrDash
import com.elnera.superapppublic.data.local.domain.TaskModel
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower
import com.elnera.superapppublic.data.local.domain.TaskModelWithoutBorrower.Companion.toTaskModel
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredTaskCollector(
    private val collector: FlowCollector<List<TaskModel>>,
    private val scheduledOnly: Boolean,
    private val unscheduledOnly: Boolean,
    private val impl: HomeVisitRepositoryImpl
) : FlowCollector<List<TaskModelWithoutBorrower>> {

    override suspend fun emit(value: List<TaskModelWithoutBorrower>) {
        // Only one flag set narrows the list by schedule plan; both or neither keep it whole
        val filtered = when {
            scheduledOnly && !unscheduledOnly -> {
                value.filter { it.isSchedulePlan.isTrue() }
            }
            !scheduledOnly && unscheduledOnly -> {
                value.filter { it.isSchedulePlan.isFalse() }
            }
            else -> {
                value
            }
        }

        // Tasks with a null target id are left out of the loan lookup, but they stay in the output
        // with no loan and no customer.
        val targetIds = filtered.mapNotNull { it.targetId }.distinct()
        val loans = impl.loanRepository.getLoansByIds(targetIds)
        // Deduplicating identifiers keeps each customer lookup to one entry even when several
        // loans share a borrower.
        val identifiers = loans.map { loan -> loan.toCustomerIdentifier() }.distinct()
        val customers = impl.customerRepository.getByIdentifiers(identifiers).orEmpty()

        // Each task scans loans and customers linearly and takes the first match, so duplicate ids
        // resolve to whichever entry comes first.
        val bindData = filtered.map { task ->
            val loan = loans.firstOrNull { it.id == task.targetId }
            val customer = customers.firstOrNull {
                // With no matching loan, the borrower id becomes the text "null" and the customer
                // number becomes empty.
                it.isEqualId(
                    loan?.borrowerId.toString(),
                    loan?.customerNumber.orEmpty()
                )
            }
            task.toTaskModel(customer?.name.nonEmptyOrDash())
        }
        // One list goes out per upstream list, with the same order and length as the filtered
        // list.
        collector.emit(bindData)
    }
}
