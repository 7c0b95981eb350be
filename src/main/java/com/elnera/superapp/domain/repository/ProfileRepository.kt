/*
 * Fetches profile and point summaries for a user, each wrapped in BaseDomain inside an Either
 * whose left side carries a SuperAppFailure.
 */
package com.elnera.superapp.domain.repository

import arrow.core.Either
import com.elnera.common.base.BaseDomain
import com.elnera.common.utils.SuperAppFailure
import com.elnera.superapp.domain.model.PointSummaryDomain
import com.elnera.superapp.domain.model.ProfileSummaryDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface ProfileRepository {
    suspend fun getProfileSummary(userId: String): Either<SuperAppFailure, BaseDomain<ProfileSummaryDomain>>

    /**
     * Unlike getProfileSummary, which takes a String, this takes the user id as an Int.
     */
    suspend fun getPointSummaries(userId: Int): Either<SuperAppFailure, BaseDomain<List<PointSummaryDomain>>>
}
