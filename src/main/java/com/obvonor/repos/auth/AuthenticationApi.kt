/*
 * Declares the Retrofit endpoints for email and social authentication as suspend calls that return
 * a raw Response. Callers therefore check isSuccessful and read error bodies themselves, because
 * HTTP error statuses do not raise exceptions. Code verification, email sign-in and social sign-in
 * share SigninResponse, while email confirmation and password setup return a User. Several request
 * bodies are plain string maps, so the caller chooses their keys.
 */
package com.obvonor.repos.auth

import com.obvonor.model.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates this implementation. Each path starts with a slash, so it resolves against
 * the host root and ignores any path segment in the base URL. The provider argument in
 * socialSignin is URL-encoded into the path.
 */
interface AuthenticationApi {

    /**
     * 이메일 확인
     */
    @GET("/v2/auth/email/check")
    suspend fun checkEmail(@Query("email_address") email: String): Response<List<String>>

    /**
     * 이메일 회원가입 요청
     */
    @POST("/v2/auth/email/signup")
    suspend fun signup(@Body request: SignUpRequest): Response<Unit>

    /**
     * 인증 코드 요청
     */
    @POST("/v2/auth/code/send")
    suspend fun requestCode(@Body request: Map<String, String>): Response<CodeRequestResponse>

    /**
     * 인증 코드 확인
     */
    @POST("/v3/auth/code/verify")
    suspend fun verifyCode(@Body request: VerifyCodeRequest): Response<SigninResponse>

    /**
     * 비밀번호 재설정 요청
     */
    @POST("/v2/auth/reset-token/generate")
    suspend fun resetPassword(
        @Body request: Map<String, String>
    ): Response<Unit>

    /**
     * 이메일 주소로 로그인
     */
    @POST("/v3/auth/email/signin")
    suspend fun signinWithEmail(
        @Body request: SigninRequest
    ): Response<SigninResponse>

    /**
     * 소셜 로그인 요청
     */
    @POST("/v3/auth/{provider}")
    suspend fun socialSignin(
        @Path("provider") provider: String,
        @Body request: Map<String, String>,
    ): Response<SigninResponse>

    /**
     * 소셜 계정 이메일 확인
     */
    @POST("/v3/auth/social/confirm-email")
    suspend fun confirmEmail(
    ): Response<User>

    /**
     * 유저 비밀번호 등록
     */
    @POST("/v3/auth/password")
    suspend fun setPassword(
        @Body request: Map<String, String>
    ): Response<User>
}
