/*
 * Shows a screen from the inflated layout binding and installs its toolbar as the action bar with
 * a back-arrow up button.
 */
package com.elnera.uk.ui.tnc

import com.elnera.common.base.BaseActivity
import com.elnera.uk.R
import com.elnera.uk.databinding.ActivityUkTncBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class UkTncActivity : BaseActivity<ActivityUkTncBinding>() {

    override fun getViewBinding() = ActivityUkTncBinding.inflate(layoutInflater)

    override fun setupView() {
        setupToolbar()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is treated as a back press, so it leaves the screen the same way the system back
        // button does; returning true marks the event as handled.
        onBackPressed()
        return true
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

}
