/*
 * Wraps a plain lambda as an Observer and forwards every changed value to it unchanged.
 */
package com.elnera.repayment.ui.method

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(`object`: Any?) {
        function.invoke(`object`)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // This matches any Observer that also implements FunctionAdapter, not only this class, so
        // any such adapter wrapping the same function counts as equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * This stays consistent with equals because both are derived from the delegate.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
