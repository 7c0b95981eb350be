/*
 * Downloads versioned form definitions as JSON straight into FormModel. Without a NetworkResponse
 * wrapper, a non-2xx reply throws from these suspend calls.
 */
package com.elnera.superapp.data.remote.apiservice

import com.elnera.ukpublic.data.local.entities.FormModel
import retrofit2.http.GET
import retrofit2.http.Path

interface DownloadApi {
    /**
     * A version of "3" requests csr/form-aplus-3.json.
     */
    @GET("csr/form-aplus-{version}.json")
    suspend fun getAplusForm(@Path("version") version: String): FormModel

    @GET("csr/form_monus-{version}.json")
    suspend fun getMonusForm(@Path("version") version: String): FormModel

    companion object
}
