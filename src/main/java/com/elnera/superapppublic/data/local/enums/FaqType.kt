/*
 * Categories of FAQ, tips and terms content, identified only by constant name.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
enum class FaqType {
    FAQ,
    FAQ_HELP,
    TIPS,
    TIPS_HELP,
    APLUS_APP,
    APLUS_ADMIN_SUPERAPP,
    APLUS_ADMIN_PANEL,
    APLUS_GROUP_BUYING,
    APLUS_PPOB,
    APLUS_OTHER,
    APLUS_HELP,
    DISBURSEMENT_TNC,
    CASHLESS_DISB_TNC,
    AWF_CASHLESS_DISB_TNC,
    AWF_JOINT_FINANCING_DISB_TNC,
    CROWDFUNDING_LOAN_DISB_TNC,
    LOGIN_TNC;

    /**
     * Constant names are already uppercase, so this returns the name unchanged, and Locale.ROOT
     * keeps the result independent of the device locale.
     */
    override fun toString(): String = super.toString().uppercase(Locale.ROOT)
}
