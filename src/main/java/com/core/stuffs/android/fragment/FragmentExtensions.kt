/*
 * Launches other apps from a Fragment or Context with implicit and explicit intents: URLs, the
 * dialer, the share sheet, email, the camera, app stores, map apps, a chat app and Telegram. It
 * also queues a DownloadManager download that shows a toast when it completes. The Fragment
 * functions only resolve requireContext() and hand off to the Context versions. Launchers handle a
 * missing handler in one of two ways: they catch the exception from startActivity, or they check
 * resolveActivity first. Many of them fall back step by step from an app-specific intent to a web
 * link, with tryOpenUrlLink as the final step.
 */
package com.core.stuffs.android.fragment

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.URLUtil
import android.widget.Toast

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.talmetec.AnalyticsInteractor
import com.talmetec.conversion.ConversionAnalyticsEvent
import com.core.stuffs.R
import com.core.stuffs.analytic.FragmentAnalyticEvent
import com.core.stuffs.android.fileprovider.getFileUri
import com.core.stuffs.android.fragment.enums.MarketPlace

import java.io.File

import timber.log.Timber

/**
 * Like the other Fragment wrappers, this throws IllegalStateException from requireContext() if the
 * fragment is detached, and that throw happens outside any try block.
 */
fun Fragment.tryToOpenUrl(url: String) {
    requireContext().tryOpenUrlLink(url)
}

fun Fragment.dispatchTakePictureIntent(
    requestCode: Int,
    photoFile: File
) {
    try {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // The photo file is exposed through getFileUri so the camera app can write to it. The
            // two grant flags below give that app read and write access to the URI.
            val photoURI: Uri? = requireContext().getFileUri(photoFile)

            // When no URI is obtained, the intent still starts, but without EXTRA_OUTPUT the
            // picture is not directed into photoFile.
            photoURI?.let {
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }

            // The result returns to this fragment under requestCode. If no camera app can take the
            // intent, the exception lands in the catch below.
            startActivityForResult(this, requestCode)
        }
    } catch (e: Exception) {
        // Camera launch failures are sent to analytics and logged, not rethrown.
        AnalyticsInteractor.reportError(
            event = FragmentAnalyticEvent.OPEN_CAMERA_ERROR,
            error = e
        )

        Timber.e(e)
        Timber.w("Doesn't have camera")
    }
}

fun Fragment.tryToCall(phone: String) {
    requireContext().tryToCall(phone)
}
fun Fragment.tryToShare(link: String) {
    requireContext().tryToShare(link)
}
fun Fragment.tryToOpenEmail(email: String) {
    requireContext().tryToOpenEmail(email)
}

fun Fragment.tryOpenPlayMarket(): Boolean = requireContext().tryOpenPlayMarket()

/**
 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed.
 * Set newTask when the caller has no activity context.
 */
fun Context.tryToCall(phone: String, newTask: Boolean = false, objectId: Long? = null) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)

        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)

        // Conversion events are sent only after startActivity returned without throwing. The
        // Facebook event carries an id parameter only when objectId is given, for example 42 gives
        // id to "42".
        AnalyticsInteractor.sendEvent(ConversionAnalyticsEvent.CONV_CALL)
        AnalyticsInteractor.sendEventToFb(
            ConversionAnalyticsEvent.CONV_CALL,
            objectId?.let { mapOf("id" to it.toString()) })
    } catch (e: Exception) {
        // Any failure, including a missing dialer, is only printed, and the analytics calls are
        // skipped.
        e.printStackTrace()
    }
}

fun Context.tryToShare(link: String) {
    try {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, link)
            type = "text/plain"
        }

        // Wrapping the intent in a chooser always shows the share sheet, titled with shared_share,
        // even if the user has set a default app.
        val shareIntent = Intent.createChooser(sendIntent, getString(R.string.shared_share))

        startActivity(shareIntent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.tryToOpenEmail(email: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)

        intent.data = Uri.parse("mailto:$email")

        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Each flag is added to the intent in turn, for example FLAG_ACTIVITY_NEW_TASK for a non-activity
 * context. If nothing can open the URL, the error is logged and a short toast is shown.
 */
fun Context.tryOpenUrlLink(url: String, vararg flags: Int) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        for (f in flags) {
            intent.addFlags(f)
        }

        startActivity(intent)
    } catch (e: Exception) {
        Timber.e(e)
        Toast.makeText(this, R.string.documents_common_url_app_404, Toast.LENGTH_SHORT).show()
    }
}


