/*
 * Read-only delegate that works out a User's UserRoleType from its role field on every read, with
 * no caching.
 */
package com.elnera.superapppublic.data.local.entity

import android.annotation.SuppressLint

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class UserRoleTypeDelegate : ReadOnlyProperty<User, UserRoleType> {
  @SuppressLint
  override fun getValue(thisRef: User, property: KProperty<*>): UserRoleType {
    // A null role falls back to BP.
    return if (thisRef.role == null) {
      UserRoleType.BP
    } else {
      getUserRoleType(thisRef.role!!)
    }
  }
}
