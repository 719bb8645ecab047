/*
 * Keeps the DealsMembers catalog in an ObjectBox box and reads from it. As a
 * ParseCatalogRepository it supplies the class name, the bundled asset path, the fetch limit and
 * two converters to entities, one from ParseObject and one from asset responses. Both converters
 * pass through the domain model. Reads hand back domain DealsMembers.
 */
package com.quararo.parsecatalogs.dealsmembers

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.core.models.objectbox.RxQuery
import com.core.stuffs.boolean_.orFalse
import com.veltario.models.data.dealsmembers.DealsMembers
import com.veltario.models.data.dealsmembers.DealsMembersEntity
import com.veltario.models.data.dealsmembers.DealsMembersResponse
import com.veltario.models.di.DealsMembersBox
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.toDealsMembers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single
import java.io.InputStreamReader

class DealsMembersRepository(
  override val gson: Gson,
  override val assetManager: AssetManager,
  @DealsMembersBox
  override val catalogBox: Box<DealsMembersEntity>
) : ParseCatalogRepository<DealsMembersResponse, DealsMembersEntity> {

  override val className = "DealsMembers"

  override val assetPath = "raw/parse_deals_members.json"

  override val limit = 10_000

  /**
   * Decodes the asset as a ParseResponse wrapper and returns only its data list. The TypeToken
   * keeps the generic list type that erasure would drop, and use closes the reader even if parsing
   * throws.
   */
  override fun getFromAssets(): Single<List<DealsMembersResponse>> = Single.fromCallable {
    InputStreamReader(assetManager.open(assetPath), Charsets.UTF_8).use { reader ->
      gson.fromJson<ParseResponse<List<DealsMembersResponse>>>(
        reader,
        object : TypeToken<ParseResponse<List<DealsMembersResponse>>>() {}.type
      ).data
    }
  }

  /**
   * Filters in memory over every stored entity. An entity whose officeIds is null counts as no
   * match through orFalse.
   */
  fun getByOfficeId(officeId: Long): Single<List<DealsMembers>> =
    RxQuery.single(
      catalogBox.query().filter { it.officeIds?.contains(officeId).orFalse() }
    ).map { list ->
      list.map { it.toDomain() }
    }

  override fun parseObjectToEntity(parseObject: ParseObject) = parseObject.toDealsMembers().toDb()

  override fun responsesToDb(responses: List<DealsMembersResponse>) = responses.map { it.toDomain().toDb() }

  /**
   * The box lookup gives null for an unknown id, and that null is returned unchanged.
   */
  fun getById(id: Long): DealsMembers? = catalogBox[id]?.toDomain()
}
