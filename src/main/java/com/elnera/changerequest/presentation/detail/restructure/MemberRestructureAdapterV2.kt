/*
 * Supplies the per-item values the shared funds customer adapter asks for when it shows
 * MemberRestructure entries. Each override either reads one field of the member or returns a
 * constant, and none keeps state, so the order in which the base class calls them does not matter.
 */
package com.elnera.changerequest.presentation.detail.restructure

import android.content.Context
import com.elnera.changerequest.domain.model.MemberRestructure
import com.elnera.common.domain.model.LabelsDomain
import com.elnera.common.helper.AuthenticatedFileLoaderHelper
import com.elnera.common.ui.adapter.BaseFundsItemCustomerAdapter
import com.elnera.common.ui.adapter.EndTagType
import com.elnera.common.utils.UrlConverter
import com.elnera.superapppublic.domain.enums.CustomerProductType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MemberRestructureAdapterV2(
    authenticatedFileLoaderHelper: AuthenticatedFileLoaderHelper,
    listener: BaseFundsItemCustomerAdapter.Listener<MemberRestructure>,
    urlConverter: UrlConverter
): BaseFundsItemCustomerAdapter<MemberRestructure>(authenticatedFileLoaderHelper, listener, urlConverter) {

    override fun getTitle(data: MemberRestructure): String {
        return data.customerName
    }

    override fun getImageUrl(data: MemberRestructure): String? {
        return data.photoClientUrl
    }

    override fun getEndTagType(data: MemberRestructure): EndTagType {
        // The tag depends only on the product: MODAL maps to EndTagType.MODAL, and every other
        // product value yields NONE.
        return if (data.product == CustomerProductType.MODAL) {
            EndTagType.MODAL
        } else {
            EndTagType.NONE
        }
    }

    /**
     * Subtitle and labels are the same for every member, so context and data go unused here and in
     * getLabels.
     */
    override fun getSubtitle(context: Context, data: MemberRestructure): String {
        return ""
    }

    override fun getLabels(context: Context, data: MemberRestructure): List<LabelsDomain> {
        return emptyList()
    }
}
