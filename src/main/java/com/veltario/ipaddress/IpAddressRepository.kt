package com.veltario.ipaddress

import com.veltario.ipaddress.address.IpAddress
import com.veltario.ipaddress.address.IpAddressResponse
import com.veltario.ipaddress.isblocked.IpIsBlocked
import com.veltario.ipaddress.isblocked.IpIsBlockedResponse
import com.veltario.riesenv.EnvironmentHolder
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import network.Converter
import network.Http
import network.extensions.GsonConverterFactory
import network.types.TypeToken

import okhttp3.ResponseBody

class IpAddressRepository constructor(
    private val http: Http,
    private val gson: Gson
) {

    // Under the ries.backend setting (EnvironmentHolder) the metrics service is that machine's, under metrics/.
    private val metricsHost: String
        get() = EnvironmentHolder.backend?.let { "${it}metrics/" } ?: "https://metrics.vendor.example/"

    fun get(): Single<IpAddress> {
        // Only this call passes an explicit Gson converter; the two metrics calls pass none.
        val converter = GsonConverterFactory.create(gson)
            .createResponseBodyConverter(IpAddressResponse::class.java) as Converter<ResponseBody, Any>
        val response: Single<IpAddressResponse> = http.get(
            "",
            "https://api.ipify.org?format=json",
            object : TypeToken<Single<IpAddressResponse>>() {}.type,
            converter
        ) {}
        return response
            .map { it.toDomain() }
    }

    fun unblock(): Completable =
        http.get(
            "",
            "${metricsHost}mobileapp/",
            object : TypeToken<Completable>() {}.type
        ) {}

    /**
     * Uses the same base as unblock, ending in info/ instead of mobileapp/.
     */
    fun checkIpIsBlocked(): Single<IpIsBlocked> {
        val response: Single<IpIsBlockedResponse> = http.get(
            "",
            "${metricsHost}info/",
            object : TypeToken<Single<IpIsBlockedResponse>>() {}.type
        ) {}
        return response
            .map { it.toDomain() }
    }

}
