package com.core.stuffs.android.bundle

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns a JSON object into a Bundle: strings, numbers and booleans as they are, nested objects as
 * bundles and arrays as string arrays; JSON null is left out.
 */
object BundleJSONConverter {

    fun convertToBundle(json: JSONObject): Bundle? {
        val bundle = Bundle()
        json.keys().forEach { key ->
            when (val value = json.get(key)) {
                is String -> bundle.putString(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is JSONObject -> bundle.putBundle(key, convertToBundle(value))
                is JSONArray -> bundle.putStringArray(key, Array(value.length()) { value.optString(it) })
                JSONObject.NULL -> Unit
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
