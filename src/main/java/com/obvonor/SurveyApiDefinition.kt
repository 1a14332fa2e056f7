/*
 * Gives Koin a SurveyApi implementation generated by Retrofit over the "apiUrl" property, the
 * scope's Moshi and the "internalClient" client.
 */
package com.obvonor

import com.obvonor.repos.SurveyApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SurveyApiDefinition : Function2<Scope, DefinitionParameters, SurveyApi> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SurveyApi {
        // Retrofit requires the "apiUrl" value to end in a slash so that relative endpoint paths
        // resolve beneath it.
        return Retrofit.Builder()
                .baseUrl(scope.getProperty("apiUrl"))
                .addConverterFactory(MoshiConverterFactory.create(scope.get()))
                .client(scope.get(qualifier = named("internalClient")))
                .build()
                .create(SurveyApi::class.java)
    }
}
