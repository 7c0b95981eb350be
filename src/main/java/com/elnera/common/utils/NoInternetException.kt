/*
 * An IOException whose defaults match NetworkErrorMessage's text for code 1000.
 */
package com.elnera.common.utils

import java.io.IOException

class NoInternetException(
    val code: Int = 1000,
    override val message: String = "Tidak ada koneksi internet, mohon periksa koneksi Anda",
) : IOException(message)
