/*
 * Reads and writes JoinRequest as a JSON object with the keys coupon and invited_friends. fromJson
 * scans the keys, matches each one by index against options, and fills local variables before it
 * builds the object. The coupon may be null or missing. invited_friends must be present and
 * non-null. toJson passes both fields to their adapters in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class JoinRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("coupon", "invited_friends")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "coupon")

    /**
     * Built from the parameterized List<InvitedFriend> type, so Moshi resolves an adapter for the
     * element type as well.
     */
    private val listOfInvitedFriendAdapter: JsonAdapter<List<InvitedFriend>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, InvitedFriend::class.java), emptySet(),
                    "invitedFriends")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("JoinRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): JoinRequest {
        var coupon: String? = null
        var invitedFriends: List<InvitedFriend>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check, so an explicit null and a missing key both leave coupon
                // null.
                0 -> coupon = this.nullableStringAdapter.fromJson(reader)
                // An explicit null list throws here, while an empty array [] is accepted and gives
                // an empty list.
                1 -> invitedFriends = this.listOfInvitedFriendAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invitedFriends", "invited_friends", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JoinRequest(
            coupon = coupon,
            invitedFriends = invitedFriends ?: throw Util.missingProperty("invitedFriends", "invited_friends", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JoinRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coupon")
        // Whether a null coupon appears in the output as a key depends on the writer's
        // null-serialization setting.
        this.nullableStringAdapter.toJson(writer, value_.coupon)
        writer.name("invited_friends")
        this.listOfInvitedFriendAdapter.toJson(writer, value_.invitedFriends)
        writer.endObject()
    }
}
