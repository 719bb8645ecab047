package com.veltario.notification.firebase

import android.content.Intent
import android.os.Bundle

import com.core.stuffs.android.bundle.BundleJSONConverter

import org.json.JSONObject

/**
 * A string "info" extra is parsed as JSON and wins over a Bundle "info" extra; with neither, an
 * empty Bundle is returned.
 */
internal fun Intent.getBundleDataFromInfo(): Bundle =
    getStringExtra("info")?.let { info ->
        BundleJSONConverter.convertToBundle(JSONObject(info))?.let { bundle ->
            return bundle
        }
    }
        ?: getBundleExtra("info")
        ?: Bundle()

internal fun Intent.getActionFromExtra(): String {
    // Launcher and push-open actions carry no own action, so the "action" extra is used instead
    val startAction = when (action) {
        "com.yandex.metrica.push.action.OPEN",
        Intent.ACTION_MAIN -> null
        else -> action
    }
    // Returns an empty string when neither source gives an action.
    return startAction ?: getStringExtra("action") ?: ""
}
