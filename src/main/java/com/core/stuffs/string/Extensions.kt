package com.core.stuffs.string

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.util.Base64
import android.view.View
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.locale.LocaleInteractor
import java.util.Locale

/**
 * Empty string
 *
 * @return String
 */
fun String.Companion.empty(): String = ""

/**
 * Check that String can be parsed as Int
 *
 * @return Boolean
 */
fun String.representsInt(): Boolean = toIntOrNull() != null

/**
 * From Android HTML string to Android Spanned
 *
 * @return Spanned
 */
fun String.fromHtml(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/**
 * Append a string with custom style at the end
 *
 * @param text text to append
 * @param what style
 * @param flags span flags
 * @return SpannableStringBuilder
 */
fun SpannableStringBuilder.appendStylable(text: CharSequence, what: Any, flags: Int): SpannableStringBuilder {
  // Taken before append so the span covers exactly the appended text.
  val start = length
  append(text)
  setSpan(what, start, length, flags)

  return this
}

/**
 * Convert string to Base64 string
 */
fun String.toBase64String(): String = toByteArray(Charsets.UTF_8).let { Base64.encodeToString(it, Base64.NO_WRAP) }

/**
 * To a decoded base64 string from String
 */
fun String.fromBase64ToString(): String = Base64.decode(this, Base64.NO_WRAP).decodeToString()

/**
 * Check that String differs from another avoiding null and empty cases
 *
 * @param value to check
 * @return Boolean
 */
infix fun String?.differsFrom(value: String?) = this != value && !this.isNullOrEmpty()

/**
 * Зачеркивание букв
 */
@Suppress("UNUSED")
fun String.strikeThrough(flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE): SpannableString =
  SpannableString(this)
    .apply {
      // Spans the whole string; the flags control whether text inserted at the edges is struck
      // through.
      setSpan(StrikethroughSpan(), 0, this.length, flags)
    }

/**
 * Replace symbol 'Ё' with symbol 'Е'
 *
 * @return String
 */
fun String.replaceCharForSortedList(): String = replace('\u0401', '\u0415')

/**
 * Convert String to Boolean
 *  Value can be true (f digit > 0) or "yes"
 *
 * @return Boolean
 */
@Suppress("UNUSED")
fun String.fromAPItoBoolean(): Boolean = toLongOrNull()?.let { it > 0 } ?: equals("yes", ignoreCase = true)

/**
 * Convert String to Boolean
 *  Value can be true (f digit > 0) or "true"
 *
 * @return Boolean
 */
fun String.checkBoolean(): Boolean = toLongOrNull()?.let { it > 0 } ?: equals("true", ignoreCase = true)


/**
 * Delete all whitespace chars from string
 *
 * @return String
 */
fun String.trimSpaces(): String = "\\s".toRegex().replace(this, "")

/**
 * @return null if String is empty
 */
@Suppress("UNUSED")
fun String.nullIfEmpty(): String? = if (isEmpty()) null else this

/**
 * @return null if String is blank
 */
@Suppress("UNUSED")
fun String.nullIfBlank(): String? = if (isBlank()) null else this

/**
 * Get a string with uppercase chars with locale
 *
 * @param locale a modifier
 * @return String
 */
inline fun String.upCase(locale: Locale = LocaleInteractor.locale) = uppercase(locale)

/**
 * Get a string with lowercase chars with locale
 *
 * @param locale a modifier
 * @return String
 */
inline fun String.lowCase(locale: Locale = LocaleInteractor.locale) = lowercase(locale)

/**
 * Get a string with the first char uppercase with locale
 *
 * @param locale a modifier
 * @return String
 */
@Suppress("UNUSED")
inline fun String.upFirstLetter(locale: Locale = LocaleInteractor.locale) = capitalize(locale)

/**
 * Get a string with the first char lowercase with locale
 *
 * @param locale a modifier
 * @return String
 */
@Suppress("UNUSED")
inline fun String.lowFirstLetter(locale: Locale = LocaleInteractor.locale) = decapitalize(locale)

/**
 * Форматирование строки, делая телефоны кликабельными
 *
 * @param formatter форматтер для проверки номеров
 * @param clickListener Слушатель на кликабельный телефон в строке
 *
 * @return SpannableStringBuilder
 */
fun String.makePhonesClickable(formatter: PhoneNumberFormatter, clickListener: (String) -> Unit): SpannableStringBuilder {
  /*
    - Первый символ: цифра, '+' или '|'
    - Не менее 9 цифр, пробелов, скобок или дефисов
    - Последний символ: цифра
  */
  val regex = "([\\d|+])[\\d\\s()\\-]{9,}([\\d])".toRegex()

  // IntRange ends are inclusive, so setSpans uses last + 1 as the exclusive end.
  val indexesToLinkify: MutableList<IntRange> = mutableListOf()
  // For "Call +7 (999) 123-45-67", the match is "+7 (999) 123-45-67" at 5..22. Matches must also
  // pass isValidPhoneNumber, otherwise they stay plain text.
  regex
    .findAll(this)
    .forEach { result ->
      if (formatter.isValidPhoneNumber(result.value)) indexesToLinkify.add(result.range)
    }

  return setSpans(this, indexesToLinkify, clickListener)
}


/**
 * With an empty list, returns an unstyled copy of sourceText. Range 5..22 is spanned as [5, 23).
 */
private fun setSpans(sourceText: String, indexes: List<IntRange>, clickListener: (String) -> Unit): SpannableStringBuilder {
  val spannable = SpannableStringBuilder(sourceText)

  for (range in indexes) {
    spannable.setSpan(
        object : ClickableSpan() {
          // Passes the raw matched text, brackets and spaces included, not a normalized number.
          override fun onClick(view: View) = clickListener(sourceText.substring(range.first, range.last + 1))
        },
        range.first,
        range.last + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // The underline is a separate span on the same range. EXCLUSIVE_EXCLUSIVE keeps text inserted
    // at either edge unstyled and unclickable.
    spannable.setSpan(
        UnderlineSpan(),
        range.first,
        range.last + 1,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }

  return spannable
}
