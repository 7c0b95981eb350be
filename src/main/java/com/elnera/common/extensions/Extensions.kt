/*
 * Top-level extension and helper functions used across the app: view visibility and keyboard
 * control, null-to-default conversions, string cleanup and number parsing, toasts and dialogs, and
 * typed readers for Bundle and Intent extras. The functions keep no shared state and can be called
 * in any order. They call each other only in short chains: the dialog helpers build on
 * createAlertDialogBuilder, the error sheet takes its text and icon from errorContentForStatus and
 * errorIconForStatus, and formatCurrencyId relies on stripSeparators to hand it plain digits. Many
 * of the parsers catch failures and return a fallback such as 0, an empty string or null instead
 * of throwing.
 */
package com.elnera.common.extensions

import android.app.Activity
import android.content.res.Resources
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.text.HtmlCompat
import com.elnera.common.data.local.enums.TaskType
import com.google.android.gms.maps.GoogleMap
import com.newrelic.agent.android.NewRelic
import java.io.Serializable
import kotlin.math.roundToInt
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.elnera.common.R
import com.elnera.common.connection.model.LocationData
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.helper.DateHelper
import com.elnera.common.helper.withArguments
import com.elnera.common.helper.withResultListener
import com.elnera.common.ui.MessageDialog
import com.elnera.common.ui.MessageWithActionDialog
import com.elnera.ui.component.badge.FunDsBadge
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonObject

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.io.File
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Keeps or drops the whole sequence based only on its last character. "ab1" gives "" because '1'
 * is not in the default set, while "a1b" is returned unchanged. An empty input throws
 * NoSuchElementException from last(), which the catch turns into "".
 */
