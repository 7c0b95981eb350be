/*
 * Keys naming the photo document sections, one constant per photo kind, with no data attached.
 */
package com.elnera.superapppublic.data.local.enums

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
enum class DocumentSectionKey {
    PHOTO_KTP,
    PHOTO_KTP_PJ,
    PHOTO_KK,
    PHOTO_BUKU_ANGSURAN,
    PHOTO_SURAT_KRONOLOGI_KEMATIAN,
    PHOTO_SURAT_KEMATIAN_DESA,
    PHOTO_ASURANSI_ALLIANZ,
    PHOTO_SURAT_KETERANGAN_RS,
    PHOTO_SURAT_KETERANGAN_KEPOLISIAN
}
