/*
 * Declares a singleton object that has no members of its own.
 */
package com.elnera.common.utils

object FirestoreMessageResponse
