/*
 * Declares an empty final class with no fields or methods.
 */
package com.elnera.superapp.ui.fragmenthome;

public final class FragmentHomeStub { }
