/*
 * Supplies the cottage village parameter catalog in two forms: getFromAssets parses the bundled
 * JSON into response objects, while getFromNetwork hands off to the shared getDataListFromNetwork
 * helper, typed straight to entities. Because the asset list stays in response form, responsesToDb
 * is the step that turns it into entities of catalogBox's type. The box comes from the
 * CottageVillageParamsBox qualifier, whose full name the matching factory repeats as a plain
 * string, so renaming one means renaming the other.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.cottagevillage.param.CottageVillageParamEntity
import com.core.models.data.cottagevillage.param.CottageVillageParameterResponse
import com.core.models.di.CottageVillageParamsBox
import com.core.stuffs.network.DataList
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.veltario.basecatalogs.cache.RefreshCachePusher
import com.veltario.basecatalogs.datareceiver.ReceiverFromAsset
import com.veltario.updatecatalogs.base.CatalogRepository
import com.veltario.updatecatalogs.base.ReceiverFromQuery
import com.veltario.updatecatalogs.base.getDataListFromNetwork
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http

/**
 * The cottage params catalog, filled from the bundled asset or from the network.
 */
class CottageParamsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CottageVillageParamsBox override val catalogBox: Box<CottageVillageParamEntity>
) : CatalogRepository<CottageVillageParameterResponse, CottageVillageParamEntity>, ReceiverFromQuery<CottageVillageParameterResponse, CottageVillageParamEntity>,
    ReceiverFromAsset<CottageVillageParameterResponse>, RefreshCachePusher<CottageVillageParamEntity> {

    override val queryPath: String = "v1/catalogs/cottage_params/list"
    override val assetPath: String = "raw/cottage_params.json"
    override val limit: Int = 1000

    override fun getFromAssets(): Single<List<CottageVillageParameterResponse>> {
        // fromCallable defers opening and parsing until subscription, so the work runs on the
        // subscriber's scheduler and a missing asset or malformed JSON reaches the subscriber as
        // onError rather than being thrown here.
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<CottageVillageParameterResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<CottageVillageParameterResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<CottageVillageParamEntity>> {
        return getDataListFromNetwork<CottageVillageParameterResponse, CottageVillageParamEntity>()
    }

    /**
     * Entries whose toDb result is null are dropped, so three responses with one null conversion
     * give a two-element list.
     */
    override fun responsesToDb(responses: List<CottageVillageParameterResponse>): List<CottageVillageParamEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
