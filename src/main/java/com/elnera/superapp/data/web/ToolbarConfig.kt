/*
 * Bundles a toolbar title with a flag for showing a back button.
 */
package com.elnera.superapp.data.web

data class ToolbarConfig(
    val title: String,
    val showBackButton: Boolean
)
