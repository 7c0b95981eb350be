package com.elnera.superapppublic.data.remote.model.response

import com.elnera.common.extensions.digitsOnlyOrEmpty
import com.elnera.superapppublic.domain.model.TNSOcrKtp
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every property is nullable because Gson leaves a property null when its JSON key is absent.
 * SerializedName maps the snake_case keys to the camelCase properties, so tempat_lahir fills
 * tempatLahir.
 */
@Instrumented
data class TNSOcrKtpResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("nik") val nik: String?,
    @SerializedName("nama") val nama: String?,
    @SerializedName("agama") val agama: String?,
    @SerializedName("rt") val rt: String?,
    @SerializedName("rw") val rw: String?,
    @SerializedName("alamat") val alamat: String?,
    @SerializedName("provinsi") val provinsi: String?,
    @SerializedName("kecamatan") val kecamatan: String?,
    @SerializedName("pekerjaan") val pekerjaan: String?,
    @SerializedName("tempat_lahir") val tempatLahir: String?,
    @SerializedName("jenis_kelamin") val jenisKelamin: String?,
    @SerializedName("tanggal_lahir") val tanggalLahir: String?,
    @SerializedName("berlaku_hingga") val berlakuHingga: String?,
    @SerializedName("golongan_darah") val golonganDarah: String?,
    @SerializedName("kabupaten_kota") val kabupatenKota: String?,
    @SerializedName("kelurahan_desa") val kelurahanDesa: String?,
    @SerializedName("kewarganegaraan") val kewarganegaraan: String?,
    @SerializedName("status_perkawinan") val statusPerkawinan: String?
) {
    /**
     * The id is chosen in this order: photo, then id, then "". With photo "abc" and id "7" the
     * result is "abc". With photo null it is "7", and with both null it is "". Every other string
     * falls back to "", so the domain model never holds null.
     */
    fun toDomain(photo: String?): TNSOcrKtp {
        return TNSOcrKtp(
            id = photo ?: id ?: "",
            nik = nik.digitsOnlyOrEmpty(),
            nama = nama ?: "",
            agama = agama ?: "",
            rt = rt ?: "",
            rw = rw ?: "",
            alamat = alamat ?: "",
            provinsi = provinsi ?: "",
            kecamatan = kecamatan ?: "",
            pekerjaan = pekerjaan ?: "",
            tempatLahir = tempatLahir ?: "",
            jenisKelamin = jenisKelamin ?: "",
            tanggalLahir = tanggalLahir ?: "",
            berlakuHingga = berlakuHingga ?: "",
            golonganDarah = golonganDarah ?: "",
            kabupatenKota = kabupatenKota ?: "",
            kelurahanDesa = kelurahanDesa ?: "",
            kewarganegaraan = kewarganegaraan ?: "",
            statusPerkawinan = statusPerkawinan ?: ""
        )
    }

    companion object {
        val dummy = TNSOcrKtpResponse(
            id = null,
            nik = null,
            nama = null,
            agama = null,
            rt = null,
            rw = null,
            alamat = null,
            provinsi = null,
            kecamatan = null,
            pekerjaan = null,
            tempatLahir = null,
            jenisKelamin = null,
            tanggalLahir = null,
            berlakuHingga = null,
            golonganDarah = null,
            kabupatenKota = null,
            kelurahanDesa = null,
            kewarganegaraan = null,
            statusPerkawinan = null
        )
    }
}
