/*
 * Fills in the ParseCatalogRepository contract for the juristic discount settings catalog. It
 * names the Parse class, the bundled JSON asset and a limit. It supplies converters into ObjectBox
 * entities, one from a live ParseObject and one from the asset's response list. Both paths go
 * through the domain JuristicDiscountSetting and then toDb, so entity mapping lives in one place.
 * getByDiscountAndOfficeId reads the locally stored box directly.
 */
package com.quararo.parsecatalogs.juristicdiscountsettings

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.veltario.models.data.ticket.onlinecontract.juristicdiscount.JuristicDiscountSetting
import com.veltario.models.data.ticket.onlinecontract.juristicdiscount.JuristicDiscountSettingEntity
import com.veltario.models.data.ticket.onlinecontract.juristicdiscount.JuristicDiscountSettingResponse
import com.veltario.models.di.JuristicDiscountSettingBox
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.toJuristicDiscountSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single

class JuristicDiscountSettingsRepository(
        override val gson: Gson,
        override val assetManager: AssetManager,
        @JuristicDiscountSettingBox
        override val catalogBox: Box<JuristicDiscountSettingEntity>
) : ParseCatalogRepository<
        JuristicDiscountSettingResponse,
        JuristicDiscountSettingEntity
> {
    override val className: String = "JuristicDiscountSettings"
    override val assetPath: String = "raw/parse_juristic_discount_settings.json"
    override val limit: Int = 10000

    override fun getFromAssets(): Single<List<JuristicDiscountSettingResponse>> {
        // fromCallable defers opening and parsing until subscription, and any exception from a
        // missing asset or malformed JSON is delivered as onError instead of being thrown.
        return Single.fromCallable {
            assetManager
                    .open(assetPath)
                    .reader()
                    .use { reader ->
                        gson
                                .fromJson<ParseResponse<List<JuristicDiscountSettingResponse>>>(
                                        reader,
                                        object : TypeToken<ParseResponse<List<JuristicDiscountSettingResponse>>>() {}.type
                                )
                                .data
                    }
        }
    }

    override fun parseObjectToEntity(parseObject: ParseObject): JuristicDiscountSettingEntity {
        return parseObject
                .toJuristicDiscountSettings()
                .toDb()
    }

    override fun responsesToDb(responses: List<JuristicDiscountSettingResponse>): List<JuristicDiscountSettingEntity> {
        // Maps each response to domain and then to entity, one for one in order; an empty list
        // gives an empty list.
        return responses.map(JuristicDiscountSettingResponse::toDomain).map(JuristicDiscountSetting::toDb)
    }

    fun getByDiscountAndOfficeId(discountId: Long, officeId: Long): JuristicDiscountSetting? {
        // Loads every stored entity and scans them linearly on the calling thread. It returns the
        // first entity whose discountId matches and whose offices list includes officeId, or null
        // if none match.
        return catalogBox
                .all
                .find {
                    it.discountId == discountId && it.offices.contains(officeId)
                }
                ?.toDomain()
    }

}
