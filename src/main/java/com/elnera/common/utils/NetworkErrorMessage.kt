/*
 * Maps a numeric error code to an Indonesian user-facing message and appends the code in
 * parentheses, so callers get text ready to display.
 */
package com.elnera.common.utils

object NetworkErrorMessage {
    fun errorMessage(code: Int): String {
        // HTTP status codes keep their usual meanings; codes 1000 to 1007 are app-level network
        // failure codes, and 1000 (no connection) matches the defaults of NoInternetException.
        val msg =  when (code) {
            400 -> "Permintaan tidak valid, mohon periksa data Anda"
            401 -> "Sesi Anda telah berakhir. Silakan logout dan login kembali untuk melanjutkan."
            403 -> "Anda tidak memiliki akses ke fitur ini"
            404 -> "Data tidak ditemukan"
            405 -> "Metode request tidak diizinkan"
            408 -> "Waktu permintaan habis, silakan coba lagi"
            409 -> "Terjadi konflik data, silakan refresh dan coba lagi"
            410 -> "Sumber daya tidak lagi tersedia"
            415 -> "Format file tidak didukung"
            429 -> "Terlalu banyak permintaan, mohon tunggu beberapa saat"
            501 -> "Fitur ini belum tersedia, silakan coba fitur lain"

            // Server Error Messages (5xx)
            500 -> "Terjadi kesalahan pada server, mohon coba beberapa saat lagi"
            502 -> "Layanan sedang mengalami gangguan, mohon coba beberapa saat lagi"
            503 -> "Layanan sedang tidak tersedia, mohon coba beberapa saat lagi"
            504 -> "Waktu respons server habis, mohon coba beberapa saat lagi"
            505 -> "Versi HTTP tidak didukung"

            // Network Error Messages (10xx)
            1000 -> "Tidak ada koneksi internet, mohon periksa koneksi Anda"
            1001 -> "Waktu koneksi habis, server tidak merespons"
            1002 -> "Koneksi ditolak oleh server, mohon coba lagi nanti"
            1003 -> "Gagal menemukan alamat server, mohon periksa koneksi Anda"
            1004 -> "Terjadi kesalahan keamanan koneksi, mohon periksa pengaturan waktu perangkat Anda"
            1005 -> "Terjadi kesalahan pada koneksi, silakan coba lagi"
            1006 -> "Gagal memproses data dari server"
            1007 -> "Permintaan dibatalkan"

            // Default error message
            else -> "Terjadi kesalahan, silakan coba lagi nanti"
        }

        // Example: errorMessage(404) returns "Data tidak ditemukan (404)", and an unlisted 999
        // returns the default text followed by " (999)".
        return "$msg ($code)"
    }
}
