package com.elnera.superapppublic.data.model

import com.google.firebase.firestore.Exclude

/**
 * Type-safe sealed interface untuk Task participants.
 */
sealed interface TaskParticipants {
    /**
     * State tanpa participants
     */
    data object None : TaskParticipants
    
    /**
     * Generic participants sebagai List of Map<String, Any>
     */
    data class Raw(val entries: List<Map<String, Any>>) : TaskParticipants
    
    /**
     * Typed participants sebagai List<T>
     */
    data class Typed<T>(val entries: List<T>) : TaskParticipants
    
    @Exclude
    fun hasData(): Boolean = when (this) {
        is None -> false
        is Raw -> entries.isNotEmpty()
        is Typed<*> -> entries.isNotEmpty()
    }
    
    @Exclude
    fun size(): Int = when (this) {
        is None -> 0
        is Raw -> entries.size
        is Typed<*> -> entries.size
    }
    
    @Exclude
    fun asRaw(): Raw? = this as? Raw
    
    /**
     * The cast is unchecked because T is erased, so any Typed matches and a wrong T fails only
     * when entries are read.
     */
    @Exclude
    @Suppress("UNCHECKED_CAST")
    fun <T> asTyped(): Typed<T>? = this as? Typed<T>
}
