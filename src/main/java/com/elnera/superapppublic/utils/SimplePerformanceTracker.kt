package com.elnera.superapppublic.utils

import timber.log.Timber

class SimplePerformanceTracker {

    // Map lưu trữ: Key = Tên quy trình, Value = Thời gian tính bằng ms
    val timings = mutableMapOf<String, Long>()

    /**
     * Hàm tiện ích (Helper) bao bọc một đoạn code cần đo thời gian.
     * @param processName Tên gợi nhớ của quy trình
     * @param block Đoạn mã lập trình cần chạy và đo lường
     */
    suspend fun <T> track(
        processName: String,
        block: suspend () -> T
    ): T {
        Timber.d("SimpleTracker: [$processName] starting...")
        // Uses wall-clock time, so time spent suspended inside block is counted, e.g. a 200 ms
        // delay adds 200 ms.
        val startTime = System.currentTimeMillis()

        // Chạy mã lệnh
        val result = block()

        // Tính toán thời gian
        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime

        // Lưu kết quả vào Map để lấy dùng dần sau này
        timings[processName] = duration

        Timber.d("SimpleTracker: [$processName] completed in ${duration}ms")
        return result
    }

    /**
     * Hàm lấy kết quả sau khi quy trình đã chạy xong.
     * @param processName Tên quy trình cần lấy
     * @return Số mili-giây. Trả về 0 nếu chưa từng chạy.
     */
    fun getDuration(processName: String): Long {
        // A measured 0 ms and a name that never ran both give 0.
        val duration = timings[processName] ?: 0L
        Timber.d("SimpleTracker: Getting [$processName] = ${duration}ms")
        return duration
    }

    /**
     * Hàm truyền số mili-giây thủ công thay vì đo đếm tự động
     */
    fun setDuration(
        processName: String,
        durationMs: Long
    ) {
        // Overwrites any duration already recorded by track for this name.
        timings[processName] = durationMs
        Timber.d("SimpleTracker: [$processName] manually set to ${durationMs}ms")
    }
}
