package com.core.stuffs.network.interceptors

import android.content.Context

import com.core.stuffs.compat.getAppVersion

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app version (without its build suffix) in the AppVersion header of every request.
 */
class AppVersionInterceptor(context: Context) : Interceptor {

    private val appVersion: String = context.getAppVersion()

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("AppVersion", appVersion).build())
}
