/*
 * Maps segment records between layers, copying slug, name, type and updatedAt unchanged: from
 * network response to database entity, and from entity to domain model.
 */
package com.elnera.segmentation.data.mapper

import com.elnera.segmentation.data.local.entity.SegmentEntity
import com.elnera.segmentation.data.remote.model.response.SegmentResponse
import com.elnera.segmentation.domain.model.Segment

internal fun SegmentEntity.toSegment(): Segment =
    Segment(
        slug = slug,
        name = name,
        type = type,
        updatedAt = updatedAt
    )

internal fun SegmentResponse.toEntity(): SegmentEntity =
    SegmentEntity(
        slug = slug,
        name = name,
        type = type,
        updatedAt = updatedAt
    )
