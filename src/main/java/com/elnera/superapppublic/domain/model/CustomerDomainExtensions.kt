@file:JvmName("CustomerDomainKt")

package com.elnera.superapppublic.domain.model

import com.elnera.superapppublic.data.mapper.UrlMapperHelper

/**
 * Each photo getter runs its stored URL through convertToSignedUrl, and the result may be null.
 */
fun CustomerDomain.getPhotoHome(urlMapperHelper: UrlMapperHelper): String? {
    return urlMapperHelper.convertToSignedUrl(this.customerHousePhotoUrl)
}

fun CustomerDomain.getPhotoPerson(urlMapperHelper: UrlMapperHelper): String? {
    return urlMapperHelper.convertToSignedUrl(this.customerPhotoUrl)
}

fun CustomerDomain.getPhotoPersonBuss(urlMapperHelper: UrlMapperHelper): String? {
    return urlMapperHelper.convertToSignedUrl(this.customerBusinessPhotoUrl)
}
