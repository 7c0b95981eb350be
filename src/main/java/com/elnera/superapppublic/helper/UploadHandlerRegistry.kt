/*
 * Maps each handler's type to that handler; registering a type again replaces the old handler, and
 * an unknown type gives null.
 */
package com.elnera.superapppublic.helper

class UploadHandlerRegistry {

    private val handlers: MutableMap<String, UploadResultHandler> = mutableMapOf()

    fun register(handler: UploadResultHandler) {
        handlers[handler.type] = handler
    }

    fun findHandler(type: String): UploadResultHandler? {
        return handlers[type]
    }
}
