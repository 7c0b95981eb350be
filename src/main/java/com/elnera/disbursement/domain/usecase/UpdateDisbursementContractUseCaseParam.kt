/*
 * Optional contract changes for one document; position applies only together with path.
 */
package com.elnera.disbursement.domain.usecase

import com.elnera.common.data.local.enums.ConvertStatus

data class UpdateDisbursementContractUseCaseParam(
    val documentId: String,
    val status: ConvertStatus? = null,
    val paths: List<String>? = null,
    val path: String? = null,
    val finalPath: String? = null,
    val position: Int? = null,
)
