/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.elnera.common.helper;

public final class HelperMarker {
}
