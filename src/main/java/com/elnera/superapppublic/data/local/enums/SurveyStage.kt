/*
 * Survey stage constants; no member here depends on their declaration order.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
enum class SurveyStage {
    APPROVED_BM,
    READY_TO_BE_APPROVED,
    ARCHIVED,
    APPROVED_AM,
    CREATED,
    IN_SURVEY,
    REJECTED,
    ARCHIVED_SYSTEM,
    APPROVED_HO,
    RESURVEY,
    APPROVED_SYSTEM,
    READY_TO_UNDERWRITE;

    /**
     * Names are already uppercase, so this equals the constant name.
     */
    override fun toString(): String = super.toString().uppercase(Locale.ROOT)

    companion object
}
