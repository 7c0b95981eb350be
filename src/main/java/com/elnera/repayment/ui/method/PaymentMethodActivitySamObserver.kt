/*
 * Adapts a Kotlin function to LiveData's Observer. Equality and hashing follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package com.elnera.repayment.ui.method

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// SAM (Single Abstract Method) Observer wrapper
internal class PaymentMethodActivitySamObserver<T>(private val function: (T) -> Any) : Observer<T>,
    FunctionAdapter {
    /**
     * let {} discards the function's result so onChanged returns Unit.
     */
    override fun onChanged(value: T) = function(value).let {}
    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        // Equal only to other Observer and FunctionAdapter objects whose delegate is the same
        // function.
        return functionDelegate == other.functionDelegate
    }

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode() = functionDelegate.hashCode()
}
