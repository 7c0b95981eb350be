/*
 * Declares the BankConstant singleton object; it has no members of its own.
 */
package com.elnera.common.utils

object BankConstant
