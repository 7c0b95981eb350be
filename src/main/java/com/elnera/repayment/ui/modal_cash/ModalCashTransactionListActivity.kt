/*
 * Shows tabbed pages of cash-handling transactions. setupView sets the app-bar title and back
 * action, then setupViewPager loads the current login in a coroutine bound to the activity's
 * lifecycle. When a login arrives, it builds a ViewPagerModalCashAdapter from it and lets that
 * fill a ViewPagerAdapter with tabs. It then attaches the pager adapter to the ViewPager2 and
 * links the TabLayout through TabLayoutMediator.
 */
package com.elnera.repayment.ui.modal_cash

import android.content.Context
import android.content.Intent
import androidx.lifecycle.coroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.elnera.borrowerGroup.R
import com.elnera.borrowerGroup.databinding.ActivityModalCashTransactionListBinding
import com.elnera.common.base.BaseActivity
import com.elnera.repayment.ui.modal_cash.adapter.ViewPagerAdapter
import com.elnera.repayment.ui.modal_cash.adapter.ViewPagerModalCashAdapter
import com.elnera.superapppublic.domain.usecase.GetCurrentUserLoginUseCase
import com.google.android.material.tabs.TabLayoutMediator
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

@Instrumented
class ModalCashTransactionListActivity: BaseActivity<ActivityModalCashTransactionListBinding>() {

    /**
     * Both adapters stay null until the login coroutine finishes, and they remain null if no login
     * is returned.
     */
    private var pagerAdapter: ViewPagerAdapter? = null
    private var modalCashAdapter: ViewPagerModalCashAdapter? = null
    private val userLoginUseCase by inject<GetCurrentUserLoginUseCase>()

    companion object{
        // Opens the screen with no extras, since everything it shows comes from the current login.
        fun start(context: Context){
            val intent = Intent(context, ModalCashTransactionListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityModalCashTransactionListBinding {
        return ActivityModalCashTransactionListBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        binding.appBar.titleText.text = getString(R.string.k0)
        binding.appBar.icon.setOnClickListener { finish() }
        setupViewPager()
    }


    fun setupViewPager() {
        lifecycle.coroutineScope.launch {
            // A missing login ends the coroutine early, which leaves the pager without an adapter
            // and the tab strip empty.
            val login =  userLoginUseCase().orNull() ?: return@launch
            modalCashAdapter = ViewPagerModalCashAdapter(login)
            pagerAdapter = ViewPagerAdapter(this@ModalCashTransactionListActivity)
            // setupTabs runs before the adapter is assigned and the mediator attached, so whatever
            // it adds to pagerAdapter is in place when ViewPager2 and the mediator first read it.
            modalCashAdapter?.setupTabs(pagerAdapter!!)

            binding.apply {
                viewPager.adapter = pagerAdapter

                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                    }
                })

                // attach creates one tab per pager page and names each tab from getTitle at the
                // same position.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    tab.text = pagerAdapter?.getTitle(position)
                }.attach()
            }
        }
    }



}
