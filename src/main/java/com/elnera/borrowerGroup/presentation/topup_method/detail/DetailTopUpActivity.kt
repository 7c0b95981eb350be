/*
 * Shows how to top up through one payment channel, using values read from the intent extras that
 * start writes. setupView fills the header texts, then branches on the lowercased payment name.
 * The three bank names get a list of collapsible sections in rvStep through setupBankDetailList;
 * other names get one flat numbered step list in rvPocket through setupStepList. Both look up the
 * instructions in the config held by ConfigManager, matching the payment name without regard to
 * case. When the cash-handling flag is set, taps on back, copy and the nearest-agent card are also
 * recorded with the event tracker.
 */
package com.elnera.borrowerGroup.presentation.topup_method.detail

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityDetailTopUpBinding
import com.elnera.borrowerGroup.utils.copyText
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.setCardClickAction
import com.elnera.common.helper.DisplayHelper
import com.elnera.repaymentPublic.helper.CashHandlingEventTracker
import com.elnera.superapppublic.config.ConfigManager
import org.koin.android.ext.android.inject

class DetailTopUpActivity : BaseActivity<ActivityDetailTopUpBinding>() {

    private val configManager by inject<ConfigManager>()
    private val eventTracker by inject<CashHandlingEventTracker>()

    /**
     * Each extra is read once, on first access. The string extras are null if the activity was
     * started without them, which is why later uses fall back with orEmpty.
     */
    val vaNumber by lazy { intent.getStringExtra(VA_NUMBER) }
    val adminFee by lazy { intent.getStringExtra(ADMIN_FEE) }
    val paymentName by lazy { intent.getStringExtra(PAYMENT_NAME) }
    val username by lazy { intent.getStringExtra(USERNAME) }
    val isCashHandling by lazy { intent.getBooleanExtra(IS_CASH_HANDLING, false) }

    override fun getViewBinding(): ActivityDetailTopUpBinding =
        ActivityDetailTopUpBinding.inflate(layoutInflater)

    override fun setupView() {
        binding.appbar.icon.setOnClickListener {
            onBackClick()
        }
        binding.titleText.text = adminFee
        binding.balanceText.text = DisplayHelper.uppercaseWords(username, maxWords = 2)
        binding.referenceText.text = username

        binding.rvStep.layoutManager = LinearLayoutManager(this)
        // False because the bank sections expand and collapse, so the list's own height can change
        // with its content.
        binding.rvStep.setHasFixedSize(false)

        binding.rvPocket.layoutManager = LinearLayoutManager(this)
        binding.rvPocket.setHasFixedSize(false)

        binding.headerLayout.setOnClickListener {
            onCopyVaClick()
        }

        binding.cardNearestAgent.setCardClickAction(
            context = this,
            activity = supportFragmentManager,
            lifecycleOwner = this,
            onClick = { onCaraTransferClick() }
        )

        // An icon of 0 means no branch chose one, and an empty amount leaves the amount text
        // blank.
        var icon = 0
        var amount = ""

        // A null payment name falls to the else branch. For example, "BCA" matches "bca" and shows
        // "BCA - " followed by the account number.
        when(paymentName?.lowercase()) {
            "bri" -> {
                icon = R.drawable.ic_bank_bri
                amount = paymentName.orEmpty().uppercase() + " - $vaNumber"
                setupBankDetailList()
                binding.appbar.subtitleText.text = getString(R.string.title_bank_transfer, paymentName?.uppercase())
            }
            "bca" -> {
                icon = R.drawable.ic_bank_bca
                amount = paymentName.orEmpty().uppercase() + " - $vaNumber"
                setupBankDetailList()
                binding.appbar.subtitleText.text = getString(R.string.title_bank_transfer, paymentName?.uppercase())
            }
            "bni" -> {
                icon = R.drawable.ic_bank_bni
                amount = paymentName.orEmpty().uppercase() + " - $vaNumber"
                setupBankDetailList()
                binding.appbar.subtitleText.text = getString(R.string.title_bank_transfer, paymentName?.uppercase())
            }
            "alfamart/alfamidi/dan+dan",
            "indomaret" -> {
                // The retail outlets show neither the account header nor the admin fee row, and
                // they set no icon.
                binding.header.setGone()
                binding.llAdminFee.setGone()
                setupStepList()
                binding.appbar.subtitleText.text = paymentName
            }
            "agen amarthalink" -> {
                icon = R.drawable.ic_agent
                amount = DisplayHelper.capitalizeWords("poket") + " - $vaNumber"
                setupStepList()
                binding.appbar.subtitleText.text = paymentName
                binding.cardNearestAgent.setVisible()
            }

            else -> {
                // BRI
                icon = R.drawable.ic_bank_bri
                // setupStepList still searches the config by the real payment name, so an
                // unmatched name gets the BRI icon and label but no steps.
                amount = "bri".uppercase() + " - $vaNumber"
                setupStepList()
                binding.appbar.subtitleText.text = paymentName
            }
        }

        // This skips the drawable lookup when no icon was chosen, which leaves whatever image the
        // layout already holds.
        if (icon != 0) {
            binding.iconImage.setImageDrawable(ContextCompat.getDrawable(this, icon))
        }

        binding.amountText.text = amount
    }

