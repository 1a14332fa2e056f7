/*
 * Gathers top-level helpers for the UI layer: keyboard and system-bar control, resource and color
 * lookups, RecyclerView spacing decorations, text and link handling, clipboard, snackbars,
 * settings and help-page navigation, typed Intent and Bundle extras, file-name lookup, JSON
 * mapping, logout restart, rating rounding and profile sharing. Apart from one private regex, the
 * functions keep no shared state, and each reads what it needs from its receiver Context,
 * Fragment, Activity or View. loadAndEmit wraps a suspend block in a LiveData that emits Loading
 * first and then the block's Result. Fragment helpers that call requireContext need the fragment
 * to be attached.
 */
package com.obvonor.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.obvonor.ObvonorError
import com.obvonor.R
import com.obvonor.model.HasCurrency
import com.obvonor.model.Line
import com.obvonor.network.BaseService
import com.obvonor.network.ErrorMessage
import com.obvonor.network.Loading
import com.obvonor.network.Result
import com.obvonor.repos.user.UserRepository
import com.obvonor.ui.home.home.event.eventDateFormat
import com.obvonor.ui.home.home.event.eventTimeFormat
import com.freshchat.consumer.sdk.FaqOptions
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.Serializable
import java.math.RoundingMode
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import retrofit2.Response

/**
 * Runs func only when the keyboard's Done action fires, but the listener returns true for every
 * action, so other IME actions are consumed without doing anything.
 */
fun EditText.onSubmit(func: () -> Unit) {
    setOnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> func()
        }

        true
    }
}

const val DEFAULT_TIMEOUT = 5_000L
const val TEXT_TIMEOUT_DELAY = 1_000L

/**
 * Builds a LiveData that stays in Loading until block returns and then emits block's Result;
 * timeoutInMs is how long the liveData builder keeps the block running after the last observer
 * leaves before cancelling it.
 */
fun <T> loadAndEmit(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = DEFAULT_TIMEOUT,
    block: suspend LiveDataScope<Result<T>>.() -> Result<T>
) = liveData(context, timeoutInMs) {
    // Loading goes out first so observers can show progress while block suspends.
    emit(Loading)
    emit(block())
}


fun Fragment.hideKeyboard() {
    // Uses the root view's window token, which is null when the fragment has no view yet.
    val token = view?.rootView?.windowToken
    val inputMethodManager =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(token, 0)
}

fun Fragment.showKeyboard() {
    val token = view?.rootView
    val inputMethodManager =
        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Toggles the soft input globally instead of targeting a view, so calling it while the
    // keyboard is already open hides it.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}

/**
 * Passes a null theme, so theme attributes referenced inside the drawable are not resolved.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int) =
    ResourcesCompat.getDrawable(resources, drawable, null)

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(context.getColorCompat(color))
}

/**
 * Trip lines show only the start date and start time, and dateEnd is ignored. Every other line
 * shows the start date followed by a start-to-end time range formatted through a string resource.
 */
fun Context.formatEventDate(dateStart: Date, dateEnd: Date, line: Line): String {
    return if (line == Line.trip)
        getString(
            R.string.event_window_labels_when,
            eventDateFormat.format(dateStart),
            eventTimeFormat.format(dateStart)
        )
    else
        "${eventDateFormat.format(dateStart)} ${
            getString(
                R.string.events_window_labels_from_to_time,
                eventTimeFormat.format(dateStart),
                eventTimeFormat.format(dateEnd)
            )
        }"
}

/**
 * Adds a transparent square of margin_small size on both axes, so items get spacing only and no
 * visible line.
 */
fun RecyclerView.addFlexBoxItemSeparator() {
    val itemDecoration = FlexboxItemDecoration(context).apply {
        val shapeDrawable = ShapeDrawable(RectShape()).apply {
            val dim = context.resources.getDimension(R.dimen.margin_small).toInt()
            intrinsicWidth = dim
            intrinsicHeight = dim
            paint.color = context.getColor(android.R.color.transparent)
        }
        setDrawable(shapeDrawable)
        setOrientation(FlexboxItemDecoration.BOTH)
    }
    addItemDecoration(itemDecoration)
}

