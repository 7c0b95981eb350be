/*
 * Supplies one fixed Fragment every time it is invoked.
 */
package com.elnera.repayment.ui.method

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
