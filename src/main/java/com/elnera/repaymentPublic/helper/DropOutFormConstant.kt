/*
 * Singleton object declared with no members, so it holds no constants.
 */
package com.elnera.repaymentPublic.helper

object DropOutFormConstant