/**
 * Performs the same launch as the overload above but reports the outcome through callbacks instead
 * of a toast. onSuccess runs only if startActivity returned.
 */
fun Context.tryOpenUrlLink(
    url: String,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    vararg flags: Int
) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        for (f in flags) {
            intent.addFlags(f)
        }

        startActivity(intent)
        onSuccess()
    } catch (e: Exception) {
        Timber.e(e)
        onError()
    }
}


/**
 * Returns true once a store activity has been started. Returns false when neither a known
 * marketplace app nor any handler for the web store page is found.
 */
fun Context.tryOpenPlayMarket(): Boolean {
    val applicationPackageName = packageName

    // Marketplaces are tried in enum declaration order, and the first installed one wins.
    for (value in MarketPlace.values()) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("${value.marketName}://details?id=$applicationPackageName")
        )
        // Several apps may answer the market scheme. Only the activity from the package named by
        // the enum entry is accepted, and it is then targeted explicitly through its component.
        val activities = packageManager.queryIntentActivities(intent, 0)
        for (info in activities) {
            if (info.activityInfo.applicationInfo.packageName == value.packageName) {
                val activity: ActivityInfo = info.activityInfo
                val name = ComponentName(
                    activity.applicationInfo.packageName,
                    activity.name
                )
                // NEW_TASK allows starting from a non-activity context. The other two flags act on
                // a store task that is already running.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.component = name
                startActivity(intent)
                return true
            }
        }
    }
    // The fallback is the web store page, started only if some app resolves it.
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=$applicationPackageName")
    )
    return if (intent.resolveActivity(packageManager) != null) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        true
    } else false
}

/**
 * The coordinates are inserted through toString, so "55.75,37.61" gives
 * geo:55.75,37.61,?q=55.75,37.61. Resolution is checked before the Google Maps package is set, and
 * the web search is used when no app handles geo URIs.
 */
fun Context.tryOpenGoogleMaps(coordinates: Any) {
    val intentUri = Uri.parse("geo:${coordinates},?q=${coordinates}")
    val intent = Intent(Intent.ACTION_VIEW, intentUri)
    if (intent.resolveActivity(packageManager) != null) {
        intent.setPackage("com.google.android.apps.maps")

        startActivity(intent)
    } else {
        tryOpenUrlLink("https://www.google.com/maps/search/?api=1&query=${coordinates}")
    }
}

fun Context.tryOpenYandexMaps(coordinates: Any) {
    // A String is treated as an address and searched with text=. Any other type is placed as a
    // point with pt= from its toString. The same choice applies to both the app scheme and the web
    // fallback.
    val isAddress = coordinates is String
    val intentUri = if (isAddress) Uri.parse("yandexmaps://maps.yandex.ru/?&text=$coordinates")
    else Uri.parse("yandexmaps://maps.yandex.ru/?&pt=$coordinates")
    val intentUrl = if (isAddress) "https://yandex.ru/maps/?&text=$coordinates"
    else "https://yandex.ru/maps/?&pt=$coordinates"
    val intent = Intent(Intent.ACTION_VIEW, intentUri)
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        tryOpenUrlLink(intentUrl)
    }
}

/**
 * Unlike the Google Maps helper, this sets the package before calling resolveActivity. The check
 * therefore fails when the 2GIS app is missing, and the web search opens instead.
 */
fun Context.tryOpenGIS(coordinates: Any) {
    val text = coordinates.toString().replace(" ", "")
    // The raw coordinates string fills both the search path and the m parameter.
    val intentUri = Uri.parse("dgis://2gis.ru/search/$coordinates?m=$coordinates")
    val intent = Intent(Intent.ACTION_VIEW, intentUri)
    intent.setPackage("ru.dublgis.dgismobile")
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        tryOpenUrlLink("https://2gis.ru/search/$coordinates?m=$coordinates")
    }
}


/**
 * getDimensionPixelSize rounds to whole pixels, giving at least 1 for any non-zero size.
 */
fun Fragment.getDimen(@DimenRes dimenRes: Int): Int {
    return resources.getDimensionPixelSize(dimenRes)
}

fun Fragment.downloadMedia(
    url: String,
    name: String? = null,
    token: String? = null,
) {
    requireContext().downloadMedia(url, name, token)
}


