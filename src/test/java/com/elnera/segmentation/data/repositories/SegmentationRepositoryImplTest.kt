package com.elnera.segmentation.data.repositories

import com.elnera.common.base.BaseResponse
import com.elnera.segmentation.data.local.entity.SegmentEntity
import com.elnera.segmentation.data.local.room.SegmentationDao
import com.elnera.segmentation.data.remote.datasource.SegmentationRemoteDataSource
import com.elnera.segmentation.data.remote.model.response.SegmentResponse
import com.elnera.segmentation.data.remote.model.response.SegmentsResponse
import com.elnera.segmentation.domain.model.Segment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SegmentationRepositoryImplTest {

    /** The table as the DAO's queries see it; only the members the repository reaches are live. */
    private class TableDao : SegmentationDao {
        val rows = MutableStateFlow<List<SegmentEntity>>(emptyList())
        override fun observeSegments() = rows
        override suspend fun deleteAll() { rows.value = emptyList() }
        override fun insertAll(obj: List<SegmentEntity>): List<Long> { rows.value = rows.value + obj; return obj.map { 0L } }
        override fun insert(obj: SegmentEntity): Long = error("not reached")
        override fun insertAll(vararg obj: SegmentEntity) = error("not reached")
        override fun update(objs: SegmentEntity) = error("not reached")
        override fun delete(obj: SegmentEntity) = error("not reached")
        override suspend fun suspendInsert(obj: SegmentEntity): Long = error("not reached")
        override suspend fun suspendInsertAll(vararg obj: SegmentEntity) = error("not reached")
        override suspend fun suspendInsertAll(obj: List<SegmentEntity>) = error("not reached")
        override suspend fun insertWithIgnore(obj: SegmentEntity): Long = error("not reached")
        override suspend fun insertAllWithIgnore(obj: Array<out SegmentEntity>) = error("not reached")
        override suspend fun suspendUpdate(objs: SegmentEntity) = error("not reached")
        override suspend fun suspendDelete(obj: SegmentEntity) = error("not reached")
    }

    private class Remote(var next: BaseResponse<SegmentsResponse>) : SegmentationRemoteDataSource {
        var calls = 0
        override suspend fun getUserSegments(): BaseResponse<SegmentsResponse> { calls++; return next }
    }

    @Test
    fun syncReplacesTheCachedSegmentsAndAFailedAnswerKeepsThem() = runBlocking {
        val dao = TableDao().apply {
            rows.value = listOf(SegmentEntity(id = 9, slug = "old", name = "Lama", type = "mitra", updatedAt = "2024-01-01"))
        }
        val remote = Remote(BaseResponse(data = SegmentsResponse(listOf(
            SegmentResponse(updatedAt = "2024-05-01", name = "Mitra Baru", type = "mitra", slug = "new-borrower"),
        ))))
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        try {
            val repository = SegmentationRepositoryImpl(remote, dao, scope)
            val fresh = listOf(Segment(slug = "new-borrower", name = "Mitra Baru", type = "mitra", updatedAt = "2024-05-01"))

            // Collecting starts a sync; the server's list replaces the cache, the old row goes.
            val synced = withTimeout(30_000) { repository.getUserSegments().first { it == fresh } }
            assertEquals(fresh, synced)
            assertEquals(1, remote.calls)

            // The next collection syncs again; an answer without a list (an error code) leaves what
            // is cached untouched.
            remote.next = BaseResponse(code = 500, message = "gagal", data = null)
            repository.getUserSegments().first()
            withTimeout(30_000) { while (remote.calls < 2) delay(20) }
            delay(200)
            assertEquals(fresh, repository.getUserSegments().first())
        } finally {
            scope.cancel()
        }
    }
}
