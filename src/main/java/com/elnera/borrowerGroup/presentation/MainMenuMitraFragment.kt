/*
 * Hosts a two-page ViewPager2 with a synced TabLayout, reading a start-tab flag and a group id
 * from its arguments. newInstance packs both values into the Bundle, and setupView runs setupTabs.
 * setupTabs builds the pager adapter with the group id and attaches a TabLayoutMediator that
 * titles tabs from tabTitles. It then registers a selection listener that reports tab changes to
 * the injected tracker, and finally jumps to the starting page.
 */
package com.elnera.borrowerGroup.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnera.borrowerGroup.databinding.FragmentMainMenuMitraBinding
import com.elnera.borrowerGroup.utils.MitraRevampEventTracker
import com.elnera.common.base.BaseFragment
import com.elnera.common.extensions.toIntOrZero
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.newrelic.agent.android.instrumentation.Instrumented
import org.koin.android.ext.android.inject

@Instrumented
class MainMenuMitraFragment : BaseFragment<FragmentMainMenuMitraBinding>() {

	override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentMainMenuMitraBinding =
		FragmentMainMenuMitraBinding.inflate(inflater, group, false)

	override fun setupView() {
		setupTabs()
	}

	private fun setupTabs() {
		// A missing arguments bundle gives null here before toIntOrZero is applied; newInstance
		// always writes both keys.
		val tabLayout = arguments?.getInt(ARG_TAB).toIntOrZero()
		val groupId = arguments?.getInt(ARG_GROUP_ID).toIntOrZero()
        binding.pager.apply {
			adapter = MainMenuMitraPagerAdapter(this@MainMenuMitraFragment, groupId)
			TabLayoutMediator(binding.tabLayout, this) { tab, position ->
				setTabTitle(tab, position)
			}.attach()
		}
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    if (it.position == 0) eventTracker.trackTab() else eventTracker.trackMajelisTab()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
		// Any nonzero value opens page 1, so 2 also lands on the second tab; smoothScroll false
		// jumps there without animation.
		if (tabLayout != 0) {
			binding.pager.setCurrentItem(1, false)
		} else {
			binding.pager.setCurrentItem(0, false)
		}
	}

	private fun setTabTitle(tab: TabLayout.Tab, index: Int) {
		// index is the mediator's page position, so tabTitles must hold an entry for each of the
		// adapter's two pages or this lookup throws.
		tab.text = tabTitles[index]
	}

	/**
	 * Koin's inject is lazy, so the tracker is resolved on the first tab selection.
	 */
	private val eventTracker: MitraRevampEventTracker by inject()

	private val tabTitles = arrayOf("Mitra", "Majelis")

	companion object {
		private const val ARG_TAB = "tabLayout"
		private const val ARG_GROUP_ID = "groupId"

		@JvmStatic
		fun newInstance(tabLayout: Int?, groupId: Int?) =
            MainMenuMitraFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TAB, tabLayout.toIntOrZero())
                    putInt(ARG_GROUP_ID, groupId.toIntOrZero())
                }
            }
    }
}
