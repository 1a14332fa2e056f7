/*
 * Holds the local cache settings: an optional database encryption config, a size limit, and the
 * rule for choosing which cached data to clear, with an optional custom comparator for that rule.
 * Plain mutable properties make it easy to adjust, and copy, equals and hashCode give it
 * value-like behaviour.
 */
package com.sendbird.android.caching

import java.util.Comparator

/**
 * Configuration for local caching.
 *
 * @property sqlCipherConfig Database encryption config for local caching
 */
class LocalCacheConfig {
    var sqlCipherConfig: SqlcipherConfig? = null
    var maxSize: Long = 256
    var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
    var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null

    /**
     * Builds a fresh instance in which every argument not named keeps this config's value; for
     * example, copy(maxSize = 512) keeps the other three fields.
     */
    fun copy(
        sqlcipherConfig: SqlcipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator
    ): LocalCacheConfig {
        val config = LocalCacheConfig()
        config.sqlCipherConfig = sqlcipherConfig
        config.maxSize = maxSize
        config.clearOrder = clearOrder
        config.customClearOrderComparator = customClearOrderComparator
        return config
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder, customClearOrderComparator=$customClearOrderComparator)"
    }

    // The custom comparator is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means only instances of exactly the same class can be equal, and a
        // null other returns false here.
        if (javaClass != other?.javaClass) return false
        other as LocalCacheConfig
        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        return clearOrder == other.clearOrder
    }

    override fun hashCode(): Int {
        // Combines exactly the three fields that equals compares, with 31 as the multiplier, so
        // equal configs hash alike; a null sqlCipherConfig contributes 0.
        return ((sqlCipherConfig?.hashCode() ?: 0) * 31 + maxSize.hashCode()) * 31 + clearOrder.hashCode()
    }
}
