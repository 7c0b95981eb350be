/*
 * Declares an empty singleton object; it holds no constants or members.
 */
package com.elnera.borrowerGroup.utils

object BorrowerGroupConstant
