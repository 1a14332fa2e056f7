/*
 * Checks the debug JWT override sheet reached from the profile. openSheet goes home as Luca, opens
 * the profile, clicks the JWT row in code and waits for the sheet by its tag. One test saves a
 * token with the switch on and expects JWTChanger to return it and report it active, with no
 * shared-preference value holding the plain text. The other saves with the switch off and expects
 * no token at all. DeviceKeyStore puts an in-memory AndroidKeyStore provider in place so the app's
 * key store lookups work under Robolectric.
 */
package com.obvonor.ui.home.profile.jwt

import android.app.Application
import android.content.Context
import android.widget.EditText
import android.widget.Switch
import com.obvonor.AppStart
import com.obvonor.HomeNavGraphDirections
import com.obvonor.R
import com.obvonor.ui.home.HomeActivity
import com.obvonor.ui.home.profile.ProfileBlock
import com.obvonor.ui.home.profile.ProfileFragment
import com.obvonor.ui.home.profile.ProfileItem
import com.obvonor.ui.home.profile.homeAsLuca
import com.obvonor.ui.home.profile.open
import com.obvonor.ui.home.profile.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.Security
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator

/** The profile's JWT item opens the override sheet, which keeps the token encrypted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JwtJobTest {
    @get:Rule val start = AppStart()

    /**
     * This runs for each test instance before the test body. Security.addProvider returns -1 and
     * adds nothing when a provider of the same name is already installed, so repeated instances do
     * not stack providers.
     */
    init { Security.addProvider(DeviceKeyStore()) }

    private fun openSheet(): JwtBottomSheet {
        val home: HomeActivity = start.homeAsLuca()
        val profile = start.open<ProfileFragment>(home, HomeNavGraphDirections.toMyProfile())
        // The row the profile lists for this item in debug builds.
        profile.elementClicked(ProfileBlock.GroupSection.WithoutCounter(ProfileItem.Jwt, R.string.menu_window_labels_jwt))
        // The cast yields null until the sheet has been added to the profile's parent fragment
        // manager under the tag JwtBottomSheet, and the wait ends on the first non-null result.
        return start.waitFor { profile.parentFragmentManager.findFragmentByTag("JwtBottomSheet") as? JwtBottomSheet }
    }

    @Test
    fun overrideIsSavedEncrypted() {
        val root = openSheet().requireView()
        root.findViewById<EditText>(R.id.ediText).setText("override.token.value")
        root.findViewById<Switch>(R.id.switchState).isChecked = true
        // Only the save is checked: the app restarts itself 500 ms later, so the looper is not run on.
        root.findViewById<android.view.View>(R.id.btn_next3).tap()
        assertEquals("override.token.value", JWTChanger.shared.getJwt())
        assertTrue(JWTChanger.shared.isJwtActive())
        val file = RuntimeEnvironment.getApplication().getSharedPreferences("obvonorPReferences", Context.MODE_PRIVATE)
        // Every value in that preferences file is turned into a string and searched, so the test
        // passes only if the token text appears under no key in plain form.
        assertFalse(file.all.values.any { it.toString().contains("override.token.value") })
    }

    @Test
    fun switchingOffErasesTheToken() {
        val root = openSheet().requireView()
        root.findViewById<EditText>(R.id.ediText).setText("override.token.value")
        root.findViewById<Switch>(R.id.switchState).isChecked = false
        root.findViewById<android.view.View>(R.id.btn_next3).tap()
        // With the switch off, the save drops the typed text instead of keeping it.
        assertNull(JWTChanger.shared.getJwt())
        assertFalse(JWTChanger.shared.isJwtActive())
    }
}

/** The device's key store as the app sees it: one AES key per alias, made on first use. */
private class DeviceKeyStore : Provider("AndroidKeyStore", 1.0, "device key store for tests") {
    /**
     * Binds the KeyStore.AndroidKeyStore service to Spi by its class name, so
     * KeyStore.getInstance("AndroidKeyStore") is served by this provider.
     */
    init { put("KeyStore.AndroidKeyStore", Spi::class.java.name) }

    class Spi : KeyStoreSpi() {
        /**
         * Any alias yields a key. A missing alias gets a fresh 256-bit AES key, which is then
         * kept, so later reads of the same alias return the same key and data encrypted under it
         * can be decrypted again.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key =
            keys.getOrPut(alias) { KeyGenerator.getInstance("AES").apply { init(256) }.generateKey() }
        /**
         * Every alias is reported present, in line with engineGetKey creating keys on demand; code
         * that checks for an alias before making a key therefore always takes the existing-key
         * path.
         */
        override fun engineContainsAlias(alias: String) = true
        override fun engineIsKeyEntry(alias: String) = true
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        /**
         * Loading and storing do nothing, because the keys live only in the shared map in memory.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * No certificates are kept; entries are secret keys only, and raw-byte and certificate
         * entries are refused below.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    /**
     * Kept in the companion so every Spi instance, and so every KeyStore obtained during the JVM's
     * life, sees the same keys, which also outlive a single test.
     */
    companion object { val keys = mutableMapOf<String, Key>() }
}
