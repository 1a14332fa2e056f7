/*
 * Builds the Retrofit client for UserApi. It uses the same apiUrl property, Moshi converter and
 * internalClient-named OkHttpClient as the authentication API, so both talk to one backend through
 * one HTTP stack.
 */
package com.obvonor

import com.obvonor.repos.user.UserApi
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object UserApiDefinition : Function2<Scope, DefinitionParameters, UserApi> {
    /**
     * Retrofit generates the UserApi implementation from the interface at create time. A new
     * Retrofit is built per invocation unless the binding is registered as a single.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): UserApi =
        Retrofit.Builder()
            .baseUrl(scope.getProperty("apiUrl"))
            .addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>()))
            .client(scope.get<OkHttpClient>(named("internalClient")))
            .build()
            .create(UserApi::class.java)
}
