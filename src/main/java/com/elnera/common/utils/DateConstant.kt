/*
 * Declares a singleton object that currently has no members.
 */
package com.elnera.common.utils

object DateConstant {
}
