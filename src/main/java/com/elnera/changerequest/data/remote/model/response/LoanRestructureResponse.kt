/*
 * Loan restructure data class whose fields all default to null; it is marked deprecated with an
 * empty message.
 */
package com.elnera.changerequest.data.remote.model.response

@Deprecated("")
data class LoanRestructureResponse(
	val id: Int? = null,
	val name: String? = null,
	val paidFrequency: Int? = null,
	val tenor: Int? = null,
	val totalPAR: Int? = null,
	val photoClientUrl: String? = null
)
