/*
 * Keeps the name, surname and birthdate text of a form as live data and derives one validity flag
 * from them: true only when both names are non-empty and the birthdate text parses as a date.
 */
package com.obvonor.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import com.obvonor.utils.combineLatest
import com.obvonor.utils.map

class NameViewModel: ViewModel() {

    var nameLiveData: MutableLiveData<String> = MutableLiveData("")

    var surnameLiveData: MutableLiveData<String> = MutableLiveData("")

    var birthdateLiveData: MutableLiveData<String> = MutableLiveData("")

    // Parsed birthdate, null when the text is not a valid date
    var birthdateDateLiveDate = birthdateLiveData.map {
        try {
            dateFormat.parse(it)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Strict parsing rejects out-of-range fields, so "31/02/2000" gives null rather than rolling
     * into March, and the UTC zone keeps the parsed instant independent of the device zone.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy").apply {
        timeZone = TimeZone.getTimeZone("UTC")
        isLenient = false
    }

    var isFormValid: MutableLiveData<Boolean> = nameLiveData
        .map { it.isNullOrEmpty().not() }
        .combineLatest(
            surnameLiveData.map { it.isNullOrEmpty().not() }
        )
        .map { it?.first == true && it?.second == true }
        .combineLatest(
            birthdateDateLiveDate.map { it != null }
        )
        .map { it?.first == true && it?.second == true }
}
