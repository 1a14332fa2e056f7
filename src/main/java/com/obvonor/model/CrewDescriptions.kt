package com.obvonor.model

import com.squareup.moshi.JsonClass
import java.util.Locale

/**
 * Stores one description value per language. Keep in mind while using this class that
 * an instance built by [Companion.buildFrom] holds the value in the field of the given
 * language only, while the other two fields are null.
 */
@JsonClass(
	generateAdapter = true
)
data class CrewDescriptions(
	val it: String?,
	val en: String?,
	val es: String?
){
	companion object {
		
		fun buildFrom(
			language: String,
			description: String
		) : CrewDescriptions {
			// Locale.ITALIAN.language is "it". Any other code besides "es", including unknown or
			// empty ones, lands in en.
			return when(language) {
				Locale.ITALIAN.language -> CrewDescriptions(
					it = description, en = null, es = null
				)
				"es" -> CrewDescriptions(
					it = null, en = null, es = description
				)
				else -> CrewDescriptions(
					it = null, en = description, es = null
				)
			}
		}
		
	}
}
