/*
 * Declares a singleton object in this package that has no members.
 */
package com.elnera.common.utils

object RegexConstant {

}
