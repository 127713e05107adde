/*
 * Batches report records in memory, joined by a separator, and hands them back as payloads once a
 * count or size limit is reached. putRecord decides per record whether to flush, return it alone
 * or keep it, and kept records are mirrored to a storage file so loadRecord can recover them after
 * a restart. Limits are persisted in shared storage and read back when the object is first used.
 * count and sCache are the shared batch state.
 */
package cn.quametia.u3dbedwars.report.platform.kiensis

import android.text.TextUtils
import cn.quametia.u3dbedwars.framework.power.Power

object RecordCache {

    private const val TAG = "RecordCache"

    private const val CHECK = "#aaa#"
    private const val FILE_RECORD = "record.cache"

    private const val KEY_COUNT = "key.count"
    private const val KEY_RECORD = "key.record"

    private const val KEY_KINESIS_COUNT_LIMIT = "key.kinesis.count.limit"
    private const val KEY_KINESIS_SIZE_LIMIT = "key.kinesis.size.limit"

    /**
     * Size limits are in units of 1024 characters, so sizeLimit 1 allows 1024 chars.
     */
    private const val DEFAULT_UNIT = 1024

    /**
     * kinesis缓存数量上限，超过上限会发送多条
     */
    var countLimit = 1

    /**
     * kinesis缓存大小上限（单位KB），超过上限会发送多条
     */
    var sizeLimit = 1

    private var count = 0
    private val sCache = StringBuffer()

    init {
        countLimit = Power.sharedStorage.getInt(KEY_KINESIS_COUNT_LIMIT, 1)
        sizeLimit = Power.sharedStorage.getInt(KEY_KINESIS_SIZE_LIMIT, 1)
    }

    private fun isFull(record: String): Boolean {
        return record.length + sCache.length > sizeLimit * DEFAULT_UNIT || count + 1 > countLimit
    }

    /**
     * 设置kinesis缓存上限并本地存储
     */
    fun setLimit(size: Int, count: Int) {
        sizeLimit = size
        countLimit = count

        Power.sharedStorage.putInt(KEY_KINESIS_COUNT_LIMIT, countLimit)
        Power.sharedStorage.putInt(KEY_KINESIS_SIZE_LIMIT, sizeLimit)
    }

    /**
     * 加载本地存储的记录
     */
    fun loadRecord(): List<String> {
        val count = Power.getStorageByName(FILE_RECORD).getInt(KEY_COUNT, 0)
        val records = mutableListOf<String>()
        // Keys run from 1 to the stored count, matching saveRecord, which writes after count has
        // been incremented.
        for (i in 1..count) {
            val record = Power.getStorageByName(FILE_RECORD).getString(KEY_RECORD + i, "") ?: ""
            if (!TextUtils.isEmpty(record)) {
                records.add(record)
            }
        }

        return records
    }

    /**
     * 存储新的记录，如果超过预设数量或最大包限制，将返回list
     */
    @Synchronized
    fun putRecord(record: String): List<String> {
        val list = mutableListOf<String>()

        Power.logger.i(TAG, "count=$count,size=${sCache.length}, record.size=${record.length}")

        // Example with sizeLimit 1: a 1500-char record first flushes any buffered batch, then is
        // returned on its own without being cached.
        if (record.length + sCache.length > sizeLimit * DEFAULT_UNIT) {
            flushToList(list)
            if (record.length >= sizeLimit * DEFAULT_UNIT) {
                list.add(record)
                return list
            }
        }

        // With the default countLimit 1, count 0 gives 1 >= 1, so each record is flushed at once;
        // a record that completes a batch is never written to storage.
        if (count + 1 >= countLimit) {
            addCache(record)
            flushToList(list)
        } else {
            saveRecord(record)
        }

        return list
    }

    /**
     * 记录写到本地缓存
     */
    private fun saveRecord(record: String) {
        addCache(record)
        Power.getStorageByName(FILE_RECORD).putString(KEY_RECORD + count, record)
        Power.getStorageByName(FILE_RECORD).putInt(KEY_COUNT, count)
    }

    private fun flushRecord(): String {
        val result = sCache.toString()
        sCache.delete(0, sCache.length)
        // Clears the whole record file, so persisted records and the stored count are dropped
        // along with the in-memory batch.
        Power.getStorageByName(FILE_RECORD).clear()
        count = 0
        return result
    }

    /**
     * 将记录加至内存缓存
     */
    private fun addCache(record: String) {
        if (count++ == 0) {
            sCache.append(record)
        } else {
            sCache.append("$CHECK$record")
        }
    }

    private fun flushToList(list: MutableList<String>) {
        val record = flushRecord()
        if (!TextUtils.isEmpty(record)) {
            list.add(record)
        }
    }

}
