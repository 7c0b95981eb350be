/*
 * Holds the restructure candidate list that Gson fills from JSON, plus a sample instance built
 * from ItemCandidatesRestructure.dummies.
 */
package com.elnera.borrowerGroup.data.remote.model.response

import com.google.gson.annotations.SerializedName

data class CandidatesRestructureResponse constructor(

	@field:SerializedName("candidates")
	val candidates: List<ItemCandidatesRestructure>? = null
){
	companion object{
		val dummy = CandidatesRestructureResponse(
			ItemCandidatesRestructure.dummies
		)
	}
}
