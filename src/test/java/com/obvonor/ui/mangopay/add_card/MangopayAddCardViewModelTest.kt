package com.obvonor.ui.mangopay.add_card

import android.os.Looper
import com.obvonor.repos.mangopay.MangopayApi
import com.obvonor.repos.mangopay.MangopayRegisterCardApi
import com.obvonor.repos.mangopay.MangopayRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * The add-card form: a card is offered for registration only with a supported, non-Amex number,
 * a four-digit expiry and a CVV as long as its type's mask. Nothing here reaches the network.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MangopayAddCardViewModelTest {

    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()
    private val model = MangopayAddCardViewModel(
        MangopayRepository(retrofit.create(MangopayApi::class.java), retrofit.create(MangopayRegisterCardApi::class.java))
    )

    private fun canAdd(number: String, expiry: String, cvv: String): Boolean {
        model.cardNumber.value = number
        model.cardExpirationDate.value = expiry
        model.cardCvv.value = cvv
        shadowOf(Looper.getMainLooper()).idle()
        return model.canAdd.value
    }

    @Test
    fun cardIsAddableOnlyWithSupportedNumberFullExpiryAndCvvOfItsType() {
        assertEquals(true, canAdd("4970 1000 0000 0154", "12/30", "123"))
        assertEquals("Visa", model.cardType.value.name)
        // CVV one digit short of the Visa mask, expiry with three digits
        assertEquals(false, canAdd("4970 1000 0000 0154", "12/30", "12"))
        assertEquals(false, canAdd("4970 1000 0000 0154", "12/3", "123"))
        // Amex is recognised but never accepted; an unknown number neither
        assertEquals(false, canAdd("3714 496353 98431", "12/30", "1234"))
        assertEquals(false, canAdd("9999 0000 0000 0000", "12/30", "123"))
        assertEquals("Unknown", model.cardType.value.name)
    }
}
