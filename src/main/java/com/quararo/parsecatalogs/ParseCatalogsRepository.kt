/*
 * Storage-side contract that configures Parse with credentials, a server URL and an optional
 * OkHttp builder.
 */
package com.quararo.parsecatalogs

import android.content.Context

import okhttp3.OkHttpClient

interface ParseCatalogsRepository {
    fun initialize(appId: String, clientKey: String, serverUrl: String, context: Context, builder: OkHttpClient.Builder?)
}
