/*
 * Declares an empty singleton object with no members or behaviour.
 */
package com.elnera.common.utils

object NotificationConstant
