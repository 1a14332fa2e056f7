/*
 * Checks NameViewModel by setting its LiveData inputs and reading the values it derives: whether
 * the form is valid, and the parsed birthdate.
 */
package com.obvonor.ui.auth

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NameViewModelTest {

    @Test
    fun formIsValidOnlyWithNameSurnameAndAReadableBirthdate() {
        val model = NameViewModel()
        val valid = mutableListOf<Boolean>()
        // The list records every value isFormValid emits, so valid.last() is the state after the
        // latest input.
        model.isFormValid.observeForever { valid += it }
        // An empty observer keeps the derived date live; LiveData derived from another updates
        // only while observed.
        model.birthdateDateLiveDate.observeForever { }

        model.nameLiveData.value = "Luca"
        model.surnameLiveData.value = "Bianchi"
        assertEquals(false, valid.last())
        model.birthdateLiveData.value = "not a date"
        assertNull(model.birthdateDateLiveDate.value)
        assertEquals(false, valid.last())

        model.birthdateLiveData.value = "05/03/2001"
        assertEquals(true, valid.last())
        // Parsed in UTC: midnight of 5 March 2001.
        assertEquals(983750400000L, model.birthdateDateLiveDate.value!!.time)

        model.surnameLiveData.value = ""
        assertEquals(false, valid.last())
    }

    @Test
    fun aDayThatTheMonthLacksIsNoBirthdate() {
        val model = NameViewModel()
        model.birthdateDateLiveDate.observeForever { }
        model.birthdateLiveData.value = "31/02/2001"
        // 31 February does not exist in 2001, so the date is refused, not rolled over into March.
        assertNull(model.birthdateDateLiveDate.value)
    }
}
