/*
 * Supplies the denied-action catalog from a bundled JSON asset or a network query and converts
 * responses into entities for the injected denied-actions box. Unlike the currency catalog, it
 * overrides query to add a filter on the DeniedStories keys to the request builder, and it
 * converts every response one-to-one. getFromAssets parses lazily inside a Single. getFromNetwork
 * delegates to the shared getDataListFromNetwork helper.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager

import com.core.models.data.common.Response
import com.core.models.data.deniedaction.DeniedActionEntity
import com.core.models.data.deniedaction.DeniedActionResponse
import com.core.models.di.DeniedActionsBox
import com.core.models.mnemonics.deniedaction.DeniedStories
import com.core.stuffs.network.DataList
import com.core.stuffs.network.FilterBuilder
import com.veltario.basecatalogs.cache.RefreshCachePusher
import com.veltario.basecatalogs.datareceiver.ReceiverFromAsset
import com.veltario.updatecatalogs.base.CatalogRepository
import com.veltario.updatecatalogs.base.ReceiverFromQuery
import com.veltario.updatecatalogs.base.getDataListFromNetwork
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.objectbox.Box
import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders

import javax.inject.Inject

class DeniedActionStoriesCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @DeniedActionsBox override val catalogBox: Box<DeniedActionEntity>
) : CatalogRepository<DeniedActionResponse, DeniedActionEntity>, ReceiverFromQuery<DeniedActionResponse, DeniedActionEntity>,
    ReceiverFromAsset<DeniedActionResponse>, RefreshCachePusher<DeniedActionEntity> {

    override val queryPath: String = "v1/catalogs/denied_actions/list"
    override val assetPath: String = "raw/denied_actions.json"
    /**
     * Item limit exposed to the shared catalog code, ten times the currency catalog's value.
     */
    override val limit: Int = 10_000

    /**
     * Adds a "filter" parameter built by FilterBuilder that restricts denied_actions to the key of
     * each DeniedStories constant. For example, if the constants had keys "x" and "y", only those
     * two would be allowed. Adding a constant to DeniedStories widens the filter with no change
     * here.
     */
    override fun query(queriesBuilders: QueriesBuilders) {
        queriesBuilders.to("filter", FilterBuilder().apply {
            "denied_actions" inStringList DeniedStories.values().map { it.key }
        }.build())
    }

    override fun getFromAssets(): Single<List<DeniedActionResponse>> {
        // Nothing is read until subscription, and I/O or parse errors reach onError instead of
        // being thrown.
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<DeniedActionResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<DeniedActionResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<DeniedActionEntity>> {
        return getDataListFromNetwork<DeniedActionResponse, DeniedActionEntity>()
    }

    override fun responsesToDb(responses: List<DeniedActionResponse>): List<DeniedActionEntity> {
        // Unlike the currency conversion, map keeps every item: n responses give n entities in the
        // same order, and no item is filtered out.
        return responses.map { DeniedActionResponse -> DeniedActionResponse.toDomain().toDb() }
    }
}
