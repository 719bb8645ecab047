/*
 * Keeps the departments catalog, loaded either from raw/departments.json in the app assets or
 * through getDataListFromNetwork. The asset path returns response objects and the network path
 * returns entities, so asset data reaches catalogBox only after responsesToDb converts it. The box
 * is injected through the DepartmentBox qualifier, and the factory resolves it by that qualifier's
 * full name.
 */
package com.veltario.updatecatalogs.catalog

import android.content.res.AssetManager
import com.core.models.data.common.Response
import com.core.models.data.specialist.department.DepartmentEntity
import com.core.models.data.specialist.department.DepartmentResponse
import com.core.models.di.DepartmentBox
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
 * The departments catalog, filled from the bundled asset or from the network.
 */
class DepartmentsCatalogRepository @Inject constructor(
    override val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @DepartmentBox override val catalogBox: Box<DepartmentEntity>
) : CatalogRepository<DepartmentResponse, DepartmentEntity>, ReceiverFromQuery<DepartmentResponse, DepartmentEntity>,
    ReceiverFromAsset<DepartmentResponse>, RefreshCachePusher<DepartmentEntity> {

    override val queryPath: String = "v1/catalogs/departments/list"
    override val assetPath: String = "raw/departments.json"
    override val limit: Int = 10000

    /**
     * The asset has to hold a Response envelope around a DataList; only its data member is
     * returned. An empty file makes Gson return null, so reading data fails and the Single errors.
     */
    override fun getFromAssets(): Single<List<DepartmentResponse>> {
        return Single.fromCallable {
            assetManager
                .open(assetPath)
                .use { json ->
                    gson.fromJson<Response<DataList<DepartmentResponse>>>(
                        json.reader(),
                        object : TypeToken<Response<DataList<DepartmentResponse>>>() {}.type
                    ).data
                }
        }
    }

    override fun getFromNetwork(): Single<List<DepartmentEntity>> {
        return getDataListFromNetwork<DepartmentResponse, DepartmentEntity>()
    }

    override fun responsesToDb(responses: List<DepartmentResponse>): List<DepartmentEntity> =
        responses.mapNotNull { it.toDomain().toDb() }
}
