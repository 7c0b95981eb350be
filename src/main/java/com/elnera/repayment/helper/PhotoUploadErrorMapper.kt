/*
 * Turns a raw photo-upload error message into an Indonesian message for the user by checking for
 * substrings, ignoring case, in a fixed order. The first group that matches wins, so this order
 * decides which text shows when a message fits several groups. A message that matches no group is
 * returned unchanged.
 */
package com.elnera.repayment.helper

private fun matchesAny(message: String, vararg patterns: String): Boolean {
    return patterns.any { message.contains(it, ignoreCase = true) }
}

fun mapPhotoUploadError(message: String?): String {
    // Null, empty or whitespace-only input gets the generic upload failure text.
    if (message.isNullOrBlank()) return "Gagal mengunggah foto. Silahkan coba lagi."

    val lower = message.lowercase()

    // 1. Koneksi internet mati
    if (matchesAny(lower,
            "unknownhostexception",
            "unable to resolve host",
            "no address associated",
            "network is unreachable",
            "networkonmainthreadexception",
            "connectexception",
            "failed to connect",
            "econnrefused"
        )) {
        return "Tidak ada koneksi internet. Pastikan perangkat terhubung dan coba lagi."
    }

    // 2. Request timeout
    if (!lower.contains("gateway timeout") && matchesAny(lower,
            "sockettimeoutexception",
            "timeout",
            "timed out",
            "read timed out"
        )) {
        return "Koneksi lambat atau timeout. Silahkan coba lagi."
    }

    // 3. File tidak ditemukan (local file op failures)
    if (matchesAny(lower,
            "file tidak ditemukan",
            "file not found",
            "no such file",
            "enoent"
        )) {
        return "File foto tidak ditemukan. Silahkan ambil ulang foto."
    }

    // 4. Izin akses file/storage ditolak
    if (matchesAny(lower,
            "permission denied",
            "eacces"
        )) {
        return "Izin akses file ditolak. Berikan izin penyimpanan ke aplikasi dan coba lagi."
    }

    // 5. Auth/session errors
    if (matchesAny(lower,
            "401",
            "403",
            "unauthorized",
            "forbidden",
            "token expired",
            "invalid token"
        )) {
        return "Sesi telah berakhir. Silahkan login ulang dan coba lagi."
    }

    // 6. Server/backend errors
    if (matchesAny(lower,
            "500",
            "502",
            "503",
            "504",
            "internal server error",
            "bad gateway",
            "service unavailable",
            "gateway timeout"
        )) {
        return "Terjadi gangguan server. Silahkan coba lagi dalam beberapa saat."
    }

    // 7. Null upload response or generic upload error
    if (matchesAny(lower, "upload response is null", "terjadi kesalahan upload")) {
        return "Gagal mengunggah foto. Silahkan coba lagi."
    }

    // A message that matches nothing is returned as given, with its original casing, because only
    // the lowercased copy is tested.
    return message
}
