/*
 * Posts card details as form-encoded fields to an absolute URL given on each call instead of the
 * base URL, returning the raw reply body as a String.
 */
package com.obvonor.repos.mangopay

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface MangopayRegisterCardApi {
    @FormUrlEncoded
    @POST
    suspend fun registerCardOnMango(
            @Url url: String,
            @Field("accessKeyRef") accessKeyRef: String,
            @Field("cardCvx") cardCvx: String,
            @Field("cardExpirationDate") cardExpirationDate: String,
            @Field("cardNumber") cardNumber: String,
            @Field("data") data: String
    ) : Response<String>
}
