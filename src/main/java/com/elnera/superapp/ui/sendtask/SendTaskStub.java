/*
 * Declares an empty final class with no fields or methods.
 */
package com.elnera.superapp.ui.sendtask;

public final class SendTaskStub { }
