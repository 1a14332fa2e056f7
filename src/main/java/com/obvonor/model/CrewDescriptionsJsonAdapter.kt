/*
 * Converts CrewDescriptions to and from a JSON object with the optional keys it, en and es. All
 * three are read and written through a single nullable String adapter. Reading accepts both
 * missing keys and JSON nulls, and either case leaves that field null. Writing passes all three
 * fields, null or not, to the adapter in the order it, en, es.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CrewDescriptionsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CrewDescriptions>() {
	private val classRef = "CrewDescriptions"
	private val options: JsonReader.Options = JsonReader.Options.of(
		"it", "en", "es"
	)
	/**
	 * Because this adapter is nullable, fromJson has no unexpected-null check on any key.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
		String::class.java, setOf(), "it"
	)

	override fun fromJson(reader: JsonReader): CrewDescriptions {
		var it: String? = null
		var en: String? = null
		var es: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(this.options)) {
				0 -> {
					it =
						this
						.nullableStringAdapter
						.fromJson(
								reader
						)
				}
				1 -> {
					en =
						this
						.nullableStringAdapter
						.fromJson(
								reader
						)
				}
				// Unlike the other branches, this one has no braces, which makes no difference to
				// behavior.
				2 -> es =
						this
						.nullableStringAdapter
						.fromJson(
								reader
						)
				-1 -> {
					//Unknown name, skip it
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// There is no missing-property check, so {} yields CrewDescriptions(null, null, null).
		return CrewDescriptions(
			it = it,
			en = en,
			es = es
		)
	}

	override fun toJson(writer: JsonWriter, value_: CrewDescriptions?) {
		if (value_ == null) throw NullPointerException(
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		)
		writer.beginObject()
		writer.name("it")
		this
			.nullableStringAdapter
			.toJson(writer, value_.it)
		writer.name("en")
		this
			.nullableStringAdapter
			.toJson(writer, value_.en)
		writer.name("es")
		this
			.nullableStringAdapter
			.toJson(writer, value_.es)
		writer.endObject()
	}

	/**
	 * 38 is the result's length: 21 for "GeneratedJsonAdapter(", 16 for "CrewDescriptions" and 1
	 * for ")".
	 */
	override fun toString() = StringBuilder(
		38
	).append("GeneratedJsonAdapter(").append(this.classRef).append(')').toString()
}
