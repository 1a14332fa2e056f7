/*
 * Stores a JWT string and an on/off flag in encrypted SharedPreferences, with key names encrypted
 * by AES256-SIV and values by AES256-GCM under a keystore master key. One instance is kept in the
 * companion's shared property, which create must set before any use, or reading it throws.
 * Switching the flag off also clears the stored token.
 */
package com.obvonor.ui.home.profile.jwt

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.squareup.moshi.Moshi
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Keeps a JWT override and its active flag in encrypted shared preferences.
 */
class JWTChanger @Throws(IOException::class, GeneralSecurityException::class)
constructor(context: Context) {
    /**
     * Returns the alias of an AES-256-GCM master key, creating it in the Android keystore on first
     * use.
     */
    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create("obvonorPReferences",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    private val moshi = Moshi.Builder().build()

    fun setJwt(value: String?) {
        // apply writes in the background, and passing null removes the entry.
        sharedPreferences.edit().putString("jwt", value).apply()
    }

    fun getJwt(): String? {
        return sharedPreferences.getString("jwt", null)
    }

    fun setJwtActive(value: Boolean) {
        sharedPreferences.edit().putBoolean("jwtIsActive", value).apply()
        // A stored token exists only while the flag is on, so getJwt returns null after
        // deactivation.
        if (!value) {
            setJwt(null)
        }
    }

    fun isJwtActive(): Boolean {
        return sharedPreferences.getBoolean("jwtIsActive", false)
    }

    companion object {
        lateinit var shared: JWTChanger
            private set

        @Throws(IOException::class, GeneralSecurityException::class)
        fun create(context: Context) {
            shared = JWTChanger(context)
        }
    }
}
