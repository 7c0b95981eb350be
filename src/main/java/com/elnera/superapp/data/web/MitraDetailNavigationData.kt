/*
 * Wraps a single URL string, and nothing here checks its format.
 */
package com.elnera.superapp.data.web

data class MitraDetailNavigationData(val url: String)
