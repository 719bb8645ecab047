/*
 * Base for request params; toJsonString is final, unlike the body's version.
 */
package com.core.models.data.network.space

import com.google.gson.Gson

abstract class SpaceRequestParams {

    fun toJsonString(gson: Gson): String {
        return gson.toJson(this)
    }

}