/**
 * Queues the download and returns at once. A toast is shown later, when this particular download
 * completes.
 */
fun Context.downloadMedia(url: String, name: String?, token: String?) {
    val uri: Uri = Uri.parse(url)
    val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    val request = DownloadManager.Request(uri)
    // Without a name, the file name is guessed from the URL, for example a URL ending in
    // /files/report.pdf gives report.pdf.
    val fileName = name ?: URLUtil.guessFileName(url, null, null)

    // With a token, the request carries a Bearer Authorization header; a null token sends none.
    if (token != null) {
        request.addRequestHeader(
            "Authorization", "Bearer $token"
        )
    }
    // Wi-Fi and mobile data are allowed, but roaming is not, and a notification stays visible
    // after completion.
    request.setAllowedNetworkTypes(
        DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
    )
    request.setAllowedOverRoaming(false)
    request.setTitle(fileName)
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    // The name is URI-encoded before it becomes the file name in the public Downloads directory,
    // so a space becomes %20.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, Uri.encode(fileName))

    val downloadId = downloadManager.enqueue(request)
    // The receiver sees every completed download and reacts only to the one whose id matches. A
    // broadcast without the extra yields -1 and is ignored.
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (downloadId == intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)) {
                Toast.makeText(this@downloadMedia, R.string.shared_file_saved, Toast.LENGTH_SHORT)
                    .show()
                // The receiver unregisters itself from the same Context it was registered on, so
                // the toast appears once per call.
                this@downloadMedia.unregisterReceiver(this)
            }
        }
    }
    // From Android 13 the export flag must be passed explicitly; earlier versions use the
    // two-argument overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(
            receiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED
        )
    } else {
        registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }
}

/**
 * Starts the chat app's MainActivity by explicit component, passing chatId as an Int extra only
 * when one is given. Any start failure, such as the app not being installed, falls back to the web
 * version.
 */
fun Context.tryOpenEChat(chatId: Int? = null) {
    val packageName = "com.veltario.echat"

    val intent = Intent(Intent.ACTION_VIEW).apply {
        chatId?.let { putExtra("chatId", it) }
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        component = ComponentName(packageName, "$packageName.MainActivity")
    }

    try {
        startActivity(intent)
    } catch (e: Exception) {
        Timber.e(e)
        tryOpenEChatInBrowser(chatId)
    }
}

fun Context.tryOpenEChatInBrowser(chatId: Int?) {
    // A null chatId opens the start page, while 42 appends /?chat_id=42. Builds whose own package
    // name contains debug use the debug host.
    val chatUrl = chatId?.let { "/?chat_id=$it" } ?: ""
    val pkg = packageName

    tryOpenUrlLink(
        if (pkg.contains("debug"))
            "https://messenger-debug.example$chatUrl"
        else
            "https://messenger.example$chatUrl",
        Intent.FLAG_ACTIVITY_NEW_TASK
    )
}

/**
 * Launches the chat app directly when possible; otherwise it opens the redirect link through
 * tryOpenUrlLink.
 */
fun Context.tryDownloadEChat() {
    try {
        startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                component = ComponentName("com.veltario.echat", "com.veltario.echat.MainActivity")
            }
        )
    } catch (e: Exception) {
        tryOpenUrlLink("https://redirect.appmetrica.yandex.com/serve/TRACKING_ID")
    }
}

/**
 * First tries the tg resolve URI with the phone as the domain, and the flags reach only the
 * fallbacks. The order is: the app scheme, then the t.me link in the Telegram package, then t.me
 * in any handler. onError runs only if nothing opens.
 */
fun Context.tryOpenTelegramByPhone(
    phone: String,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    vararg flags: Int
) {
    try {
        ContextCompat.startActivity(
            this,
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("tg://resolve?domain=$phone")
            ),
            null
        )
        onSuccess()
    } catch (e: Exception) {
        tryOpenTelegramByLink("https://t.me/$phone", onSuccess, onError, *flags)
    }
}

fun Context.tryOpenTelegramByLink(
    url: String,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    vararg flags: Int
) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // The intent is pinned to the Telegram package, so it fails when the app is absent. The
        // catch then hands the same URL to any handler.
        intent.setPackage("org.telegram.messenger")

        for (f in flags) {
            intent.addFlags(f)
        }

        startActivity(intent)
        onSuccess()
    } catch (e: Exception) {
        tryOpenUrlLink(url, onSuccess, onError, *flags)
    }
}
