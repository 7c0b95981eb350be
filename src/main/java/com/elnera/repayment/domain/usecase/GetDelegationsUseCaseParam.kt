/*
 * Bundles the task id and customer identifier that GetDelegationsUseCase passes to
 * observeDelegations.
 */
package com.elnera.repayment.domain.usecase

import com.elnera.superapppublic.domain.model.CustomerIdentifier

data class GetDelegationsUseCaseParam(val taskId: Int, val customerIdentifier: CustomerIdentifier)