/**
 * Draws a divider below each visible child except the last. indexesToExclude holds indexes among
 * the children currently on screen (getChildAt), not adapter positions.
 */
fun RecyclerView.addVerticalItemDecoration(
    indexesToExclude: IntArray = intArrayOf(),
    dim: Int = resources.getDimension(R.dimen.recycler_view_vertical_item_decoration_height)
        .toInt()
) {
    val itemDecoration = object : DividerItemDecoration(this@addVerticalItemDecoration.context, VERTICAL) {
        // Square drawable sized dim on both sides and tinted with the divider color. Only its
        // intrinsicHeight sets the divider thickness, because the width is stretched to the padded
        // parent width.
        val draw = ShapeDrawable(RectShape()).apply {
            intrinsicWidth = dim
            intrinsicHeight = dim
            paint.color = ContextCompat.getColor(
                this@addVerticalItemDecoration.context,
                R.color.recycler_view_vertical_divider
            )
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            // The upper bound is childCount - 1, so the last visible child gets no divider: with 4
            // children, lines are drawn under indexes 0, 1 and 2 only.
            for (i in 0 until parent.childCount - 1) {
                if (!indexesToExclude.contains(i)) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // Starts the divider just under the child's bottom margin and extends it down
                    // by the drawable height.
                    val top = child.bottom + params.bottomMargin
                    val bottom = top + draw.intrinsicHeight
                    draw.setBounds(left, top, right, bottom)
                    draw.draw(c)
                }
            }
        }
    }

    addItemDecoration(itemDecoration)
}

