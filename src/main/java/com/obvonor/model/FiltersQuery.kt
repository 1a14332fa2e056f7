/*
 * Parcelable holder for a String-to-String HashMap; not a data class, so equality is by identity.
 */
package com.obvonor.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FiltersQuery (
        val filters: HashMap<String, String>
) : Parcelable
