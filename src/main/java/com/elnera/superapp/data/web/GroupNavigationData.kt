/*
 * Wraps one integer group id as an immutable value.
 */
package com.elnera.superapp.data.web

data class GroupNavigationData(val groupId: Int)
