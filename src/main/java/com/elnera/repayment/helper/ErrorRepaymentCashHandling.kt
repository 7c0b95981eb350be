package com.elnera.repayment.helper

/**
 * Each value is the exact backend error phrase that toMessage searches for, so editing a value
 * changes which server messages get translated.
 */
enum class ErrorRepaymentCashHandling (
    val value: String
) {
    INVALID_LOAN_ID("invalid loan ID"),
    INVALID_PAYMENT_TYPE("paymentType must be 'cash_handling'"),
    ZERO_AMOUNT("total amount must be greater than 0"),
    AMOUNT_BELOW_MINIMUM("amount must be at least 100"),
    AGENT_ID_REQUIRED("X-Amartha-User-ID header is required"),
    LOANS_NOT_FOUND("some loans not found"),
    LOAN_NOT_FOUND("loan not found"),
    DIFFERENT_CUSTOMERS("all loans must belong to the same customer"),
    DIFFERENT_ENTITIES("all loans must belong to the same entity"),
    DIFFERENT_BRANCHES("all loans must belong to the same branch"),
    DIFFERENT_AGENTS("all loans must belong to the same agent (BP)"),
    AMOUNT_EXCEEDS_OUTSTANDING("submitted amount exceeds outstanding"),
    PENDING_TRANSACTION("there is a pending cash handling transaction on this virtual account"),
    NO_AGENT_BRANCH_FOUND("no agent/branch found for loans"),
    VIRTUAL_ACCOUNT_NOT_FOUND("no virtual account found"),
    FDS("Unable to proceed the request");

    companion object {
        /**
         * Matches are case-insensitive substrings, so the server text may wrap the phrase.
         * Branches are tried top to bottom and the first hit wins. Text that matches nothing is
         * returned unchanged.
         */
        fun toMessage(data: String, partnerName: String?): String {
            return when {
                // This is checked first, so a message that also contains a later phrase still gets
                // this text.
                data.contains(AMOUNT_EXCEEDS_OUTSTANDING.value, true) -> {
                    // submitted amount exceeds outstanding
                    "Nominal lebih besar dari batas maximal pembayaran. Silakan masukkan nominal sesuai ketentuan"
                }
                data.contains(INVALID_LOAN_ID.value, true) -> {
                    // invalid loan ID" -> Pinjaman tidak valid
                    "Pinjaman tidak valid, Silakan periksa kembali nomor pinjaman yang dimasukkan"
                }
                data.contains(INVALID_PAYMENT_TYPE.value, true) -> {
                    // paymentType must be 'cash_handling' -> Tipe pembayaran tidak sesuai
                    "Tipe pembayaran tidak sesuai. Silakan pilih tipe pembayaran yang tersedia"

                }
                data.contains(ZERO_AMOUNT.value, true) -> {
                    // total amount must be greater than 0 -> Nominal tidak boleh Rp0
                    "Nominal tidak boleh Rp0. Masukkan jumlah pembayaran yang sesuai"

                }
                data.contains(AMOUNT_BELOW_MINIMUM.value, true) -> {
                    // amount must be at least 100 -> Nominal minimum pembayaran
                    "Nominal lebih kecil dari batas minimum pembayaran. Silakan masukkan nominal sesuai ketentuan"
                }
                data.contains(AGENT_ID_REQUIRED.value, true) -> {
                    // user ID header is required -> ID Agen tidak ditemukan
                    "ID Agen tidak ditemukan. Pastikan Anda login menggunakan akun FO yang valid"
                }
                // The plural and singular phrases are different strings but share one user
                // message.
                data.contains(LOANS_NOT_FOUND.value, true) ||  data.contains(LOAN_NOT_FOUND.value, true)-> {
                    // some loans not found -> Pinjaman tidak ditemukan
                    "Pinjaman tidak ditemukan. Pastikan data pinjaman sudah benar"
                }
                data.contains(DIFFERENT_CUSTOMERS.value, true) -> {
                    // all loans must belong to the same customer -> Pinjaman tidak berada di mitra
                    "Gagal mengirimkan tugas. Pinjaman tidak memiliki relasi dengan mitra yang dipilih"
                }
                // partnerName is inserted through a string template, so a null value shows as the
                // text "null".
                data.contains(DIFFERENT_ENTITIES.value, true) -> {
                    // all loans must belong to the same entity -> entitas berbeda
                    "Mitra $partnerName memiliki Pinjaman berasal dari entitas yang berbeda. " +
                        "Silakan arahkan mitra membayar melalui DanaKita"
                }
                data.contains(DIFFERENT_BRANCHES.value, true) -> {
                    // all loans must belong to the same branch -> poin berbeda
                    "Gagal mengirimkan titip bayar. Pinjaman memiliki relasi poin yang berbeda di sistem"
                }
                data.contains(DIFFERENT_AGENTS.value, true) -> {
                    // all loans must belong to the same agent (BP) -> agen berbeda
                    "Gagal mengirimkan titip bayar. Pinjaman memiliki relasi agen yang berbeda di sistem"
                }
                data.contains(PENDING_TRANSACTION.value, true) -> {
                    // there is a pending cash handling transaction on this virtual account -> pending cash handling
                    "Gagal mengirimkan titip bayar. Masih terdapat transaksi yang belum ditransfer ke HO"
                }
                data.contains(NO_AGENT_BRANCH_FOUND.value, true) -> {
                    // no agent/branch found for loans -> Data agen tidak ditemukan"
                    "Gagal mengirimkan titip bayar. Data agen tidak ditemukan"
                }
                data.contains(VIRTUAL_ACCOUNT_NOT_FOUND.value, true) -> {
                    // no virtual account found -> Virtual Account tidak ditemukan
                    "Virtual Account tidak ditemukan. Silakan arahkan mitra membayar melalui DanaKita"
                }
                // FDS matches on a generic phrase, so any message containing it lands here, unless
                // an earlier branch matched first.
                data.contains(FDS.value, true) -> {
                    "Titip bayar tidak tersedia. Selesaikan dulu pengisian BRIVA mitra."
                }
                else  -> data
            }
        }
    }

}
