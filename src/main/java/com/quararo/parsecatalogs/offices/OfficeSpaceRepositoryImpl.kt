/*
 * Serves the office-space catalog from an ObjectBox box and converts stored entities and incoming
 * responses to domain OfficeSpace objects. Catalog data can come from a bundled JSON asset or from
 * Parse objects, and responsesToDb and parseObjectToEntity turn either into entities for storage.
 * Most reads wrap box queries in RxJava Singles, but getByIdFromCache and getByCityId run on the
 * caller's thread. getOffices depends on getOfficesFromCache failing on an empty cache so that it
 * falls back to the network.
 */
package com.quararo.parsecatalogs.offices

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.core.models.data.exceptions.CatalogCacheIsEmptyException
import com.core.models.di.OfficeSpaceBox
import com.core.models.objectbox.RxQuery
import com.core.stuffs.string.empty
import com.veltario.models.data.address.DEFAULT_SPACE_OFFICE
import com.veltario.models.data.offices.OfficeSpace
import com.veltario.models.data.offices.OfficeSpaceEntity
import com.veltario.models.data.offices.OfficeSpaceEntity_
import com.veltario.models.data.offices.OfficeSpaceResponse
import com.quararo.parsecatalogs.toOfficeSpace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.reactivex.Single
import org.json.JSONException
import java.io.InputStreamReader
import javax.inject.Inject

class OfficeSpaceRepositoryImpl @Inject constructor(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @OfficeSpaceBox override val catalogBox: Box<OfficeSpaceEntity>,
) : OfficeSpaceRepository {

    override val className: String = "Offices"

    override val assetPath: String = "raw/parse_offices.json"

    override val limit: Int = 10000

    /**
     * Opening and parsing the asset is deferred until subscription, and I/O or Gson errors are
     * delivered as onError. The JSON has a ParseResponse wrapper whose data field holds the list.
     */
    override fun getFromAssets(): Single<List<OfficeSpaceResponse>> {
        return Single.fromCallable {
            InputStreamReader(assetManager.open(assetPath), Charsets.UTF_8).use { reader ->
                gson.fromJson<ParseResponse<List<OfficeSpaceResponse>>>(
                    reader,
                    object : TypeToken<ParseResponse<List<OfficeSpaceResponse>>>() {}.type
                ).data
            }
        }
    }

    // Falls back to the network when the cache is empty or fails
    override fun getOffices(): Single<List<OfficeSpace>> {
        return getOfficesFromCache().onErrorResumeNext {
            getFromNetwork().map { list ->
                list.map { it.toDomain() }
            }
        }
    }

    override fun getByIds(
        officeIds: List<Long>,
    ): Single<List<OfficeSpace>> {
        // The database query drops entities whose addressName equals the empty string
        // (case-insensitive compare). The id match then runs in a per-row filter with
        // List.contains, so its cost grows with rows times ids.
        return RxQuery.single(
            catalogBox.query()
                .notEqual(OfficeSpaceEntity_.addressName, String.empty(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .filter { officeIds.contains(it.id) }
        ).map { list -> list.map { it.toDomain() } }
    }

    /**
     * Matches a case-insensitive substring, so "park" matches "Central Park 5". A null addressName
     * never matches.
     */
    override fun getFromCacheByName(name: String): Single<List<OfficeSpace>> {
        return RxQuery.single(
            catalogBox.query()
                .notEqual(OfficeSpaceEntity_.addressName, String.empty(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .filter { it.addressName?.contains(name, true) ?: false }
        ).map { list -> list.map { it.toDomain() } }
    }

    /**
     * Throwing inside doOnSuccess turns an empty result into an error. getOffices relies on this
     * to switch to the network.
     */
    private fun getOfficesFromCache(): Single<List<OfficeSpace>> {
        return Single.fromCallable { catalogBox.all }
            .map { list -> list.mapNotNull { it.toDomain() } }
            .doOnSuccess {
                if (it.isEmpty()) {
                    throw CatalogCacheIsEmptyException("No parse offices in cache")
                }
            }
    }

    override fun responsesToDb(responses: List<OfficeSpaceResponse>): List<OfficeSpaceEntity> =
        responses.map { it.toDomain().toDb() }

    @Throws(JSONException::class)
    override fun parseObjectToEntity(parseObject: ParseObject): OfficeSpaceEntity =
        parseObject.toOfficeSpace().toDb()

    override fun getById(officeId: Long): Single<OfficeSpace> {
        return Single.fromCallable { catalogBox.get(officeId) }.map { it.toDomain() }
    }

    /**
     * A missing id returns DEFAULT_SPACE_OFFICE instead of null.
     */
    override fun getByIdFromCache(officeId: Long): OfficeSpace = catalogBox.get(officeId)?.toDomain()
        ?: DEFAULT_SPACE_OFFICE

    /**
     * `use` closes the built query after find, which releases its native resources even when find
     * throws.
     */
    override fun getByCityId(cityId: Long): List<OfficeSpace> =
        catalogBox.query().equal(OfficeSpaceEntity_.cityId, cityId).build().use { it.find() }
            .map { it.toDomain() }
}
