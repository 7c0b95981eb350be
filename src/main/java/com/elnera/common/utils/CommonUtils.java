/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.elnera.common.utils;

public final class CommonUtils {
}
