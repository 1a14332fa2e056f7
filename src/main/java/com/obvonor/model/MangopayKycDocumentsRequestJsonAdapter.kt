/*
 * Reads and writes the JSON object for MangopayKycDocumentsRequest, whose only field, documents,
 * is a collection of strings. The constructor builds the options table and a nested collection
 * adapter from Moshi once, and both are reused on every call. fromJson walks the object's names,
 * hands the documents value to the nested adapter and skips every other key. toJson writes the
 * object back under the same key and refuses a null request.
 */
package com.obvonor.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```kotlin
 * val mangopayKycDocumentsRequest = MangopayKycDocumentsRequest(
 *   documents = /* value */,
 * )
 * ```
 */
@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "REDUNDANT_PROJECTION",
)
class MangopayKycDocumentsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MangopayKycDocumentsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("documents")

  private val collectionOfStringAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
      setOf(), "documents")

  override fun fromJson(reader: JsonReader): MangopayKycDocumentsRequest {
    var documents: Collection<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matched name in options, which is 0 for documents, or -1
      // for any other key; those keys are consumed and ignored.
      when (reader.selectName(options)) {
        0 -> documents = collectionOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("documents", "documents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A documents key that never appeared leaves the local null, so reading throws as a missing
    // property instead of building a request without documents.
    return MangopayKycDocumentsRequest(
        documents = documents ?: throw Util.missingProperty("documents", "documents", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MangopayKycDocumentsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documents")
    collectionOfStringAdapter.toJson(writer, value.documents)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MangopayKycDocumentsRequest").append(')') }
}
