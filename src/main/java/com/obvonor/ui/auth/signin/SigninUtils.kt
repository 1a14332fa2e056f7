/*
 * Supports Google and Facebook sign-in from fragments. Both paths end by passing a token string to
 * the caller's callback. Google options and the Facebook callback manager are lazily created once
 * and shared by every caller. The Google path reads the result intent after the sign-in screen
 * returns. The Facebook path starts login and registers a callback when the view is clicked.
 */
package com.obvonor.ui.auth.signin

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

const val GOOGLE_SIGIN = 12

const val googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"

/**
 * Built on first access, it asks for profile, email and an ID token issued for the client id
 * above.
 */
val googleSignInOptions: GoogleSignInOptions by lazy {
  GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestProfile()
      .requestEmail()
      .requestIdToken(googleClientId)
      .build()
}

/**
 * The Facebook SDK delivers login results only after the host forwards activity results to this
 * manager.
 */
val fbCallbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

fun googleOnActivityResult(
  data: Intent?,
  tag: String = "Signin",
  onAccessTokenReceived: (accessToken: String) -> Unit
) {
  val task = GoogleSignIn.getSignedInAccountFromIntent(data)
  try {
    // getResult throws ApiException when sign-in failed, which moves control to the catch block.
    val account = task.getResult(ApiException::class.java)
    // A missing account or ID token ends the call silently, without invoking the callback.
    account?.idToken?.let { onAccessTokenReceived(it) }
  } catch (e: ApiException) {
    e.printStackTrace()
    Log.d(tag, e.localizedMessage)
    // User cancellation is only logged, and every other failure is also sent to Crashlytics.
    if (e.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
      Firebase.crashlytics.recordException(e)
    }
  }
}

fun Fragment.fbClickListener(
  tag: String = "Signin",
  onAccessTokenReceived: (accessToken: String) -> Unit
) =
    View.OnClickListener {
      // Login is launched before the callback is registered, and the shared manager receives the
      // result later.
      LoginManager.getInstance()
          .logInWithReadPermissions(this, listOf("public_profile", "email"))
      LoginManager.getInstance()
          .registerCallback(fbCallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
              onAccessTokenReceived(result.accessToken.token)
            }

            override fun onCancel() {
              Log.d(tag, "Facebook login cancelled")
            }

            // Errors and cancellations are only logged, so the caller's callback never fires for
            // them.
            override fun onError(error: FacebookException) {
              Log.w(tag, error.localizedMessage.toString())
            }
          })
    }
