/*
 * Exposes postMessage to page JavaScript. Each message must be a JSON object with a required
 * "action" string and an optional "payload" object. The action is resolved through
 * SpaceWebAction.find and handed, with the payload, to WebHandler. WebView calls
 * JavascriptInterface methods on a background thread, so the handler runs off the main thread.
 */
package com.veltario.spacewebview.webviewclient

import android.webkit.JavascriptInterface
import com.veltario.spacewebview.actions.SpaceWebAction
import com.veltario.spacewebview.webhandler.WebHandler
import org.json.JSONObject
import timber.log.Timber

class SpaceJSInterface(private val webHandler: WebHandler) {

    @JavascriptInterface
    fun postMessage(message: String?) {
        try {
            val json = tryToJson(message)
            // getString throws when "action" is absent. optJSONObject returns null when "payload"
            // is missing or is not an object.
            val action = json.getString("action")
            val payload = json.optJSONObject("payload")
            Timber.i("onWebHandler with action: $action, payload: $payload")
            val webAction = SpaceWebAction.find(action)
            webHandler.onWebHandle(webAction, payload)
        } catch (e: Throwable) {
            Timber.i("Cannot parse message from web. Message: ${e.message}")
        }
    }

    private fun tryToJson(jsonString: String?): JSONObject {
        // A null message becomes an exception so it reaches the same catch-and-log path as
        // malformed JSON.
        if(jsonString == null) {
            throw IllegalArgumentException("Expect json for postMessage, but null")
        }
        return JSONObject(jsonString)
    }
}
