/*
 * Supports sign-in and account setup. Top-level helpers map uppercase language codes to flag
 * drawables and display names. AuthenticationViewModel wraps AuthenticationService and
 * UserRepository calls in liveData blocks that emit Loading and then the result. On success, some
 * calls write to UserRepository first, storing the token or updated user. After a code request, a
 * CountDownTimer counts down to the returned expiry and publishes the remaining seconds through
 * codeTimer. The ViewModel cancels that timer when it is cleared.
 */
package com.obvonor.ui.auth

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import com.obvonor.MyApplication
import com.obvonor.R
import com.obvonor.widgets.toPx
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.obvonor.model.User
import com.obvonor.network.DataSuccess
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.ConfigRepository
import com.obvonor.repos.auth.AuthenticationService
import com.obvonor.repos.auth.SigninRequest
import com.obvonor.repos.auth.SigninResponse
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.BaseViewModel
import com.obvonor.ui.DEFAULT_TIMEOUT
import java.util.Date

private const val TAG = "AuthenticationViewModel"
const val ONE_SECOND = 1000L
const val TIMER_FINISHED = -1L

/**
 * The ten keys are uppercase, so any lookup must uppercase its code first, as the helpers below
 * do.
 */
val flags by lazy {
    mapOf(
        "AR" to R.drawable.flag_ar_res,
        "ZH" to R.drawable.flag_zh_res,
        "FR" to R.drawable.flag_fr_res,
        "JA" to R.drawable.flag_ja_res,
        "EN" to R.drawable.flag_en_res,
        "IT" to R.drawable.flag_it_res,
        "PT" to R.drawable.flag_pt_res,
        "ES" to R.drawable.flag_es_res,
        "DE" to R.drawable.flag_de_res,
        "RU" to R.drawable.flag_ru_res
    )
}

// Flag drawables are layered; the first layer is resized to 11 x 11.
fun flagsDrawableMap(context: Context) = flags.map {
    // This assumes each flag resource inflates as a LayerDrawable; otherwise the safe cast yields
    // null and the cast to Drawable throws. Sizes go through toPx.
    it.key to ((ContextCompat.getDrawable(context, it.value) as? LayerDrawable)?.also { layer ->
        layer.setLayerSize(0, 11.toPx, 11.toPx)
    } as Drawable)
}.toMap()

/**
 * The lookup uppercases the code, so "fr" finds "FR". A code that isn't a key, such as "nl",
 * throws IllegalStateException instead of returning a fallback. getSmallFlagDrawableId below does
 * the same lookup.
 */
fun Map<String, Int>.getFlagDrawableId(lang: String) = getOrElse(lang.toUpperCase()) { throw IllegalStateException("flag for ${lang} not found") }

fun Map<String, Int>.getSmallFlagDrawableId(lang: String) = getOrElse(lang.toUpperCase()) { throw IllegalStateException("flag for ${lang} not found") }

/**
 * An unknown code is returned exactly as given, so "nl" yields "nl", not "NL".
 */
fun Context.getLanguage(code: String) = when (code.toUpperCase()) {
    "AR" -> getString(R.string.common_labels_language_ar)
    "ZH" -> getString(R.string.common_labels_language_zh)
    "FR" -> getString(R.string.common_labels_language_fr)
    "JA" -> getString(R.string.common_labels_language_ja)
    "EN" -> getString(R.string.common_labels_language_en)
    "IT" -> getString(R.string.common_labels_language_it)
    "PT" -> getString(R.string.common_labels_language_pt)
    "ES" -> getString(R.string.common_labels_language_es)
    "DE" -> getString(R.string.common_labels_language_de)
    "RU" -> getString(R.string.common_labels_language_ru)
    else -> code
}

/**
 * This lists the same ten codes in the same order as flags. Names are read through MyApplication
 * on each call, so they follow the locale current at that moment.
 */
