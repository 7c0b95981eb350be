/*
 * Holds the filter criteria for a candidate majelis request, and its default selects five
 * repayment days, default area, branch and BP options, the MODAL and NORMAL product types and an
 * EMPTY state. Equality and hashing are overridden so that two requests match by their filter
 * content rather than by list order.
 */
package com.elnera.borrowerGroup.domain.model

import com.elnera.superapppublic.data.local.enums.MajelisProductType
import com.elnera.superapppublic.domain.model.OptionFilter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CandidateMajelisRequestDomain(
    val filterRepaymentDay: List<String>,
    val filterArea: OptionFilter,
    val filterBranch: OptionFilter,
    val filterBp: OptionFilter,
    val groupMemberCustomerNumbers: List<String> = emptyList(),
    val groupMemberPhoneNumber: List<String> = emptyList(),
    val groupAgentIds: List<Int> = emptyList(),
    val groupBranchIds: List<Int> = emptyList(),
    val ids: List<Int> = emptyList(),
    val types: List<MajelisProductType>,
    val state: MajelisState? = null,
    val sortBy: GroupSortBy = GroupSortBy.NONE
) {
    companion object {
        /**
         * The group member, agent, branch and id lists stay empty and sortBy stays NONE through
         * the constructor defaults.
         */
        fun default() = CandidateMajelisRequestDomain(
            filterRepaymentDay = listOf(
                "senin",
                "selasa",
                "rabu",
                "kamis",
                "jumat"
            ),
            filterArea = OptionFilter.defaultItem(),
            filterBranch = OptionFilter.defaultItem(),
            filterBp = OptionFilter.defaultItem(),
            types = listOf(
                MajelisProductType.MODAL,
                MajelisProductType.NORMAL
            ),
            state = MajelisState.EMPTY
        )
    }

    // Compares only the filter fields; types and repayment days are compared regardless of order.
    override fun equals(other: Any?): Boolean {
        if (other is CandidateMajelisRequestDomain) {
            // Checking containsAll in both directions makes the lists compare as sets, so order
            // and repeats are ignored: listOf(MODAL, NORMAL) equals listOf(NORMAL, MODAL, MODAL).
            return this.filterArea == other.filterArea &&
                this.filterBranch == other.filterBranch &&
                this.filterBp == other.filterBp &&
                this.types.containsAll(other.types) &&
                other.types.containsAll(this.types) &&
                this.filterRepaymentDay.containsAll(other.filterRepaymentDay) &&
                other.filterRepaymentDay.containsAll(this.filterRepaymentDay) &&
                this.state == other.state &&
                this.sortBy == other.sortBy
        }
        // Any other type, including null, is unequal.
        return false
    }

    override fun hashCode(): Int {
        // Hashing the set forms mirrors the set-style equality, so equal requests get equal hashes
        // whatever the list order or repeats.
        var result = filterRepaymentDay.toSet().hashCode()
        result = 31 * result + filterArea.hashCode()
        result = 31 * result + filterBranch.hashCode()
        result = 31 * result + filterBp.hashCode()
        result = 31 * result + types.toSet().hashCode()
        // A null state contributes 0.
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + sortBy.hashCode()
        return result
    }
}