    private fun onBackClick() {
        if (isCashHandling) {
            eventTracker.recordTransactionHistory("Click Back To Previous Page")
        }
        finish()
    }

    private fun onCopyVaClick() {
        if (isCashHandling) {
            eventTracker.recordTransactionHistory("Click Copy VA Code")
        }
        this@DetailTopUpActivity.copyText("VaNumber", "$vaNumber")
    }

    /**
     * This only records the event when the flag is set; the card's click setup above handles the
     * rest.
     */
    private fun onCaraTransferClick() {
        if (isCashHandling) {
            eventTracker.recordTransactionHistory("Cara Transfer")
        }
    }

    /**
     * Only the first detail section's first instruction list is shown, so any later sections or
     * lists are dropped. When no config entry matches, stepList is null.
     */
    fun setupStepList() {
        binding.rvStep.setGone()
        binding.rvPocket.setVisible()

        val paymentList = configManager.topUpDetailConfig.data.find {
            it.paymentName.lowercase() == paymentName?.lowercase()
        }?.detail.orEmpty()

        val stepList = paymentList
            .firstOrNull()
            ?.paymentInstructionList?.firstOrNull()
            ?.instructionListInHtml?.map { StepItem(it) }

        val adapter = DetailStepTopUpAdapter(vaNumber = vaNumber.orEmpty())
        adapter.submitList(stepList)
        binding.rvPocket.adapter = adapter
    }

    /**
     * Every detail section is passed on, and each one becomes an expandable row. This method does
     * not change the visibility of rvStep or rvPocket. An unmatched name yields an empty list.
     */
    fun setupBankDetailList() {
        val paymentList = configManager.topUpDetailConfig.data.find {
            it.paymentName.lowercase() == paymentName?.lowercase()
        }?.detail.orEmpty()

        val adapter = DetailTopUpAdapter(vaNumber = vaNumber.orEmpty())
        adapter.submitList(paymentList)
        binding.rvStep.adapter = adapter
    }

    companion object {
        private const val VA_NUMBER = "VA_NUMBER"
        private const val ADMIN_FEE = "ADMIN_FEE"
        private const val PAYMENT_NAME = "PAYMENT_NAME"
        private const val USERNAME = "USERNAME"
        private const val IS_CASH_HANDLING = "IS_CASH_HANDLING"

        /**
         * Writes all five extras that the lazy properties read. Tracking stays off unless the
         * caller passes true.
         */
        fun start(
            context: Context,
            vaNumber: String,
            adminFee: String,
            paymentName: String,
            username: String,
            isCashHandling: Boolean = false
        ) {
            Intent(context, DetailTopUpActivity::class.java).run {
                putExtra(VA_NUMBER, vaNumber)
                putExtra(ADMIN_FEE, adminFee)
                putExtra(PAYMENT_NAME, paymentName)
                putExtra(USERNAME, username)
                putExtra(IS_CASH_HANDLING, isCashHandling)
                context.startActivity(this)
            }
        }
    }
}
