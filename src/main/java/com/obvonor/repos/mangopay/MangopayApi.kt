/*
 * Declares Retrofit suspend endpoints for the Mangopay payment and payout backend, covering
 * billing data, stored cards, checkout, event payment, confirmation and KYC documents. Every
 * method returns a Retrofit Response, so HTTP error codes arrive as values the caller must check
 * instead of as exceptions. Paths start with "/", so Retrofit resolves them against the root of
 * the base URL and drops any path the base URL carries.
 */
package com.obvonor.repos.mangopay

import com.obvonor.model.MangopayBillingData
import com.obvonor.model.MangopayGetCardsResponse
import com.obvonor.model.MangopayGetCheckoutInfoResponse
import com.obvonor.model.MangopayKycDocumentsRequest
import com.obvonor.model.PayRequest
import com.obvonor.model.PayResponse
import com.obvonor.model.RegistrationRequest
import com.obvonor.model.RegistrationResponse
import com.obvonor.model.StartRegistrationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MangopayApi {
    @GET("/payment/mangopay/billing-data")
    suspend fun getBillingData() : Response<MangopayBillingData>

    @PUT("/payment/mangopay/billing-data")
    suspend fun saveBillingData(@Body billingData: MangopayBillingData) : Response<Unit>

    @POST("/payment/mangopay/cards/start-registration")
    suspend fun startRegistration() : Response<StartRegistrationResponse>

    @POST("/payment/mangopay/cards/register")
    suspend fun register(@Body request: RegistrationRequest) : Response<RegistrationResponse>

    @GET("/payment/mangopay/cards")
    suspend fun getCards() : Response<MangopayGetCardsResponse>

    /**
     * The token is sent in the query string, for example ?transactionToken=abc.
     */
    @GET("/payment/mangopay/checkout")
    suspend fun getCheckoutInfo(@Query("transactionToken") transactionToken: String) : Response<MangopayGetCheckoutInfoResponse>

    /**
     * A null eventId makes Retrofit throw IllegalArgumentException before any request is sent.
     */
    @POST("/v3/events/{id}/pay")
    suspend fun pay(@Path("id") eventId: String?, @Body request: PayRequest) : Response<PayResponse>

    /**
     * The body type is Any, so no typed model describes the reply.
     */
    @GET("/payment/mangopay/confirm")
    suspend fun waitConfirmation(@Query("transactionId") transactionId: String) : Response<Any>

    @DELETE("/payment/mangopay/cards/{id}")
    suspend fun deleteCard(@Path("id") cardId: String) : Response<Unit>

    @POST("/payout/mangopay/kyc")
    suspend fun sendKycDocuments(@Body documents: MangopayKycDocumentsRequest) : Response<Unit>
}
