/*
 * Carries a versioned bank list from JSON and converts it into local Bank entities.
 */
package com.elnera.superapppublic.data.remote.model.response

import com.elnera.superapppublic.data.local.entity.Bank
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class MultiBankResponse(
  @SerializedName("version")
  val version: String,
  @SerializedName("banks")
  val banks: List<BankResponse>
) {


  /**
   * Maps each BankResponse in order, so an empty banks list yields an empty result.
   */
  fun toEntity(): List<Bank> {
    return banks.map {
      it.toEntity()
    }
  }

  companion object {
    /**
     * Fixed instance with no banks, so its toEntity returns an empty list.
     */
    val dummy = MultiBankResponse(
      version = "comprehensam",
      emptyList()
    )
  }
}
