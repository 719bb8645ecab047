/*
 * Supplies the wall groups catalog from a bundled JSON asset or from the network. Each
 * WallGroupResponse is converted into a CityWallGroupsEntity. The asset route returns the data
 * list of a Response of DataList, still to be converted by responsesToDb. The network route uses
 * the shared helper and yields entities directly.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.wall.CityWallGroupsEntity
import com.core.models.data.wall.WallGroupResponse
import com.core.models.di.WallGroupsBox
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
 * The wall groups catalog, filled from the bundled asset or from the network.
 */
class WallGroupsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @WallGroupsBox override val catalogBox: Box<CityWallGroupsEntity>
) : CatalogRepository<WallGroupResponse, CityWallGroupsEntity>, ReceiverFromQuery<WallGroupResponse, CityWallGroupsEntity>,
    ReceiverFromAsset<WallGroupResponse>, RefreshCachePusher<CityWallGroupsEntity> {

    override val queryPath: String = "v1/catalogs/wall_groups/list"
    override val assetPath: String = "raw/wall_groups.json"
    override val limit: Int = 10000

    /**
     * Parsing waits for subscription, and use closes the asset stream even on a parse error, which
     * then reaches the Single as onError.
     */
    override fun getFromAssets(): Single<List<WallGroupResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<WallGroupResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<WallGroupResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<CityWallGroupsEntity>> {
        return getDataListFromNetwork<WallGroupResponse, CityWallGroupsEntity>()
    }

    override fun responsesToDb(responses: List<WallGroupResponse>): List<CityWallGroupsEntity> =
        responses.mapNotNull { it.toDomain()?.toDb() }
}
