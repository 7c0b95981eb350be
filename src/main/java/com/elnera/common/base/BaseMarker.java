/*
 * Holds only an empty final class with no fields or methods.
 */
package com.elnera.common.base;

public final class BaseMarker {
}
