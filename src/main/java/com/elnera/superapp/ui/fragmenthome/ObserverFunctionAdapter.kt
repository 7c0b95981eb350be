package com.elnera.superapp.ui.fragmenthome

/**
 * Adapts a lambda to the LiveData Observer interface.
 * Two adapters are equal when they wrap the same function.
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : 
    androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
    
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    
    /**
     * Equality follows the wrapped function, so a fresh adapter around the same lambda matches an
     * existing one. Any other type never matches.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter ->
                getFunctionDelegate() == (other as kotlin.jvm.internal.FunctionAdapter).getFunctionDelegate()
            else -> false
        }
    }
    
    /**
     * Hashes the same function that equals compares, so equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
