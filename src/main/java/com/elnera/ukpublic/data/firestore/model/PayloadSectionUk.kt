/*
 * All parameters have defaults, so the JVM also gets a no-argument constructor, and isCompleted is
 * exposed as a plain mutable field.
 */
package com.elnera.ukpublic.data.firestore.model

data class PayloadSectionUk(
    val icon: String = "",
    val key: String = "",
    val title: String = "",
    val type: String = "",
    @JvmField
    var isCompleted: Boolean = false
)
