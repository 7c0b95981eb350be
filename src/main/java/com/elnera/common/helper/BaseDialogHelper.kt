/*
 * Chainable extensions for BaseDialogFragment.DialogEntry: one fills the dialog's argument Bundle,
 * and the other registers a fragment result listener. Each returns the same entry.
 */
package com.elnera.common.helper

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elnera.common.base.BaseDialogFragment

inline fun BaseDialogFragment.DialogEntry.withArguments(
    mutator: Bundle.() -> Unit
): BaseDialogFragment.DialogEntry {
    // Creates the bundle first so that requireArguments cannot throw, and the mutator writes into
    // the dialog's live arguments.
    if (this.dialog.arguments == null) {
        this.dialog.arguments = Bundle()
    }
    return this.apply {
        dialog.requireArguments().mutator()
    }
}

fun BaseDialogFragment.DialogEntry.withResultListener(
    lifecycleOwner: LifecycleOwner,
    listener: FragmentResultListener
): BaseDialogFragment.DialogEntry {
    // Registration waits until the dialog reaches CREATED, when parentFragmentManager is
    // available. The listener is keyed by requestKey and scoped to lifecycleOwner.
    dialog.lifecycleScope.launchWhenCreated {
        dialog.parentFragmentManager.setFragmentResultListener(this@withResultListener.requestKey, lifecycleOwner, listener)
    }

    return this
}
