/*
 * Base for request bodies; Gson serializes the subclass's fields, and subclasses may override
 * this.
 */
package com.core.models.data.network.space

import com.google.gson.Gson

abstract class SpaceRequestBody {

    open fun toJsonString(gson: Gson): String {
        return gson.toJson(this)
    }

}
