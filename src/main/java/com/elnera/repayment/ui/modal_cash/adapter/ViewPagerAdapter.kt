/*
 * Supplies ViewPager2 pages from a list that addFragment fills in insertion order, so one position
 * indexes both a page's fragment and its tab title. Titles are stored upper-cased in the default
 * locale and passed through DisplayHelper.capitalizeWords when read.
 */
package com.elnera.repayment.ui.modal_cash.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elnera.common.helper.DisplayHelper
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

@Instrumented
class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragmentInfos = mutableListOf<FragmentInfo>()

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance instead of creating a new fragment on each call.
        return fragmentInfos[position].fragment
    }

    override fun getItemCount(): Int {
        return fragmentInfos.size
    }

    fun addFragment(
        fragment: Fragment,
        title: String
    ) {
        fragmentInfos.add(FragmentInfo(fragment, title.uppercase(Locale.getDefault())))
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun getTitle(position: Int): String {
        return DisplayHelper.capitalizeWords(fragmentInfos[position].title)
    }

    @Instrumented
    data class FragmentInfo(
        val fragment: Fragment,
        val title: String
    )
}
