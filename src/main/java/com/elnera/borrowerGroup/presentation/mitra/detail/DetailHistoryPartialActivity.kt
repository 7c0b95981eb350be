/*
 * Shows a borrower's partial-payment history as a list, reading the borrower name and a parcelable
 * list from the launching intent's extras. setupView puts the name in the app bar title and binds
 * the list to HistoryPartialAdapter, and the app bar icon closes the screen.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail

import androidx.recyclerview.widget.LinearLayoutManager
import com.elnera.common.extensions.getParcelableArrayListOrNull
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityDetailHistoryPartialBinding
import com.elnera.borrowerGroup.domain.model.HistoryPartialDomain
import com.elnera.common.base.BaseActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DetailHistoryPartialActivity : BaseActivity<ActivityDetailHistoryPartialBinding>() {

    override fun getViewBinding(): ActivityDetailHistoryPartialBinding {
        return ActivityDetailHistoryPartialBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        val borrowerName = intent.extras?.getString("borrowerName")
        // Without a "list" extra the RecyclerView gets no adapter, so no rows appear; a missing
        // name leaves an empty name in the title.
        val historyPartialList = intent.extras?.getParcelableArrayListOrNull<HistoryPartialDomain>("list")
        with(binding) {
            appbar.apply {
                titleText.text = getString(
                    R.string.title_borrower_history, borrowerName ?: ""
                )
            }
            historyList.apply {
                layoutManager = LinearLayoutManager(this@DetailHistoryPartialActivity)
                historyPartialList?.let { adapter = HistoryPartialAdapter(it) }
            }
            appbar.icon.setOnClickListener {
                finish()
            }
        }

    }
}
