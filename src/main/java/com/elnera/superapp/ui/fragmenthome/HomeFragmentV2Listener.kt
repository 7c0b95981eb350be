/*
 * Single-method callback interface whose implementers receive argument-less onHomeAction calls.
 */
package com.elnera.superapp.ui.fragmenthome

interface HomeFragmentV2Listener {
    fun onHomeAction()
}
