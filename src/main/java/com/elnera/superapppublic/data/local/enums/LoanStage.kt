package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

/**
 * Represents the various stages a loan can be in during its lifecycle.
 *
 * @param values   One or more raw API stage names this case maps to.
 * Index 0 is always the canonical primary value.
 */
@Instrumented
enum class LoanStage(val values: List<String>) {

    ARCHIVE(listOf("ARCHIVE")),
    ARCHIVE_REFUND(listOf("ARCHIVE-REFUND")),
    CART(listOf("CART")),
    DISBURSEMENT_FAILED(listOf("DISBURSEMENT_FAILED")),
    DROPOUT(listOf("DROPOUT")),
    DROPPING_FAILED(listOf("DROPPING_FAILED")),
    END(listOf("END", "CLOSED")),
    END_EARLY(listOf("END_EARLY", "CLOSED")),
    /**
     * "CLOSED" is also listed by END and END_EARLY, and because END_PENDING is declared last,
     * findByValue returns END_PENDING for it.
     */
    END_PENDING(listOf("END_PENDING", "CLOSED")),
    FILING_FAILED(listOf("FILING_FAILED")),
    INSTALLMENT(listOf("INSTALLMENT", "ACTIVE", "ACTIVE IN ARREARS", "RESTRUCTURING")),
    /**
     * ACTIVE is declared after INSTALLMENT, so "ACTIVE" and "ACTIVE IN ARREARS" resolve to ACTIVE,
     * and INSTALLMENT is found only via "INSTALLMENT" or "RESTRUCTURING".
     */
    ACTIVE(listOf("ACTIVE", "ACTIVE IN ARREARS")),
    INVESTOR(listOf("INVESTOR", "INVESTED")),
    MARKETPLACE(listOf("MARKETPLACE")),
    MENINGGAL(listOf("MENINGGAL")),
    PRIVATE(listOf("PRIVATE", "APPROVED")),
    PRIVATE_INVESTOR(listOf("PRIVATE_INVESTOR", "ALLOCATED"));

    /** All values except the primary one. */
    val aliases: List<String> get() = values.drop(1)

    val allValues: List<String> get() = values

    val primaryValue: String get() = values.first()

    /**
     * This returns the constant name, not primaryValue, so ARCHIVE_REFUND prints as
     * "ARCHIVE_REFUND" while its API value is "ARCHIVE-REFUND".
     */
    override fun toString(): String = super.toString().uppercase(Locale.ROOT)

    companion object {
        /**
         * O(1) lookup — built once from all values across every case.
         * If two cases share the same raw string, the case declared later wins.
         */
        private val lookup: Map<String, LoanStage> by lazy {
            // Keys are matched exactly and case-sensitively, so "closed" finds nothing.
            entries
                .flatMap { stage -> stage.values.map { raw -> raw to stage } }
                .toMap()
        }

        /**
         * Resolves a raw API stage string to its corresponding [LoanStage] case.
         * Trims whitespace before lookup.
         * Returns null for unrecognised stages.
         */
        fun findByValue(raw: String?): LoanStage? =
            lookup[raw?.trim()]
    }
}
