/*
 * Builds tip data from a user notification by parsing its target URI, and turns a URI's query
 * string into a map.
 */
package com.obvonor.model

import android.net.Uri

val UserNotification.tipTargetData: TipTargetData?
    get() {
        val target = this.target
        return if (target != null)
        {
            val queryParams = Uri.parse(target).queryParams
            // A missing title becomes an empty string, and cover is null when the query has no
            // cover parameter.
            TipTargetData(this.title?.text ?: "", queryParams?.get("cover"), this.text, queryParams)
        }
        else
        {
            null
        }
    }

val Uri.queryParams
    get(): HashMap<String, String>? {
        val query = HashMap<String, String>()
        if (queryParameterNames != null) {
            queryParameterNames.forEach() {
                query[it] = getQueryParameter(it)!!
            }
            return query
        } else {
            return null
        }
    }
