/*
 * Declares an empty final class that holds no state and has no methods.
 */
package com.elnera.analytics.networkstate;

public final class NetworkStateHolder {
}
