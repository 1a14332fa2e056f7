/*
 * Converts a CrewCategory to and from a JSON object with the keys id, name and categories, using
 * Moshi. Reading walks the object once and matches each key to an index through the options table.
 * It hands each value to a delegate adapter, a String adapter or a List<CrewSubCategory> adapter,
 * then checks that all three keys were seen. Writing emits the same three keys in a fixed order
 * through the same delegates, which are built once from the Moshi instance given to the
 * constructor.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CrewCategoryJsonAdapter(
	moshi: Moshi
) : JsonAdapter<CrewCategory>() {
	private val classRef = "CrewCategory"
	/**
	 * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson,
	 * so reordering them without changing the when branches would put values into the wrong
	 * fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"id", "name", "categories"
	)
	/**
	 * One String adapter serves both id and name.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java, setOf(), "id"
	)
	/**
	 * The parameterized List<CrewSubCategory> type lets Moshi resolve an adapter for each list
	 * element.
	 */
	private val listOfCrewSubCategoryAdapter: JsonAdapter<List<CrewSubCategory>> =
		moshi.adapter(
				Types.newParameterizedType(List::class.java, CrewSubCategory::class.java),
				setOf(),
				"categories"
			)

	override fun fromJson(reader: JsonReader): CrewCategory {
		var id: String? = null
		var name: String? = null
		var categories: List<CrewSubCategory>? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns -1 for any key that is not in options.
			when (reader.selectName(this.options)) {
				0 -> {
					// An explicit JSON null throws here as an unexpected null, which keeps it
					// distinct from a key that is absent and only caught after the loop.
					id =
						     this
							     .stringAdapter
							     .fromJson(
								     reader
							     ) ?: throw Util
						     .unexpectedNull(
								     "id",
								     "id",
								     reader
							     )
				}
				1 -> {
					name =
						     this
							     .stringAdapter
							     .fromJson(
								     reader
							     ) ?: throw Util
						     .unexpectedNull(
								     "name",
								     "name",
								     reader
							     )
				}
				2 -> {
					categories =
						     this
							     .listOfCrewSubCategoryAdapter
							     .fromJson(
								     reader
							     ) ?: throw Util
						     .unexpectedNull(
								     "categories",
								     "categories",
								     reader
							     )
				}
				-1 -> {
					//Unknown name, skip it
					reader.skipName()
					// Skipping only the name would leave its value as the next token, so the value
					// is consumed as well and the loop resumes at the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()

		// A key that never appeared is still null here and throws missingProperty. With duplicate
		// keys the last one wins, so {"id":"a","id":"b",...} gives id "b".
		return CrewCategory(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			name = name ?: throw Util.missingProperty("name", "name", reader),
			categories = categories ?: throw Util.missingProperty(
				"categories", "categories", reader
			)
		)
	}

	override fun toJson(writer: JsonWriter, value_: CrewCategory?) {
		// A null value is rejected rather than written as JSON null.
		if (value_ == null) throw NullPointerException(
			"value_ was null! Wrap in .nullSafe() to write nullable values."
		)
		writer.beginObject()
		writer.name("id")
		this
			.stringAdapter
			.toJson(writer, value_.id)
		writer.name("name")
		this
			.stringAdapter
			.toJson(writer, value_.name)
		writer.name("categories")
		this
			.listOfCrewSubCategoryAdapter
			.toJson(writer, value_.categories)
		writer.endObject()
	}
	
	/**
	 * 34 is the builder's starting capacity and is exactly the result's length: 21 for
	 * "GeneratedJsonAdapter(", 12 for "CrewCategory" and 1 for ")".
	 */
	override fun toString(): String = StringBuilder(
		34
	).append("GeneratedJsonAdapter(").append(this.classRef).append(')').toString()
}
