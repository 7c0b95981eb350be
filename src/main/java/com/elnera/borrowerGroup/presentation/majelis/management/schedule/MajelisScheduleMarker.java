/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.elnera.borrowerGroup.presentation.majelis.management.schedule;

public final class MajelisScheduleMarker {
}
