/*
 * Forwards initialize unchanged to ParseCatalogsRepository, which does the actual Parse setup.
 * Every argument, including a null builder, passes straight through.
 */
package com.quararo.parsecatalogs

import android.content.Context

import okhttp3.OkHttpClient

class ParseCatalogsInteractorImpl(
    private val parseCatalogsRepository: ParseCatalogsRepository
) : ParseCatalogsInteractor {
    override fun initialize(appId: String, clientKey: String, serverUrl: String, context: Context, builder: OkHttpClient.Builder?) {
        parseCatalogsRepository.initialize(appId, clientKey, serverUrl, context, builder)
    }
}
