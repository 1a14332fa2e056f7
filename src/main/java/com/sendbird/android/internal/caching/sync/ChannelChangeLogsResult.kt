/*
 * Turns a channel change-log JSON response into a ChannelChangeLogsResult and applies it to the
 * channel cache along the way. newInstance reads "updated", "deleted", "has_more" and "next" in
 * that order. Updated channels are built through ChannelManager and upserted into its cache under
 * channelLock, and then the deleted URLs are removed from the cache. Missing or unreadable fields
 * become empty lists, false or null, usually with a log line. Errors while building or caching
 * channels instead surface as SendbirdException. Because upserts run before deletes, a URL listed
 * in both ends up removed from the cache.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import kotlin.concurrent.withLock

/**
 * Result of one change-log page. token holds the "next" value and is null when that value is
 * absent or unreadable.
 */
data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        /**
         * Not a pure parser: besides returning the result, it writes updated and deleted channels
         * into channelManager's cache, so each call changes cache state.
         */
        fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            // updated: only array values are accepted, anything else is logged and ignored
            val updatedArray: JsonArray? = if (jsonObject.has("updated")) {
                try {
                    when (val element = jsonObject.get("updated")) {
                        is JsonPrimitive -> try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : JsonArray, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> element as JsonArray
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }
            // Array entries that are not objects are dropped, and JsonNull entries are dropped
            // without a log line; for example [{...}, null, 5] keeps one object and logs only the
            // 5.
            val updatedObjects = updatedArray?.mapNotNull { element ->
                try {
                    element.asJsonObject
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger.dev("Json parse expected : JsonObject, actual: $element")
                    }
                    null
                }
            }.orEmpty()

            // Channel creation and the cache upsert run within one hold of channelLock, so no
            // other block guarded by that lock can run between them.
            val updatedChannels = channelManager.channelLock.withLock {
                try {
                    // Every entry is passed with shouldCreate = false. Results that are not
                    // GroupChannel instances are filtered out before the upsert with isReset =
                    // true.
                    updatedObjects.map { channel ->
                        channelManager.createOrUpdateChannel(
                            ChannelType.GROUP,
                            channel,
                            shouldCreate = false
                        )
                    }.mapNotNull { it as? GroupChannel }.also { channelList ->
                        channelManager.channelCacheManager.upsertChannels(channelList, isReset = true)
                    }
                } catch (e: Exception) {
                    // Any failure in building or upserting, cache errors included, is rethrown as
                    // SendbirdException. withLock still releases the lock, and no partial result
                    // is returned.
                    throw SendbirdException(e)
                }
            }

            // delete
            val deletedArray: JsonArray? = if (jsonObject.has("deleted")) {
                try {
                    when (val element = jsonObject.get("deleted")) {
                        is JsonPrimitive -> try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : JsonArray, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> element as JsonArray
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }
            // Entries must be JSON strings: nulls are skipped silently, and other values are
            // logged and skipped.
            val deletedChannelUrls = deletedArray?.mapNotNull { element ->
                try {
                    element.asString
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger.dev("Json parse expected : String, actual: $element")
                    }
                    null
                }
            }.orEmpty()
            // Runs after the upsert above and outside channelLock. It is called even when the list
            // is empty.
            channelManager.channelCacheManager.deleteChannels(deletedChannelUrls)

            // meta
            val hasMore: Boolean? = if (jsonObject.has("has_more")) {
                try {
                    when (val element = jsonObject.get("has_more")) {
                        is JsonPrimitive -> try {
                            element.asBoolean
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : Boolean, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> element as Boolean
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }
            val token: String? = if (jsonObject.has("next")) {
                try {
                    when (val element = jsonObject.get("next")) {
                        is JsonPrimitive -> try {
                            element.asString
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : String, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> element as String
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            } else {
                null
            }

            return ChannelChangeLogsResult(
                updatedChannels = updatedChannels,
                deletedChannelUrls = deletedChannelUrls,
                hasMore = hasMore ?: false,
                token = token
            )
        }
    }
}
