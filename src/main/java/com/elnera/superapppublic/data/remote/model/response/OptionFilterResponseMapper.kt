/*
 * Converts option filter responses into OptionFilterEntity values by copying fields one to one and
 * setting a filter type supplied by the caller. JvmName fixes the Java-visible class name as
 * OptionFilterResponseKt.
 */
@file:JvmName("OptionFilterResponseKt")

package com.elnera.superapppublic.data.remote.model.response

import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.superapppublic.data.local.entity.OptionFilterEntity
import com.elnera.superapppublic.data.local.enums.OptionFilterType

/**
 * The response's own type string is ignored; the entity type comes only from the argument, so
 * calling with the default leaves it null.
 */
fun OptionFilterResponse.toEntity(optionFilterType: OptionFilterType? = null): OptionFilterEntity =
    OptionFilterEntity(
        id = id,
        name = name,
        parentId = parentId,
        type = optionFilterType,
        bmId = bmId
    )

/**
 * When takeIf rejects the list, orEmpty turns the resulting null into an empty list; otherwise
 * every item is mapped with the same type.
 */
fun List<OptionFilterResponse>.toEntityList(type: OptionFilterType): List<OptionFilterEntity> =
    this.takeIf { it.isNotNullOrEmptyList() }?.map { it.toEntity(type) }.orEmpty()
