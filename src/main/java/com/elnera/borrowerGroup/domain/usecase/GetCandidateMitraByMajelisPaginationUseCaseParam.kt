/*
 * Paging, optional search text and one group id; limit defaults to 15.
 */
package com.elnera.borrowerGroup.domain.usecase

data class GetCandidateMitraByMajelisPaginationUseCaseParam(
    val page : Int,
    val search : String?,
    val groupId: Int,
    val limit : Int = 15
)
