/*
 * Hands its content out once: the first getContentIfNotHandled() call returns it and sets
 * consumed, and every later call returns null.
 */
package com.elnera.common.data

/**
* Example
* livedata.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()}
**/
open class Event<out T>(private val content: T) {
    private var consumed = false

    fun getContentIfNotHandled(): T? {
        return when (consumed) {
            true -> null
            false -> {
                consumed = true
                content
            }
        }
    }
}
