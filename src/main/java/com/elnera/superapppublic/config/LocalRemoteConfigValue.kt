/*
 * Declares an internal implementation of Firebase's remote config value interface.
 */
package com.elnera.superapppublic.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

internal class LocalRemoteConfigValue : FirebaseRemoteConfigValue
