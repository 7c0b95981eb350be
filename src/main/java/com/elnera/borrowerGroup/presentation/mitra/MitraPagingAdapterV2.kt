/*
 * Maps each CandidateMitraDomain onto the hooks of BaseFundsPagingItemCustomerAdapter: photo URL,
 * borrower name as title, group line as subtitle, an end tag, labels, and the customer number as
 * action target. The loader helper, listener and URL converter go straight to the base class, and
 * this class keeps no state of its own. Labels come from the CustomerLabelUtils builder, followed
 * by any labels carried on the item.
 */
package com.elnera.borrowerGroup.presentation.mitra

import android.content.Context

import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.domain.model.CandidateMitraDomain
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.ui.adapter.BaseFundsPagingItemCustomerAdapter
import com.elnera.common.ui.adapter.EndTagType
import com.elnera.common.ui.utils.CustomerLabelUtils
import com.elnera.common.utils.UrlConverter
import com.elnera.superapppublic.data.local.enums.ProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraPagingAdapterV2(
    authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    listener: BaseFundsItemCustomerAdapter.Listener<CandidateMitraDomain>,
    urlConverter: UrlConverter
) :
    BaseFundsPagingItemCustomerAdapter<CandidateMitraDomain>(authenticatedFileLoaderHelper, listener, urlConverter) {

    override fun getImageUrl(data: CandidateMitraDomain): String {
        return data.photoClientUrl
    }

    override fun getSubtitle(data: CandidateMitraDomain): String {
        return buildTitle(data)
    }

    override fun getTitle(data: CandidateMitraDomain): String {
        return data.borrowerName
    }

    override fun getEndTagType(data: CandidateMitraDomain): EndTagType {
        // GL rows get no end tag. Every other product type, not only MODAL, gets the MODAL tag.
        return if (data.productType == ProductType.GL) EndTagType.NONE
        else EndTagType.MODAL
    }

    override fun getLabels(context: Context, data: CandidateMitraDomain): List<LabelsDomain> {
        val labels = buildLabels(context, data)
        // Builder labels come first and the item's own labels after; a null item list counts as
        // empty.
        return labels + (data.labels ?: emptyList())
    }

    override fun getActionTarget(data: CandidateMitraDomain): String {
        return data.customerNumber
    }

    private fun buildTitle(data: CandidateMitraDomain): String {
        // E.g. MODAL gives "ALPHA", while any other type with 3 paid of tenor 10 gives "3/10 •
        // ALPHA".
        val productLabel = if (data.productType == ProductType.MODAL) {
            data.groupName.uppercase()
        } else {
            "${data.installmentPaidCount}/${data.tenor} • ${data.groupName.uppercase()}"
        }
        return productLabel
    }

    private fun buildLabels(context: Context, data: CandidateMitraDomain): List<LabelsDomain> {
        val builder = CustomerLabelUtils.createLabelBuilder(context)

        // The arrears label is requested only for GL products, keyed to parCount.
        if (data.productType == ProductType.GL) {
            builder.addArrearsLabel(data.parCount, R.string.par_count_label)
        }

        // Restructure, next-loan and DPD labels are requested in that order with values that may
        // be null or false, so whether each one appears is left to the builder.
        return builder.addRestructureLabel(data.loanTags?.restructure)
            .addNextLoanLabel(data.isEligibleNextLoan)
            .addDpdLabel(data.oldestBillLateAt)
            .getLabels()
    }
}
