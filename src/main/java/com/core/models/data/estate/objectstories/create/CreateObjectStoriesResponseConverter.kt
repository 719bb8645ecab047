/*
 * Reads the whole response body into one string, then parses it with a new Gson instance into
 * CreateObjectStoriesResponse.
 */
package com.core.models.data.estate.objectstories.create

import com.google.gson.Gson

import network.Converter

import okhttp3.ResponseBody

class CreateObjectStoriesResponseConverter : Converter<ResponseBody, CreateObjectStoriesResponse> {
    override fun convert(value: ResponseBody): CreateObjectStoriesResponse {
        return Gson().fromJson(value.string(), CreateObjectStoriesResponse::class.java)
    }
}
