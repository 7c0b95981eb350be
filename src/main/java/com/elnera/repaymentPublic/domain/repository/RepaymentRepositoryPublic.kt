/*
 * Repository contract with one suspending fetch of drop-out questions.
 */
package com.elnera.repaymentPublic.domain.repository

import com.elnera.superapppublic.domain.model.DropOutQuestion

interface RepaymentRepositoryPublic {
    suspend fun fetchDropOutQuestions(): List<DropOutQuestion>
}
