/*
 * Receives a resolved web action and its optional JSON payload from SpaceJSInterface.
 */
package com.veltario.spacewebview.webhandler

import com.veltario.spacewebview.actions.WebAction
import org.json.JSONObject

interface WebHandler {
    fun onWebHandle(action: WebAction, payload: JSONObject?)
}