fun Activity.setupStatusBar() {
    // Masks uiMode down to its night bits and compares them to NIGHT_YES.
    val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    if (isNightMode) {
        window.decorView.apply {
            // In night mode the light-status-bar flag is cleared, so status bar icons are drawn
            // light on a dark bar.
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    } else {
        window.decorView.apply {
            // In day mode the flag is set, so the status bar icons turn dark.
            systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

/**
 * Text comes from hasCurrency's formatter. The color depends on the sign of amount: positive uses
 * tertiary, exactly zero uses text_bold and negative uses primary.
 */
fun TextView.setMoneyValuePre(hasCurrency: HasCurrency, amount: Float, isCents: Boolean = false) {
    text = hasCurrency.formatValuePre(amount, isCents)
    setTextColor(context.getColorCompat(
        when {
            amount > 0 -> R.color.tertiary
            amount == 0f -> R.color.text_bold
            else -> R.color.primary
        }
    ))
}

/**
 * Replaces each URLSpan in the current text with a ClickableSpan that passes the URL to onClicked
 * instead of opening it. When onClicked is null, links stay clickable but do nothing.
 */
fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val spannable = SpannableStringBuilder.valueOf(text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
    spans.forEach { urlSpan ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClicked?.invoke(urlSpan.url)
            }
        }
        // The new span is attached before the URLSpan is removed, because getSpanStart and
        // getSpanEnd return -1 once a span has been removed.
        spannable.setSpan(
            clickableSpan,
            spannable.getSpanStart(urlSpan),
            spannable.getSpanEnd(urlSpan),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.removeSpan(urlSpan)
    }
    text = spannable
    // Without LinkMovementMethod the TextView would not forward touches to the ClickableSpans.
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Parses the string resource as HTML in legacy mode, so tags in the resource become spans.
 */
fun Fragment.getStringFormatted(resId: Int): Spanned =
    HtmlCompat.fromHtml(getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Rasterizes the drawable into a size by size bitmap, so a non-square drawable gets stretched to a
 * square.
 */
fun Drawable.resizeTo(context: Context, size: Int): BitmapDrawable {
    return BitmapDrawable(context.resources, toBitmap(size, size))
}

/**
 * Formats the resource with params before HTML parsing, so markup inside params is parsed too.
 */
fun Fragment.getStringFormatted(resId: Int, vararg params: Any): Spanned =
    HtmlCompat.fromHtml(getString(resId, *params), HtmlCompat.FROM_HTML_MODE_LEGACY)

fun Fragment.copyToClipboard(
    toBeCopied: String,
    label: String = ""
) {
    // requireContext throws if the fragment is not attached.
    val clipBoard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipBoard.setPrimaryClip(ClipData.newPlainText(label, toBeCopied))
}

fun Activity.hideSystemUI(){
        // From Android R onward the insets controller hides both bars. Older versions fall back to
        // the legacy visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        } else {
            // IMMERSIVE keeps the bars hidden while the user interacts until they swipe from an
            // edge, and the LAYOUT flags keep content laid out as if the bars were absent, so it
            // does not jump.
            window.decorView.systemUiVisibility = (
                            // Hide the nav bar and status bar
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            )
        }
}

fun Activity.showSystemUI() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.insetsController?.show(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
    } else {
        // Keeps the layout flags while dropping the hide flags, so the bars reappear over content
        // that keeps its full-screen layout.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                )
    }
}

/**
 * Chooses the terms page by the default locale's language code, with separate branches for it and
 * es and a fallback for any other language.
 */
fun tOsUrl(): String {
    val systemlanguage: String = Locale.getDefault().language
    return when (systemlanguage) {
        "it" -> "https://blog.gatherings.example/condizioni-di-utilizzo/"
        "es" -> "https://blog.gatherings.example/condizioni-di-utilizzo/"
        else -> "https://blog.gatherings.example/condizioni-di-utilizzo/"
    }
}

fun tOsUrlHost(): String {
    val systemlanguage: String = Locale.getDefault().language
    return when (systemlanguage) {
        "it" -> "https://blog.gatherings.example/condizioni-di-utilizzo-per-lhost/"
        "es" -> "https://blog.gatherings.example/condizioni-di-utilizzo-per-lhost/"
        else -> "https://blog.gatherings.example/condizioni-di-utilizzo-per-lhost/"
    }
}

/**
 * Picks a help-center path for the default locale's language, falling back to the en path for any
 * language other than it or es.
 */
fun toHelp(): String {
    val systemlanguage: String = Locale.getDefault().language
    return when (systemlanguage) {
        "it" -> "https://help.gatherings.example/it/support/home"
        "es" -> "https://help.gatherings.example/es/support/home"
        else -> "https://help.gatherings.example/en/support/home"
    }
}

fun toHostHelp(): String {
    val systemlanguage: String = Locale.getDefault().language
    return when (systemlanguage) {
        "it" -> "https://help.gatherings.example/it/support/solutions/folders/101000423876"
        "es" -> "https://help.gatherings.example/es/support/solutions/folders/101000423876"
        else -> "https://help.gatherings.example/en/support/solutions/folders/101000423876"
    }
}

fun privacyUrl(): String {
    return "https://blog.gatherings.example/privacy-policy/"
}

fun mangopayKycGuidelinesUrl(): String {
    return "https://mangopay.com/docs/concepts/users/verification/id-best-practices"
}

/**
 * Registers a permission launcher whose callback runs one of the two actions.
 * registerForActivityResult has to be called before the fragment is created, so this belongs in
 * field initialization or onCreate.
 */
fun Fragment.createRequestPermissionLauncher(
    actionOnGranted: () -> Unit,
    actionOnDenied: () -> Unit,
) = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
    if (isGranted)
        actionOnGranted()
    else
        actionOnDenied()
}

fun Context.copyIntoClipboard(
    label: String,
    textCopied: String
) {
    val clipBoard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipBoard.setPrimaryClip(ClipData.newPlainText(label, textCopied))
}

fun Activity.showSnackbar(message: String, duration: Int = BaseTransientBottomBar.LENGTH_LONG){
    // Anchors the snackbar to the activity's content root view.
    Snackbar.make(findViewById(android.R.id.content), message, duration).show()
}

fun Activity.showSnackbar(message: String, actionText: String, onClick: () -> Unit, duration: Int = BaseTransientBottomBar.LENGTH_LONG){
    // The action callback runs onClick, and the snackbar is then dismissed.
    Snackbar.make(findViewById(android.R.id.content), message, duration).setAction(actionText){
        onClick()
    }.show()
}

fun Context.openLocationSystemSettings(){
    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
}


fun Context.openAppSystemSettings(){
    // The package scheme URI with this app's package name opens this app's detail page rather than
    // a generic list.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        val uri = Uri.fromParts("package", packageName, null)
        data = uri
    })
}