fun getLanguages() = listOf(
    Language(MyApplication.getString(R.string.common_labels_language_ar), "AR", R.drawable.flag_ar_res),
    Language(MyApplication.getString(R.string.common_labels_language_zh), "ZH", R.drawable.flag_zh_res),
    Language(MyApplication.getString(R.string.common_labels_language_fr), "FR", R.drawable.flag_fr_res),
    Language(MyApplication.getString(R.string.common_labels_language_ja), "JA", R.drawable.flag_ja_res),
    Language(MyApplication.getString(R.string.common_labels_language_en), "EN", R.drawable.flag_en_res),
    Language(MyApplication.getString(R.string.common_labels_language_it), "IT", R.drawable.flag_it_res),
    Language(MyApplication.getString(R.string.common_labels_language_pt), "PT", R.drawable.flag_pt_res),
    Language(MyApplication.getString(R.string.common_labels_language_es), "ES", R.drawable.flag_es_res),
    Language(MyApplication.getString(R.string.common_labels_language_de), "DE", R.drawable.flag_de_res),
    Language(MyApplication.getString(R.string.common_labels_language_ru), "RU", R.drawable.flag_ru_res)
)

@Deprecated(message = "build local ones")
class AuthenticationViewModel(
    private val authenticationService: AuthenticationService,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository
) : BaseViewModel() {

    var codeVerified = false
    val codeTimer = MutableLiveData<Long>()
    // The repository's user flow becomes LiveData, which collects only while observed.
    val user =
        userRepository.user.asLiveData()

    private var timer: CountDownTimer? = null

    // Publishes the remaining seconds until the code expires, then -1 when it has expired
    private fun setupCodeTimer(endDate: Date) {
        val start = Date()
        val milliseconds = endDate.time - start.time

        // Cancelling the previous timer means a second code request replaces the countdown rather
        // than running two timers that both write codeTimer.
        timer?.cancel()

        // The duration is computed once, from now until endDate. For an expiry 90,500 ms away, the
        // ticks publish 90, then lower values, and finally -1. A past endDate gives a non-positive
        // duration, which CountDownTimer finishes at once.
        timer = object : CountDownTimer(milliseconds, ONE_SECOND) {

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the partial second, so 4,999 ms left publishes 4.
                codeTimer.value = millisUntilFinished / ONE_SECOND
            }

            override fun onFinish() {
                codeTimer.value = TIMER_FINISHED
            }
        }.start()
    }

    fun signinWithEmail(request: SigninRequest): LiveData<Result<SigninResponse>> =
        liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            val result = authenticationService.signinWithEmail(request)

            // The token and user are saved before the result is emitted, so an observer reacting
            // to success already finds them in UserRepository.
            if (result is DataSuccess) {
                userRepository.accessToken = result.data.access_token
                userRepository.updateUser(result.data.user)
            }

            emit(result)
        }

    fun requestCode(email: String) = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
        emit(Loading)
        val result = authenticationService.requestCode(email)

        // The timer is started from inside the liveData block, which runs on the main dispatcher
        // by default. That lets the CountDownTimer callbacks call codeTimer.value directly.
        if (result is DataSuccess) setupCodeTimer(result.data.expiring_date)

        emit(result)
    }

    fun setPassword(password: String) = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
        emit(Loading)
        val result = authenticationService.setPassword(password)

        if (result is DataSuccess) userRepository.updateUser(result.data)

        emit(result)
    }

    fun setNameAndSurname(name: String, surname: String, birthdate: Date) =
        liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            val result = userRepository.setNameAndSurname(name, surname, birthdate)
            emit(result)
        }


    // The set is built on first access from the user's languages at that moment and is not
    // refreshed later. With no user, or null languages, it starts empty.
    val selectedLanguages: HashSet<String> by lazy {
        getUser()?.languages?.toHashSet() ?: hashSetOf()
    }

    fun setPrivacyPolicies(profiling: Boolean, marketing: Boolean) =
        liveData(timeoutInMs = DEFAULT_TIMEOUT) {
            emit(Loading)
            val result = userRepository.setPrivacyPolicies(profiling, marketing)
            emit(result)
        }

    fun resetPassword(email: String) = liveData(timeoutInMs = DEFAULT_TIMEOUT) {
        emit(Loading)
        val result = authenticationService.resetPassword(email)
        emit(result)
    }

    // The JVM name avoids a clash with the getter of the user property, which is also getUser().
    @JvmName("getUserValue")
    fun getUser(): User? = userRepository.user_

    override fun onCleared() {
        // Cancelling here stops tick callbacks from writing codeTimer after the ViewModel is gone.
        timer?.cancel()
        timer = null
        super.onCleared()
    }
}
