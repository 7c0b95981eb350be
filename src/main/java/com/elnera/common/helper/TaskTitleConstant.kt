/*
 * Declares a singleton object with no members.
 */
package com.elnera.common.helper

object TaskTitleConstant {
}
