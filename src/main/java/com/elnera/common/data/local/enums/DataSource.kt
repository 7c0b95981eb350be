/*
 * Two read sources; toString() returns the bare constant name, for example "FIRESTORE_READ".
 */
package com.elnera.common.data.local.enums

enum class DataSource {
    FIRESTORE_READ,
    SQLITE_READ;

    override fun toString(): String = name
}