/**
 * API 33 and later use the type-checked getter. Older versions cast the untyped result with as?,
 * so a value of another type gives null instead of throwing.
 */
inline fun <reified T : Parcelable> Intent.getParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelableExtra(key, T::class.java)
    else
        getParcelableExtra(key) as? T


inline fun <reified T : Parcelable> Bundle.getParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getParcelable(key, T::class.java)
    else
        getParcelable(key) as? T

/**
 * When hostOnly is true, the FAQ list is filtered to articles tagged host; otherwise the tag list
 * is null. The FAQ screen hides every contact-us entry point.
 */
fun Context.openFaqs(hostOnly: Boolean){
    Freshchat.showFAQs(
        this, FaqOptions()
            .showFaqCategoriesAsGrid(false)
            .showContactUsOnAppBar(false)
            .showContactUsOnFaqScreens(false)
            .filterByTags(
                if(hostOnly) listOf("host") else null,
                getString(R.string.menu_window_labels_faq),
                FaqOptions.FilterType.ARTICLE
            )
    )
}

/**
 * Prefers the provider's DISPLAY_NAME for content URIs and falls back to the last path segment.
 * Example: a file URI with path /docs/a.pdf gives a.pdf, a path with no slash is returned whole,
 * and a null path gives null.
 */
fun getFileNameFromUri(context: Context, uri: Uri): String? {
    var fileName: String? = null
    if (uri.scheme == "content") {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            // An empty cursor or a missing DISPLAY_NAME column leaves fileName null, which
            // triggers the path fallback below.
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex >= 0) {
                    fileName = it.getString(columnIndex)
                }
            }
        }
    }

    if (fileName == null) {
        val segmentIndex = uri.path?.lastIndexOf('/')
        fileName = if (segmentIndex != null && segmentIndex != -1) {
            uri.path?.substring(segmentIndex + 1)
        } else {
            uri.path
        }
    }

    return fileName
}


/**
 * Turns the map into a JSON string with JSONObject and then reads it into T with a freshly built
 * Moshi adapter. Only JsonDataException is caught and mapped to null, so other parse failures
 * still propagate to the caller.
 */
inline fun <reified T> Map<String,Any?>.parseAsJson(): T? {
    val adapter = Moshi.Builder().build().adapter(T::class.java)
    return try {
        val json = JSONObject(this).toString()
        adapter.fromJson(json)
    } catch (e: JsonDataException) {
        e.printStackTrace()
        null
    }
}

/**
 * Clears the user and, 500 ms later, relaunches the app's launch activity as a fresh task and then
 * ends the process with exit code 0. The no-argument Handler binds to the calling thread's Looper,
 * so this has to be called from a thread that has one, such as the main thread.
 */
fun logout(userRepository: UserRepository, activity: Activity){
    userRepository.resetUser()
    Handler().postDelayed({
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { intent ->
            intent.component?.let {
                val mainIntent = Intent.makeRestartActivityTask(it)
                activity.startActivity(mainIntent)
                Runtime.getRuntime().exit(0)
            }
        }
    }, 500L)
}


/**
 * Lets data-binding layouts set app:tint on an ImageView as a color filter on the image.
 */
@BindingAdapter("app:tint")
fun ImageView.setImageTint(@ColorInt color: Int) {
    setColorFilter(color)
}


