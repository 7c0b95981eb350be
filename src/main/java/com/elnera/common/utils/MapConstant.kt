/*
 * Declares MapConstant as a Kotlin singleton object with no members.
 */
package com.elnera.common.utils

object MapConstant
