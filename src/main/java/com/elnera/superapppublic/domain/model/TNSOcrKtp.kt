/*
 * Holds one record of nineteen non-null text fields as an immutable data class, so equality,
 * hashing and copy come from the values. Its companion builds a fixed sample record with set
 * values in every field.
 */
package com.elnera.superapppublic.domain.model

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field is a plain String, so nik, rt and rw keep leading zeros such as "001", and date
 * fields stay unparsed text in whatever order they arrive.
 */
@Instrumented
data class TNSOcrKtp(
    val id: String,
    val nik: String,
    val nama: String,
    val agama: String,
    val rt: String,
    val rw: String,
    val alamat: String,
    val provinsi: String,
    val kecamatan: String,
    val pekerjaan: String,
    val tempatLahir: String,
    val jenisKelamin: String,
    val tanggalLahir: String,
    val berlakuHingga: String,
    val golonganDarah: String,
    val kabupatenKota: String,
    val kelurahanDesa: String,
    val kewarganegaraan: String,
    val statusPerkawinan: String,
) {

    @Instrumented
    companion object {

        /**
         * Each call builds a new instance from the same constants, so two results compare equal
         * but are not the same object.
         */
        fun getDummy(): TNSOcrKtp {
            return TNSOcrKtp(
                id = "id",
                nik = "3200000000000001",
                nama = "NAMA CONTOH",
                agama = "ISLAM",
                rt = "001",
                rw = "004",
                alamat = "JL.CONTOH NO.1",
                provinsi = "JAWA BARAT",
                kecamatan = "CIMAHI SELATAN",
                pekerjaan = "PEGAWAI NEGERI SIPIL",
                tempatLahir = "BANDUNG",
                jenisKelamin = "PEREMPUAN",
                tanggalLahir = "23-06-2004",
                berlakuHingga = "13-06-2017",
                golonganDarah = "A",
                kabupatenKota = "CIMAHI",
                kelurahanDesa = "MELONG",
                kewarganegaraan = "WNI",
                statusPerkawinan = "KAWIN"
            )
        }
    }
}
