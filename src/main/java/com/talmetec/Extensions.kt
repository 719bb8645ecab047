/*
 * Builds analytics event names from class names and gives short entry points that turn an
 * ArgsBuilder lambda into a map for AnalyticsInteractor.
 */
package com.talmetec

import java.util.Locale

private const val ANALYTIC_EVENT_LENGTH = 32

/**
 * For example, "Outer$FeatureListScreen".asEvent("EV_") keeps the part after the first $ and
 * before the first underscore. It splits that part before each capital, uppercases the pieces,
 * drops trailing SCREEN and FRAGMENT pieces and empty pieces, and gives "EV_FEATURE_LIST". The
 * prefix is joined without a separator, and the result is cut to maxLength even in the middle of a
 * word.
 */
fun String.asEvent(eventPrefix: String, maxLength: Int = ANALYTIC_EVENT_LENGTH): String = removeExternalClass()
    .split("_").first()
    .split(Regex("(?=\\p{Upper})"))
    .map { it.uppercase(Locale.ENGLISH) }
    .dropLastWhile { it == "SCREEN" || it == "FRAGMENT" }
    .filter { it.isNotEmpty() }
    .joinToString("_", prefix = eventPrefix)
    .take(maxLength)

// Имена вложенных классов имеют вид: Outer$FeatureScreen
// Часть после первого знака $ вытаскивается: FeatureScreen
// Если знака $ нет, возвращается оригинальный текст
fun String.removeExternalClass(): String {
    val charIndex = indexOf('$')
    return if (charIndex != -1) substring(charIndex + 1)
    else this
}

fun BaseAnalyticEvent.sendToAnalytic(args: Map<String, Any>? = null) {
    AnalyticsInteractor.sendEvent(this, args)
}

/**
 * The builder runs on a fresh ArgsBuilder, and the resulting map is passed on as it is, so it is
 * not copied.
 */
fun BaseAnalyticEvent.sendToAnalytic(argsBuilder: (ArgsBuilder.() -> Unit)) {
    val args = ArgsBuilder().also(argsBuilder).build()
    AnalyticsInteractor.sendEvent(event = this, args = args)
}

fun BaseAnalyticEvent.sendToAnalytic(postfix: String, argsBuilder: (ArgsBuilder.() -> Unit)) {
    val args = ArgsBuilder().also(argsBuilder).build()
    AnalyticsInteractor.sendEvent(event = this, postfix = postfix, args = args)
}

fun Throwable.reportError(event: BaseAnalyticEvent, argsBuilder: ArgsBuilder.() -> Unit = {}) {
    val args = ArgsBuilder().also(argsBuilder).build()
    AnalyticsInteractor.reportError(event, this, args)
}

@JvmName("sendEventToAnalytic")
fun sendToAnalytic(event: BaseAnalyticEvent, args: Map<String, Any>? = null) = event.sendToAnalytic(args)

@JvmName("sendEventToAnalytic")
fun sendToAnalytic(event: BaseAnalyticEvent, argsBuilder: ArgsBuilder.() -> Unit) = event.sendToAnalytic(argsBuilder)

@JvmName("reportErrorOf")
fun reportError(error: Throwable, event: BaseAnalyticEvent, argsBuilder: ArgsBuilder.() -> Unit = {}) =
    error.reportError(event, argsBuilder)