fun CharSequence.filterChars(allowedChars: String = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ .'"): CharSequence {
    return try {
        if (allowedChars.contains(this.last())) {
            this
        } else {
            ""
        }
    } catch (e: Exception) {
        ""
    }
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

private fun AutoCompleteTextView.handleDropDownFocus(
    view: View,
    hasFocus: Boolean
) {
    // A focused field shows its suggestion list and a field losing focus hides it. The list is
    // shown only when the context is itself an Activity that is not finishing, so a field whose
    // context is any other kind of Context never shows its list on focus.
    if (hasFocus) {
        val context = this.context
        if (context is Activity && !context.isFinishing) {
            this.showDropDown()
        }
    } else {
        this.dismissDropDown()
    }
}

/**
 * Replaces any focus listener the field already had.
 */
fun AutoCompleteTextView.setupDropdownOnFocus() = setOnFocusChangeListener { v, hasFocus ->
    handleDropDownFocus(v, hasFocus)
}

@Deprecated("Use util.DateUtils")
fun Date.formatDate(format: String): String {
    // Formats with the device's default locale.
    return try {
        val dateFormat = SimpleDateFormat(format)
        dateFormat.format(this)
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}

@Deprecated("No Longer Use")
fun Date.formatDateIso8601() = formatDate("yyyy-MM-dd'T'HH:mm:ssXXX")
fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
fun AppCompatActivity.showToastFromActivity(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToastFromFragment(message: String, isLongDuration: Boolean = false) {
    Toast.makeText(
        requireContext(),
        message,
        if (isLongDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()
}

/**
 * Each referenced id is looked up from the root of the whole view tree, so the first view with
 * that id anywhere in the tree gets the listener. Ids that are not found are skipped. Passing null
 * removes the listeners.
 */
fun Group.setClickListenerOnReferencedViews(listener: View.OnClickListener?) =
    referencedIds.forEach {
        rootView.findViewById<View>(it)?.setOnClickListener(listener)
    }

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    if (isVisible) {
        this.setVisible()
    } else {
        this.setGone()
    }
}

fun String?.isNotNullOrEmpty(): Boolean = !this.isNullOrEmpty()
fun <T> List<T>?.isNotNullOrEmptyList(): Boolean = !this.isNullOrEmpty()
fun Boolean?.isFalse() = this == false
fun Boolean?.isTrue() = this == true
fun Boolean?.isNullOrFalse() = this == null || !this
fun Int?.isNullOrZero() = this == null || this == 0
/**
 * An empty string does not match because + needs at least one digit. Only ASCII 0 to 9 count as
 * digits.
 */
fun String.isDigitsOnly(): Boolean {
    return this.matches(Regex("^[0-9]+$"))
}

fun String?.digitsOnlyOrEmpty(): String {
    return if (this != null && this.matches(Regex("[0-9]+"))) {
        this
    } else {
        ""
    }
}

/**
 * The lookahead matches wherever any digit follows, so this is true exactly when the string has at
 * least one ASCII digit.
 */
fun String.containsDigit(): Boolean =
    this.contains("(?=.*[0-9])".toRegex())

fun Int.isNonZero() = this != 0
fun Long.isNonZeroLong() = this != 0L
/**
 * Capitalises only the first letter of each word and leaves the rest as they are, so "IN_PROGRESS"
 * stays "IN PROGRESS". toTitleCase lowercases the rest of each word first.
 */
fun String.underscoreToTitleCase(): String =
    this.split("_").joinToString(" ") { word ->
        word.capitalizeFirstLetter()
    }

fun JSONArray?.isNullOrEmptyJsonArray(): Boolean = this == null || this.length() == 0

fun JsonObject?.orEmptyJsonObject(): JsonObject = this ?: JsonObject()

/**
 * If the indices are out of range or reversed, falls back to the first takeIfError elements. For a
 * list of 5, safeSubList(2, 10) throws inside subList and returns the first 3 elements.
 */
fun <T> List<T>.safeSubList(
    startIndex: Int,
    endIndex: Int,
    takeIfError: Int = 3,
): List<T> =
    try {
        subList(startIndex, endIndex)
    } catch (e: Exception) {
        take(takeIfError)
    }

private fun String.capitalizeFirstLetter(): String = when {
    this.isNotEmpty() -> {
        // Locale.ROOT keeps the result independent of the device language, such as the Turkish
        // dotted i.
        this.replaceFirstChar {
            it.uppercase(Locale.ROOT)
        }
    }

    else -> ""
}

/**
 * Whitespace is removed first. A leading 0 is replaced by 62, so "0812 345" becomes "62812345". A
 * leading + is dropped, so "+62 812" becomes "62812". Any other text is returned without its
 * spaces.
 */
fun String.normalizePhoneNumber(): String {
    var cleanNumber = this.removeWhitespace()

    if (cleanNumber.startsWith("0")) {
        cleanNumber = cleanNumber.substring(1)
        cleanNumber = "62$cleanNumber"
    } else if (cleanNumber.startsWith("+")) {
        cleanNumber = cleanNumber.substring(1)
    }

    return cleanNumber
}

fun String.removeWhitespace(): String {
    return this.replace("\\s".toRegex(), "")
}

fun Double.toIntIfWhole(): Number {
    // A whole value comes back as an Int and any other as the Double. 3.0 gives 3 and 3.5 gives
    // 3.5.
    return if (this.rem(1) == 0.0) this.toInt() else this
}

fun Double?.toIntOrDefault(default: Int): Int =
    this?.toInt()?.takeIf { it > 0 } ?: default

/**
 * position must be between 0 and length, otherwise substring throws. "abcd".insertAt(2, "X") gives
 * "abXcd".
 */
fun String.insertAt(position: Int, str: String): String {
    val before = this.substring(0, position)
    val after = this.substring(position, this.length)
    return before + str + after
}

fun Int.intToStringOrNull(): String? = if (this > 0) toString() else null
fun String?.valueOrDefault(value: String): String {
    // Besides null and blank text, the words "null" and "nul" in any case also count as missing
    // and are replaced by value.
    return if (this.isNullOrBlank() ||
        this.equals("nul", ignoreCase = true) ||
        this.equals("null", ignoreCase = true)
    ) {
        value
    } else {
        this
    }
}

/**
 * A missing date, judged by valueOrDefault, is replaced by the result of
 * DateHelper.formatTodayAt().
 */
fun getDateOrToday(date: String?): String = date.valueOrDefault(DateHelper.formatTodayAt())

fun String.trimmed(): String = this.trim()

fun Double?.toDoubleOrZero(): Double {
    return this ?: 0.0
}

fun Float?.toFloatOrZero(): Float {
    return this ?: 0.0f
}

fun Int?.toIntOrZero(): Int {
    return this ?: 0
}

fun Long?.toLongOrZero(): Long {
    return this ?: 0L
}

fun Boolean?.toBooleanOrTrue(): Boolean {
    return this ?: true
}

fun Boolean?.toBooleanOrFalse(): Boolean {
    return this ?: false
}

fun LocationData?.orEmptyLocation(): LocationData {
    return this ?: LocationData(0.0, 0.0)
}

fun TaskStatus?.orPendingStatus(): TaskStatus {
    return this ?: TaskStatus.PENDING
}

/**
 * Builds the badge, adds it as a child of the chip group, and then makes the group itself visible
 * in case it was hidden.
 */
fun ChipGroup.addBadge(context: Context) {
    val badge = FunDsBadge(context)
    badge.setVisible()
    badge.setBadgeText(R.string.u)
    badge.applyType(FunDsBadge.Companion.FunDsBadgeType.DEFAULT, false)
    badge.setBadgeTextColor(ContextCompat.getColor(context, R.color.d))
    badge.setBadgeIcons(R.drawable.d0)
    addView(badge)
    setVisible()
}

/**
 * Judges only by the transport type of the active network. Wi-Fi, cellular and Ethernet count as
 * available. No active network, missing capabilities or any other transport, such as VPN-only or
 * Bluetooth, gives false.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: Network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        else -> false
    }
}

fun CardView.setCardClickAction(
    context: Context,
    activity: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    onClick: (() -> Unit)? = null,
    onBrowse: (() -> Unit)? = null,
    onStore: (() -> Unit)? = null
) = setOnClickListener {
    // onClick runs before any launch attempt. onBrowse runs just before startActivity, so it runs
    // even when the launch then fails.
    onClick?.invoke()
    val url: String = context.getString(R.string.A)

    val intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url),
        )
    intent.addCategory(Intent.CATEGORY_BROWSABLE)
    // FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes startActivity throw ActivityNotFoundException when
    // only a browser could open the URL. That sends control to the catch path below.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER

    try {
        onBrowse?.invoke()
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The fallback asks the user first. Only the positive button builds the second intent,
        // runs onStore and starts it.
        this.showMessageWithActionDialog(
            fragmentManager = activity,
            lifecycleOwner = lifecycleOwner,
            messageText = context.getString(R.string.R),
            title = context.getString(R.string.G),
            negativeText = context.getString(R.string.l).uppercase(),
            positiveText = context.getString(R.string.S).uppercase()
        ) {
            val openStoreIntent =
                Intent(Intent.ACTION_VIEW)
            // The URI comes from the j0 format string filled with the string resource a.
            openStoreIntent.data =
                Uri.parse(context.getString(R.string.j0, context.getString(R.string.a)))
            openStoreIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            onStore?.invoke()
            context.startActivity(openStoreIntent)
        }
    }
}

fun CardView.showMessageWithActionDialog(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    messageText: String,
    title: String?,
    negativeText: String?,
    positiveText: String?,
    onPositiveButtonClicked: () -> Unit
) {
    // The factory's first pair component is ignored. The dialog receives title, message and button
    // labels as string arguments under fixed keys.
    val (_, dialog) = MessageWithActionDialog.Factory
        .newInstance("KEY_MESSAGE_WITH_ACTION_DIALOG")
        .withArguments {
            putString("KEY_TEXT_TITLE", title)
            putString("KEY_TEXT_MESSAGE", messageText)
            putString("KEY_TEXT_BTN_NEGATIVE", negativeText)
            putString("KEY_TEXT_BTN_POSITIVE", positiveText)
        }
        .withResultListener(lifecycleOwner) { _, bundle ->
            if (bundle.getString("KEY_ACTION") == "KEY_ACTION_POSITIVE") {
                onPositiveButtonClicked()
            }
        }
    dialog.show(fragmentManager, "TAG_MESSAGE_WITH_ACTION_DIALOG")
}

/**
 * Uses childFragmentManager and viewLifecycleOwner. viewLifecycleOwner throws
 * IllegalStateException if this is called while the fragment has no view, so call it only between
 * onCreateView and onDestroyView.
 */
fun Fragment.showMessageWithActionDialogInFragment(
    messageText: String,
    title: String?,
    negativeText: String?,
    positiveText: String?,
    onPositiveButtonClicked: () -> Unit
) = showMessageWithActionDialogInternal(
    fragmentManager = childFragmentManager,
    lifecycleOwner = this.viewLifecycleOwner,
    message = messageText,
    title = title,
    negativeText = negativeText,
    positiveText = positiveText,
    onPositiveButtonClicked = onPositiveButtonClicked
)

fun Fragment.showMessageDialog(
    messageText: String,
    title: String? = null,
    positiveText: String? = null,
    onButtonClicked: () -> Unit = {} // ✅ default empty lambda
) {
    // Unlike showMessageWithActionDialogInFragment, the result listener is bound to the fragment's
    // own lifecycle rather than its view lifecycle.
    val (_, dialog) = MessageDialog.Factory
        .newInstance("KEY_MESSAGE_DIALOG")
        .withArguments {
            putString("KEY_TEXT_TITLE", title)
            putString("KEY_TEXT_MESSAGE", messageText)
            putString("KEY_TEXT_BTN_BACK", positiveText)
        }
        .withResultListener(this) { _, bundle ->
            when (bundle.getString("KEY_ACTION")) {
                "KEY_ACTION_BUTTON" -> onButtonClicked()
            }
        }
    dialog.show(childFragmentManager, "TAG_MESSAGE_DIALOG")
}


private fun showMessageWithActionDialogInternal(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    message: String,
    title: String?,
    negativeText: String?,
    positiveText: String?,
    onPositiveButtonClicked: () -> Unit
) {
    val (_, dialog) = MessageWithActionDialog.Factory
        .newInstance("KEY_MESSAGE_WITH_ACTION_DIALOG")
        .withArguments {
            putString("KEY_TEXT_TITLE", title)
            putString("KEY_TEXT_MESSAGE", message)
            putString("KEY_TEXT_BTN_NEGATIVE", negativeText)
            putString("KEY_TEXT_BTN_POSITIVE", positiveText)
        }
        .withResultListener(lifecycleOwner) { _, bundle ->
            when (bundle.getString("KEY_ACTION")) {
                "KEY_ACTION_POSITIVE" -> onPositiveButtonClicked()
            }
        }
    dialog.show(fragmentManager, "TAG_MESSAGE_WITH_ACTION_DIALOG")
}

fun Activity.hideKeyboard() {
    val imm: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // When nothing has focus, a fresh View stands in so there is still a view whose window token
    // can be passed.
    val currentFocus = this.currentFocus ?: View(this)
    imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
}

fun Activity.clearFocusAndHideKeyboard() {
    val imm: InputMethodManager =
        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    val currentFocus = this.currentFocus ?: View(this)
    // Acts only when an EditText holds focus. Focus is cleared before the keyboard is hidden, and
    // any other focused view is left alone.
    if (currentFocus is EditText) {
        currentFocus.clearFocus()
        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }
}

/**
 * Returns the same object typed as read-only. It is not a copy, so updates through the mutable
 * reference are still seen by observers.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

fun <T> LifecycleOwner.observeLiveData(liveData: LiveData<T>, observer: Observer<T>) {
    liveData.observe(this, observer)
}

fun String.underscoreToSpace(): String = this.replace("_", " ")

fun String.toTitleCase(): String =
    this.split(" ").joinToString(" ") { word ->
        word.toCapitalizedWordsLower()
    }

/**
 * Each title, message, button and layout is set only when its argument is non-null. The builder is
 * returned unshown, so the caller must call show(). A null cancelable counts as true.
 */
fun Context.createAlertDialogBuilder(
    title: String? = null,
    message: String? = null,
    positiveBtnText: String? = null,
    onPositiveClicked: (() -> Unit)? = null,
    negativeBtnText: String? = null,
    onNegativeClicked: (() -> Unit)? = null,
    cancelable: Boolean? = true,
    onDismissed: (() -> Unit)? = null,
    customLayout: Int? = null,
    onViewStub: ((View) -> Unit)? = null
): AlertDialog.Builder {
    val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this)
    title?.let { dialogBuilder.setTitle(it) }
    message?.let { dialogBuilder.setMessage(it) }

    positiveBtnText?.let {
        // AlertDialog dismisses itself after a standard button click, so onDismissed also runs
        // after onPositiveClicked or onNegativeClicked.
        dialogBuilder.setPositiveButton(it) { dialogInterface: DialogInterface, _: Int ->
            onPositiveClicked?.invoke()
        }
    }

    negativeBtnText?.let {
        dialogBuilder.setNegativeButton(it) { dialogInterface: DialogInterface, _: Int ->
            onNegativeClicked?.invoke()
        }
    }

    dialogBuilder.setCancelable(cancelable ?: true)
    dialogBuilder.setOnDismissListener { dialogInterface: DialogInterface ->
        onDismissed?.invoke()
    }

    customLayout?.let {
        // Inflated without a parent and passed to onViewStub before the builder is returned, so
        // the caller can bind the custom views before the dialog is shown.
        val view =
            LayoutInflater.from(this).inflate(it, null)
        dialogBuilder.setView(view)
        onViewStub?.invoke(view)
    }

    return dialogBuilder
}

/**
 * Splits the text at indices 4 and 8 and joins the three parts with dashes. Text shorter than 8
 * characters makes substring throw, and the catch returns it unchanged.
 */
fun String.formatDateDashed(): String {
    return try {
        val year = this.substring(0, 4)
        val month = this.substring(4, 8)
        val days = this.substring(8)
        "$year-$month-$days"
    } catch (e: Exception) {
        this
    }
}

fun String?.isDateAfter(dateB: String?): Boolean {
    return try {
        // Null or blank text is never after anything. A missing dateB is replaced through
        // getDateOrToday. A parse failure on either side gives false.
        if (isNullOrBlank()) return false
        val offsetA = OffsetDateTime.parse(this)
        val offsetB = OffsetDateTime.parse(getDateOrToday(dateB))
        offsetA.isAfter(offsetB)
    } catch (e: Exception) {
        false
    }
}

fun String?.formatCurrencyId(): String {
    // stripSeparators always returns the digits of a Long or "0", so toLongOrNull below does not
    // get non-numeric text from it.
    val cleanCurrency = stripSeparators(this)
    if (cleanCurrency == "0") {
        return "0"
    }

    val value = cleanCurrency.toLongOrNull()
    // The Indonesian locale groups thousands with dots, so "1500000" becomes "1.500.000".
    return NumberFormat
        .getNumberInstance(Locale("in", "ID"))
        .format(value)
}

fun String.parseNumberPair(): Pair<Int, Int> {
    // Finds each number, with an optional decimal part, and truncates it to Int. "3.7 - 5" gives
    // the pair (3, 5).
    val numbers = Regex("\\d+(\\.\\d+)?")
        .findAll(this)
        .map { it.value.toDouble().toInt() }
        .toList()
    return when (numbers.size) {
        2 -> Pair(numbers.first(), numbers.last())
        // With a single number, trailing text puts it second: "10 km" gives (0, 10), while "10"
        // gives (10, 0). No numbers, or more than two, give (0, 0).
        1 ->
            return if (!this.last().isDigit()) {
                Pair(0, numbers.first())
            } else {
                Pair(numbers.first(), 0)
            }

        else -> Pair(0, 0)
    }
}

/**
 * Dots and commas are removed before parsing, so "1.234,56" gives "123456". Text that is empty
 * after stripping, not numeric, or beyond the Long range gives "0".
 */
fun stripSeparators(text: String?): String = text
    ?.replace(".", "")
    ?.replace(",", "")
    ?.let { if (it.isNotNullOrEmpty()) it else "0" }
    ?.toLongOrNull()?.toString() ?: "0"

fun Context.buildAppSettingsIntent(): Intent =
    Intent().apply {
        // This action string opens the system app-details screen. The package URI selects this
        // app's own page.
        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        data = Uri.fromParts("package", packageName, null)
    }

fun Int.percentage(denominator: Int): Int {
    // A zero denominator counts as fully complete. Otherwise the result is truncated:
    // 1.percentage(3) is 33 and 3.percentage(4) is 75.
    if (denominator == 0) return 100
    return (toFloat() / denominator.toFloat() * 100).toInt()
}

fun TextView.makeLinks(
    vararg links: Pair<String, View.OnClickListener>,
    isUnderlineText: Boolean = false,
    context: Context,
    typefaceLink: Typeface = Typeface.DEFAULT_BOLD
) {
    // Spans are built on a copy of the current text. Link texts that are not found are skipped. A
    // miss leaves the search index at -1, so the next link is searched from the start of the text
    // again.
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = ContextCompat.getColor(context, R.color.G)
                textPaint.typeface = typefaceLink
                textPaint.isUnderlineText = isUnderlineText
            }

            override fun onClick(view: View) {
                // Moving the selection to 0 clears the highlight that LinkMovementMethod leaves on
                // the clicked span, and invalidate redraws the view without it.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Search from just after the previous match so repeated link texts map to successive occurrences
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink >= 0) {
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                link.first.length + startIndexOfLink,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun Spinner.setOnItemSelectedAction(action: (AdapterView<*>?, View?, Int, Long) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            action(parent, view, position, id)
        }

        // A cleared selection is ignored, so action runs only for actual selections.
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
}

/**
 * &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and is not decoded twice into "<".
 */
fun String.unescapeHtml(): String =
    this.replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&amp;", "&")

private fun String.toCapitalizedWordsLower(): String = when {
    this.isNotEmpty() -> {
        // The whole word is lowercased before its first letter is raised, so "IN" becomes "In".
        val lowerCase =
            this.lowercase()
        lowerCase.replaceFirstChar {
            it.uppercase(Locale.ROOT)
        }
    }

    else -> ""
}

fun String?.getStatusColor(): Int {
    return when (this) {
        "PAR", "MENINGGAL" -> R.color.o
        "TR1", "TR2", "TR", "TANPA ANGSURAN", "TANPA-ANGSURAN" -> R.color.q
        else -> R.color.i
    }
}

fun Application.getMediaDirPath(): String {
    // Uses the first external media directory and a subfolder named by a string resource, which is
    // created if it is missing. Returns "" when the device reports no media directory.
    val cacheDir = externalMediaDirs.firstOrNull()?.let { mediaDir ->
        File(mediaDir, resources.getString(R.string.b)).apply {
            if (!exists()) mkdirs()
        }
    }

    return cacheDir?.absolutePath ?: ""
}

fun <T> ActivityResultLauncher<T>.launchSafely(input: T) {
    try {
        // launch throws ActivityNotFoundException when no app can handle the request. Such
        // failures are only logged at debug level.
        launch(input)
    } catch (e: Exception) {
        Timber.d(e)
    }
}

fun Context.vibrate2(milisecond: Long = 50L) {
    // From API 31 the vibrator is reached through VibratorManager, and before that directly as the
    // Vibrator service. If neither is available, nothing happens.
    val vibrationService = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        getSystemService(VibratorManager::class.java)?.defaultVibrator
    } else {
        getSystemService(Vibrator::class.java)
    }
    vibrationService?.vibrate(
        VibrationEffect.createOneShot(milisecond, VibrationEffect.DEFAULT_AMPLITUDE)
    )
}

/**
 * API 33 and later need the PackageInfoFlags overload. Older releases use the deprecated int-flag
 * call. A null package manager or version name gives "".
 */
fun Application.getAppVersionName(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    packageManager?.getPackageInfo(
        packageName,
        PackageManager.PackageInfoFlags.of(0L)
    )?.versionName.orEmpty()
} else {
    @Suppress("DEPRECATION")
    packageManager?.getPackageInfo(packageName, 0)?.versionName.orEmpty()
}

fun String.parseIntWithLimit(
    context: Context
): Int {
    // Non-numeric text, and numbers outside the Long range, return 0 at once without a toast.
    val value = this.toLongOrNull() ?: return 0

    // Kalau masih cukup → langsung pakai
    if (value <= Int.MAX_VALUE) {
        return value.toInt()
    }

    // The toast is shown only once per call, before the trimming loop.
    context.showToast("Nilai terlalu besar, angka terakhir dihapus")

    var newText = this

    // Drops trailing digits one at a time until the value fits. "3000000000" is above 2147483647,
    // so one digit is dropped, giving 300000000.
    while (newText.isNotEmpty()) {
        newText = newText.dropLast(1)

        val trimmed = newText.toLongOrNull()

        if (trimmed != null && trimmed <= Int.MAX_VALUE) {
            return trimmed.toInt()
        }
    }

    return 0
}

/**
 * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from spreading to text appended later.
 */
fun SpannableStringBuilder.appendSpan(text: CharSequence, span: Any): SpannableStringBuilder =
    append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/** The size in megabytes with two decimals, e.g. 1572864 gives "1.50". */
fun Int.bytesToMegabytes(): String = String.format(Locale.US, "%.2f", this / (1024.0 * 1024.0))

fun Context.dimenToPixelSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/**
 * Rounds to the nearest pixel: 16 dp at density 2.625 gives 42.
 */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()

/** Converts with the system display density, for code without a context at hand. */
fun Int.dpToPxSystem(): Int = (this * Resources.getSystem().displayMetrics.density).roundToInt()

/** Title and, where one applies, description of the error sheet for an HTTP-style status code. */
data class ErrorStatusContent(@StringRes val titleResId: Int, @StringRes val descriptionResId: Int?)

fun Int.errorContentForStatus(): ErrorStatusContent = when (this) {
    // 0 and 408 share the connection texts, and any 5xx status gets the server texts. Every other
    // code gets only the general title with a null description, so showErrorBottomSheet shows the
    // caller's message instead.
    0, 408 -> ErrorStatusContent(R.string.error_connection_title, R.string.error_connection_description)
    in 500..599 -> ErrorStatusContent(R.string.error_server_title, R.string.error_server_description)
    else -> ErrorStatusContent(R.string.error_general_title, null)
}

@DrawableRes
fun Int.errorIconForStatus(): Int = when (this) {
    // Only 0 and 408 get the connection icon. Every other code, including 4xx, gets the server
    // icon.
    0, 408 -> R.drawable.ic_error_connection
    else -> R.drawable.ic_error_server
}

/** The nearest CoordinatorLayout above this view, else the window's content frame. */
fun View.findParentContainer(): ViewGroup? {
    // Walks up from this view itself, so a CoordinatorLayout receiver returns itself. Each
    // ViewGroup passed overwrites fallback, so with neither match the result is the highest
    // ViewGroup reached. It is null if there is none.
    var current: View? = this
    var fallback: ViewGroup? = null
    while (current != null) {
        if (current is CoordinatorLayout) return current
        if (current is FrameLayout && current.id == android.R.id.content) return current
        if (current is ViewGroup) fallback = current
        current = current.parent as? View
    }
    return fallback
}

fun Location.formatLocation(): String = "$latitude, $longitude"

inline fun <reified T : Parcelable> Bundle.getParcelableOrNull(key: String): T? =
    try {
        // BundleCompat picks the typed API on newer releases and the older call elsewhere. Any
        // exception while reading is logged and turned into null.
        BundleCompat.getParcelable(this, key, T::class.java)
    } catch (e: Exception) {
        Timber.e(e, "Got exception at Bundle.getParcelableOrNull")
        null
    }

inline fun <reified T : Parcelable> Intent.getParcelableOrNull(key: String): T? =
    try {
        // Same as the Bundle version, reading an Intent extra through IntentCompat.
        IntentCompat.getParcelableExtra(this, key, T::class.java)
    } catch (e: Exception) {
        Timber.e(e, "Got exception at Intent.getParcelableOrNull")
        null
    }

inline fun <reified T : Parcelable> Bundle.getParcelableArrayListOrNull(key: String): ArrayList<T>? =
    try {
        // A missing key or a failed read gives null, not an empty list.
        BundleCompat.getParcelableArrayList(this, key, T::class.java)
    } catch (e: Exception) {
        Timber.e(e, "Got exception at Bundle.getParcelableArrayListOrNull")
        null
    }

inline fun <reified T : Parcelable> Intent.getParcelableArrayListOrNull(key: String): ArrayList<T>? =
    try {
        // Same as the Bundle list reader, reading an Intent extra.
        IntentCompat.getParcelableArrayListExtra(this, key, T::class.java)
    } catch (e: Exception) {
        Timber.e(e, "Got exception at Intent.getParcelableArrayListOrNull")
        null
    }

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Bundle.getSerializableOrNull(key: String): T? =
    try {
        // T is reified, so a value of another type gives null instead of a ClassCastException
        // later.
        getSerializable(key) as? T
    } catch (e: Exception) {
        Timber.e(e, "Got exception at Bundle.getSerializableOrNull")
        null
    }

@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.getSerializableOrNull(key: String): T? =
    try {
        // Same safe cast as the Bundle version, applied to the Intent extra.
        getSerializableExtra(key) as? T
    } catch (e: Exception) {
        Timber.e(e, "Got exception at Intent.getSerializableOrNull")
        null
    }

/** A Firestore document id: not blank and without a path separator. */
fun String?.isValidDocumentId(): Boolean = !isNullOrBlank() && !contains('/')

/** Logs the coordinate under the centre of the screen. */
fun GoogleMap.logMapCenter(resources: Resources) {
    val metrics = resources.displayMetrics
    // Uses the display size, not the map view's size, so the point is the map's centre only when
    // the map fills the screen.
    val center = projection.fromScreenLocation(Point(metrics.widthPixels / 2, metrics.heightPixels / 2))
    Timber.d("map center ${center.latitude}, ${center.longitude}")
}

/** Narrows to Int, clamping values beyond Int's range to its bounds. */
fun Long.longToInt(): Int = coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()

/**
 * Blank text counts as empty here too, so "  " gives "-".
 */
fun String?.nonEmptyOrDash(): String = if (isNullOrBlank()) "-" else this

/**
 * These four aliases share the null-to-zero behaviour of the toXOrZero functions above.
 */
fun Int?.orZero(): Int = toIntOrZero()
fun Long?.orZero(): Long = toLongOrZero()
fun Double?.orZero(): Double = toDoubleOrZero()
fun Float?.orZero(): Float = toFloatOrZero()

/** Trims and drops every character other than letters, digits, spaces, dots, dashes and quotes. */
fun String.sanitize(): String = trim().replace(Regex("[^\\p{L}\\p{N} .'-]"), "")

fun TextView.setHtmlText(html: String) {
    // The legacy mode separates block elements such as paragraphs with blank lines.
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Tells the user a mocked location was found and offers the location settings, where the real
 * location source can be turned back on.
 */
fun Activity.showMockLocationWarning() {
    // A finishing activity gets no dialog, since its window may already be going away.
    if (isFinishing) return
    // The dialog cannot be cancelled and has only the settings button. runCatching absorbs the
    // failure if no activity handles the location-settings intent.
    createAlertDialogBuilder(
        title = getString(R.string.mock_location_title),
        message = getString(R.string.mock_location_message),
        positiveBtnText = getString(R.string.mock_location_settings),
        onPositiveClicked = {
            runCatching { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        },
        cancelable = false,
    ).show()
}

/** Error sheet for an HTTP-style [code]: its title, the message, and a retry action. */
fun Fragment.showErrorBottomSheet(errorMessage: String, code: Int, onRetry: () -> Unit = {}) {
    // Returns quietly when the fragment is not attached. The text and icon come from the status
    // code, and the caller's message is used only when the code has no description.
    val context = context ?: return
    val content = code.errorContentForStatus()
    context.createAlertDialogBuilder(
        title = getString(content.titleResId),
        message = content.descriptionResId?.let { getString(it) } ?: errorMessage,
        positiveBtnText = getString(R.string.retry),
        onPositiveClicked = onRetry,
        negativeBtnText = getString(R.string.close),
    ).setIcon(code.errorIconForStatus()).show()
}

fun Fragment.showErrorDialog(message: String? = null, title: String? = null, positiveClicked: () -> Unit = {}) {
    // Returns quietly when detached. Null title or message is left out of the dialog, and the OK
    // button is always present.
    val context = context ?: return
    context.createAlertDialogBuilder(
        title = title,
        message = message,
        positiveBtnText = getString(R.string.ok),
        onPositiveClicked = positiveClicked,
    ).show()
}

/**
 * Blank, null or "null" text is replaced by the fixed default message through valueOrDefault.
 */
fun String?.toErrorMessage(): String = valueOrDefault("Terjadi kesalahan, silakan coba beberapa saat lagi")

/**
 * Truncates toward zero, so 2.9 gives 2. Null gives 0.
 */
fun Number?.toIntValue(): Int = this?.toInt() ?: 0

/**
 * A null LocationData gives a Location at 0.0, 0.0. The provider name is only a label set on the
 * object.
 */
fun LocationData?.toLocation(): Location = Location(LocationManager.GPS_PROVIDER).apply {
    latitude = this@toLocation?.latitude ?: 0.0
    longitude = this@toLocation?.longitude ?: 0.0
}

/**
 * Percent-encodes everything outside the unreserved set, so spaces become %20.
 */
fun String.toMapQuery(): String = Uri.encode(this)

/** A number in the text, or 0 when there is none. */
fun String?.toSafeInt(): Int = this?.trim()?.toIntOrNull() ?: 0

fun Any?.toSafeString(): String = this?.toString().orEmpty()

/** The trimmed search text, or null when nothing is searched. */
fun String?.toSearchQuery(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/** The status named by the text in any case, or PENDING for an unknown name. */
fun String?.toTaskStatus(): TaskStatus =
    TaskStatus.entries.firstOrNull { it.name.equals(this?.trim(), ignoreCase = true) } ?: TaskStatus.PENDING

/**
 * Same matching as toTaskStatus, but an unknown or null name gives null instead of a default.
 */
fun String?.toTaskTypeOrNull(): TaskType? =
    TaskType.entries.firstOrNull { it.name.equals(this?.trim(), ignoreCase = true) }

/** Records that this view was shown, as a NewRelic breadcrumb named by the view's id. */
fun View.trackImpression() {
    // Views without an id, or with an id that has no resource entry, such as a generated one, fall
    // back to the class's simple name. runCatching absorbs the lookup failure.
    val name = if (id != View.NO_ID) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null
    NewRelic.recordBreadcrumb("impression", mapOf<String, Any>("view" to (name ?: javaClass.simpleName)))
}

