/*
 * Supplies the pages for MainMenuMitraFragment: position 0 builds a MitraFragment, and every other
 * position builds a MajelisFragment carrying groupId.
 */
package com.elnera.borrowerGroup.presentation

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elnera.borrowerGroup.presentation.majelis.MajelisFragment
import com.elnera.borrowerGroup.presentation.mitra.MitraFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MainMenuMitraPagerAdapter(
    fragment: Fragment,
    private val groupId: Int?
) : FragmentStateAdapter(fragment) {
    /**
     * Fixed at two to match the fragment's two tab titles.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MitraFragment()
            else -> MajelisFragment.newInstance(groupId)
        }
    }
}
