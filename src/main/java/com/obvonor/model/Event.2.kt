package com.obvonor.model

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

fun Event.toFirebaseBundle() = Bundle().apply {
    putString(FirebaseAnalytics.Param.ITEM_ID, id)
    putString(FirebaseAnalytics.Param.ITEM_NAME, title)
    putString(FirebaseAnalytics.Param.ITEM_BRAND, organizer.id)
    putString(FirebaseAnalytics.Param.ITEM_VARIANT, "obvonor")
    // An empty string replaces a null subject, so the category key is always set.
    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, subject?.label ?: "")
}
fun Event.toFbProduct() =
    FbProduct(id = id, quantity = 1, price = price).let {
        Json.encodeToString(Json.serializersModule.serializer(typeOf<FbProduct>()), it)
    }
