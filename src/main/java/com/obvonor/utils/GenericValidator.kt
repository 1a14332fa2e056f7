/*
 * Checks text against a regex reactively: each string set on validatorValue is run through
 * isFormValid to update valid, and error maps false to errorRes and true to null.
 */
package com.obvonor.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.util.regex.Pattern

open class GenericValidator(
    val pattern: Pattern,
    private val errorRes: Int?
) {
    val validatorValue = MutableLiveData<String>("")
    val valid: MediatorLiveData<Boolean> = MediatorLiveData()
    var error: LiveData<Int?>

    init {
        valid.addSource(validatorValue) {
            valid.value = isFormValid(it)
        }

        error = valid.map { if (!it) errorRes else null }
    }

    fun isFormValid(value: String): Boolean {
        // Newlines are dropped first because '.' does not match a line break by default, so "a\nb"
        // is tested as "ab".
        val validatedValue = value.replace("\n", "")
        return pattern.matcher(validatedValue).matches()
    }
}
