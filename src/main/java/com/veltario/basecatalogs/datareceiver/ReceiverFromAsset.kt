/*
 * Contract for a catalog read from an asset file, with the Gson, AssetManager and path supplied by
 * the implementer.
 */
package com.veltario.basecatalogs.datareceiver

import android.content.res.AssetManager

import com.google.gson.Gson

import io.reactivex.Single

interface ReceiverFromAsset<Response> {
    val gson: Gson
    val assetManager: AssetManager
    val assetPath: String
    fun getFromAssets(): Single<List<Response>>
}
