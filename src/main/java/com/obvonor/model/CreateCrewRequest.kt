/*
 * Validates crew form inputs that may be absent and packs them into a request whose property
 * names, such as age_min and place_id, become the JSON keys. The companion's buildIfPossible
 * checks the inputs one after another and returns a failed Result carrying
 * ObvonorError.BuildRequest at the first missing value. Otherwise it turns the description into
 * CrewDescriptions for the given language and returns the finished request.
 */
package com.obvonor.model

import com.obvonor.ObvonorError
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class CreateCrewRequest(
    val title: String,
    val descriptions: CrewDescriptions,
    val cover: String,
    val age_min: Int,
    val age_max: Int,
    val interests: List<String>,
    val place_id: String,
) {
    companion object{
        /**
         * Reports problems through Result instead of throwing; language defaults to the language
         * code of the default locale.
         */
        fun buildIfPossible(
            interest: List<String>?,
            title: String?,
            ageMin: Int?,
            ageMax: Int?,
            place: String?,
            image: String?,
            description: String?,
            language: String = Locale.getDefault().language
        ): Result<CreateCrewRequest> {
            // Checks stop at the first failure, so if interest is empty and title is blank, only
            // the interest message is returned.
            if (interest.isNullOrEmpty())
                return Result.failure(ObvonorError.BuildRequest("interest list is null or empty"))
            if (title.isNullOrBlank())
                return Result.failure(ObvonorError.BuildRequest("title is null or blank"))
            // Ages are only tested for null; their values pass through unchanged.
            if (ageMin == null)
                return Result.failure(ObvonorError.BuildRequest("age min is null"))
            if (ageMax == null)
                return Result.failure(ObvonorError.BuildRequest("age max is null"))
            if (place.isNullOrBlank())
                return Result.failure(ObvonorError.BuildRequest("place is null or blank"))
            if (image.isNullOrBlank())
                return Result.failure(ObvonorError.BuildRequest("image is null or blank"))
            if (description.isNullOrBlank())
                return Result.failure(ObvonorError.BuildRequest("description is null or blank"))

            // By this point every checked argument is smart-cast to non-null, so they can be
            // passed directly here and to the constructor below.
            val descriptions = CrewDescriptions.buildFrom(
                language = language,
                description = description
            )

            return Result.success(
                CreateCrewRequest(
                    title = title,
                    descriptions = descriptions,
                    cover = image,
                    age_min = ageMin,
                    age_max = ageMax,
                    interests = interest,
                    place_id = place
                )
            )
        }
    }
}
