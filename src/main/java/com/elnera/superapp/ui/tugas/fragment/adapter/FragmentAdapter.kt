/*
 * Contract for filling a ViewPagerAdapter with tabs; implementations call addFragment in display
 * order.
 */
package com.elnera.superapp.ui.tugas.fragment.adapter

interface FragmentAdapter {
    fun addTabs(viewPagerAdapter: ViewPagerAdapter)
}
