/*
 * Empty final class with no fields or methods; nothing to run.
 */
package com.elnera.ukpublic.presentation.select;

public final class SelectPlaceholderOne {
}
