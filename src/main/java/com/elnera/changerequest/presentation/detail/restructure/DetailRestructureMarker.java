/*
 * Holds only an empty final class with no fields or methods.
 */
package com.elnera.changerequest.presentation.detail.restructure;

public final class DetailRestructureMarker {
}
