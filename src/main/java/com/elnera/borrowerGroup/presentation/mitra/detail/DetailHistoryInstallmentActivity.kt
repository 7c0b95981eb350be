/*
 * Shows a borrower's installment history as a list, taking the borrower name and a parcelable list
 * from the launching intent's extras. setupView puts the name in the app bar title and binds the
 * list to HistoryInstallmentAdapter, and the app bar icon closes the screen.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.extensions.getParcelableArrayListOrNull
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityDetailHistoryInstallmentBinding
import com.elnera.borrowerGroup.domain.model.HistoryInstallmentMitraDomain
import com.elnera.common.base.BaseActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DetailHistoryInstallmentActivity : BaseActivity<ActivityDetailHistoryInstallmentBinding>() {

    override fun getViewBinding(): ActivityDetailHistoryInstallmentBinding {
        return ActivityDetailHistoryInstallmentBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        // A missing name becomes an empty string in the title; without a "list" extra the
        // RecyclerView gets no adapter, so no rows appear.
        val borrowerName = intent.extras?.getString("borrowerName")
        val historyInstallmentList = intent.extras?.getParcelableArrayListOrNull<HistoryInstallmentMitraDomain>("list")
        with(binding) {
            appbar.apply {
                titleText.text = getString(
                    R.string.title_borrower_history, borrowerName ?: ""
                )
            }
            installmentList.apply {
                layoutManager = LinearLayoutManager(this@DetailHistoryInstallmentActivity)
                historyInstallmentList?.let { adapter = HistoryInstallmentAdapter(it) }
            }
            appbar.icon.setOnClickListener {
                finish()
            }
        }

    }
}
