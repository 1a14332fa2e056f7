/*
 * Converts CrewKpis to and from a JSON object with the keys admins, participants and events. All
 * three are required integers handled by one Int adapter from Moshi. Reading holds each count as a
 * nullable Int so that a missing key can be told apart from zero. It throws on a JSON null or a
 * missing key. Writing emits the three keys in a fixed order.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrewKpisJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CrewKpis>() {
	private val classRef: String = "CrewKpis"
	/**
	 * Index order here must match the when branches in fromJson: 0 is admins, 1 is participants
	 * and 2 is events.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"admins", "participants", "events"
	)
	private val intAdapter: JsonAdapter<Int> = moshi.adapter(
		Int::class.java, setOf (), "admins"
	)

	override fun fromJson(reader: JsonReader): CrewKpis {
		// A 0 in the input is a valid count. For example, {"admins":0,"participants":5,"events":2}
		// gives admins 0 and not a missing-property error.
		var admins: Int? = null
		var participants: Int? = null
		var events: Int? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					admins =
						this
						.intAdapter
						.fromJson(
								reader
						) ?: throw Util
						.unexpectedNull(
								"admins",
								"admins",
								reader
						)
				}
				1 -> {
					participants =
						this
						.intAdapter
						.fromJson(
								reader
						) ?: throw Util
						.unexpectedNull(
								"participants",
								"participants",
								reader
						)
				}
				2 -> {
					events =
						this
						.intAdapter
						.fromJson(
								reader
						) ?: throw Util
						.unexpectedNull(
								"events",
								"events",
								reader
						)
				}
				-1 -> {
					//Unknown name, skip it
					reader.skipName()
					// The unknown key's value is consumed as well, so the next hasNext and
					// selectName calls start at a key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// For example, {"admins":1,"participants":2} gets this far and throws missingProperty for
		// events.
		return CrewKpis(
			admins = admins ?: throw Util.missingProperty(
				"admins", "admins", reader
			),
			participants = participants ?: throw Util.missingProperty(
				"participants", "participants", reader
			),
			events = events ?: throw Util.missingProperty(
				"events", "events", reader
			)
		)
	}

	override fun toJson(writer: JsonWriter, value_: CrewKpis?) {
		// A null value is rejected rather than written as JSON null.
		if (value_ == null) throw NullPointerException(
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		)
		writer.beginObject()
		writer.name("admins")
		this
			.intAdapter
			.toJson(writer, value_.admins)
		writer.name("participants")
		this
			.intAdapter
			.toJson(writer, value_.participants)
		writer.name("events")
		this
			.intAdapter
			.toJson(writer, value_.events)
		writer.endObject()
	}

	/**
	 * 30 is the result's length: 21 for "GeneratedJsonAdapter(", 8 for "CrewKpis" and 1 for ")".
	 */
	override fun toString() = StringBuilder(
		30
	).append("GeneratedJsonAdapter(").append(this.classRef).append(')').toString()
}
