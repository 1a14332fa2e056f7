/*
 * Base answer with a type tag and question id; subclasses override questionId.
 */
package com.obvonor.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ReviewAnswer(val type: ReviewAnswerType, open val questionId: String)
