/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.elnera.borrowerGroup.presentation.mitra.detail;

public final class MitraDetailSummary {
}