/**
 * A null Uri or a null path counts as false.
 */
fun Uri?.isPartnerUri(): Boolean = this?.path?.isPartnerUrl() ?: false

/**
 * Because matches needs the entire string to match, only a path exactly equal to
 * /auth/signup/partner passes: /x/auth/signup/partner is false.
 */
private val partnerLinkRegex = "\\/auth\\/signup\\/partner$".toRegex()
fun String?.isPartnerUrl(): Boolean = this?.matches(partnerLinkRegex) ?: false


/**
 * Rounds first and then prints one decimal in the default locale, so the decimal separator follows
 * the locale, for example 4.3 or 4,3.
 */
fun Float?.formatAsRatingScore(): String {
    return String.format(Locale.getDefault(), "%.1f", this.roundAsRatingScore())
}

fun Float?.roundAsRatingScore(): Float? =
    this?.let { it.roundAsRatingScore() }

/**
 * Kotlin converts the float through its decimal string before rounding half-even to one place, so
 * 4.25f gives 4.2 and 4.35f gives 4.4.
 */
fun Float.roundAsRatingScore(): Float {
    return toBigDecimal().setScale(1, RoundingMode.HALF_EVEN).toFloat()
}


// Utils for profile
fun shareProfile(context: Context, userId: String) {
    // Shares a link built from the Koin property frontendUrl plus the user's id as plain text,
    // through a chooser titled with the short share string.
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.putExtra(
        Intent.EXTRA_TEXT,
        "${KoinJavaComponent.getKoin().getProperty<String>("frontendUrl")}/users/comehomer/${userId}"
    )
    sharingIntent.type = "text/plain"
    context.startActivity(
        Intent.createChooser(
            sharingIntent,
            context.getString(R.string.event_window_buttons_share_short)
        )
    )
}

/**
 * Draws the view into a new ARGB_8888 bitmap at its current size. The view must already be laid
 * out, because a zero width or height makes createBitmap throw.
 */
fun takeScreenShotOfView(view: View): Bitmap {
    val bitmap = Bitmap.createBitmap(
        view.width,
        view.height,
        Bitmap.Config.ARGB_8888
    )
    val c = Canvas(bitmap)
    view.draw(c)
    return bitmap
}

fun getImgSize(): String {

    // Uses the whole display's width in pixels. For example, 1080 falls past 992 but within 1200
    // and returns l, while anything above 1200 returns xl.
    val widthInPixel = Resources.getSystem().displayMetrics.widthPixels
    return when {
        widthInPixel <= 640 -> "s"
        widthInPixel <= 992 -> "m"
        widthInPixel <=1200 -> "l"
        else -> "xl"
    }
}

/**
 * Each TextView gets its text and is shown only when that text is non-empty; null or empty text
 * makes it GONE.
 */
fun setTextOrHide(vararg pairsOfTvToText: Pair<TextView, String?>){
    pairsOfTvToText.forEach {
        it.first.visibility = if(!it.second.isNullOrEmpty()) View.VISIBLE else View.GONE
        it.first.text = it.second
    }
}

/**
 * Returns the status bar height in pixels. Before Android R it is read as the top of the visible
 * display frame, and from R onward it comes from the status-bar insets of the root window.
 */
fun getStatusBarHeight(window: Window): Int{
    var result = 0
    if (Build.VERSION.SDK_INT< Build.VERSION_CODES.R){
        val rectangle = Rect()
        val view = window.decorView
        view.getWindowVisibleDisplayFrame(rectangle)
        result = rectangle.top
    }else{
        result = window.decorView.rootWindowInsets.getInsets(WindowInsets.Type.statusBars()).top
    }
    return result
}

/**
 * Same version split as the typed Parcelable getters: the typed API on 33 and later, and an as?
 * cast before that, which yields null on a type mismatch.
 */
inline fun <reified T : Serializable> android.os.Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}

inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}

inline fun <reified T : Parcelable> android.os.Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key) as? T
}
