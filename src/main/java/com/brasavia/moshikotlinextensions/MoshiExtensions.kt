/*
 * Holds one shared Moshi instance, built with the Kotlin reflection adapter factory by default and
 * replaceable through init.
 */
package com.brasavia.moshikotlinextensions

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiExtensions{
    var moshi: Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()

    fun init(moshi: Moshi){
        this.moshi = moshi
    }
}
