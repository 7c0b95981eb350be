/*
 * Shows a customer's loans as a history screen. Callers open it through start, which packs the
 * loans, product type, customer number and due date into intent extras. setupView reads them back,
 * builds a MitraLoanHistoryAdapter with the three scalar values, and submits the loans to it. The
 * back icon in the app bar closes the screen.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityMitraLoanHistoryBinding
import com.elnera.common.base.BaseActivity
import com.elnera.common.extensions.getParcelableArrayListOrNull
import com.elnera.common.extensions.getSerializableOrNull
import com.elnera.superapppublic.data.local.enums.ProductType
import com.elnera.superapppublic.domain.model.LoanDomain
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MitraLoanHistoryActivity : BaseActivity<ActivityMitraLoanHistoryBinding>() {

    /**
     * Read lazily from the intent. When the extra comes back null, GL is used instead.
     */
    private val productType by lazy {
        intent.getSerializableOrNull<ProductType>(PRODUCT_TYPE_ARG) ?: ProductType.GL
    }

    companion object {
        const val LOAN_ARG = "LOANS"
        const val PRODUCT_TYPE_ARG = "PRODUCT_TYPE"
        const val CUSTOMER_NUMBER_ARG = "CUSTOMER_NUMBER"
        const val DUE_DATE_ARG = "DUE_DATE"
        /**
         * These keys must match the ones read in setupView. productType travels as a Serializable
         * and the loans as a Parcelable list.
         */
        fun start(
            context: Context,
            loans: ArrayList<LoanDomain>,
            customerNumber: String,
            productType: ProductType,
            dueDate: String,
        ) {
            val intent = Intent(context, MitraLoanHistoryActivity::class.java)
            intent.putParcelableArrayListExtra(LOAN_ARG, loans)
            intent.putExtra(PRODUCT_TYPE_ARG, productType)
            intent.putExtra(CUSTOMER_NUMBER_ARG, customerNumber)
            intent.putExtra(DUE_DATE_ARG, dueDate)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityMitraLoanHistoryBinding {
        return ActivityMitraLoanHistoryBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // A missing customer number or due date becomes an empty string, and the adapter receives
        // it as-is.
        val customerNumber = intent?.extras?.getString(CUSTOMER_NUMBER_ARG).orEmpty()
        val dueDate = intent?.extras?.getString(DUE_DATE_ARG).orEmpty()
        val loans = intent?.extras?.getParcelableArrayListOrNull<LoanDomain>(
            LOAN_ARG,
        )

        with(binding) {
            appBar.titleText.text = getString(R.string.mitra_loan_history_title)
            recyclerView.layoutManager = LinearLayoutManager(
                this@MitraLoanHistoryActivity,
            )
            val loanHistoryAdapter = MitraLoanHistoryAdapter(productType, dueDate, customerNumber)
            recyclerView.adapter = loanHistoryAdapter
            // When the loan extra is absent, no list is submitted to the adapter.
            if (loans != null) {
                loanHistoryAdapter.submitList(loans)
            }

            appBar.icon.setOnClickListener { onBackClicked() }
        }
    }

    private fun onBackClicked() {
        finish()
    }
}
