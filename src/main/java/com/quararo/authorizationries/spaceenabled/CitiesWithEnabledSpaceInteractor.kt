/*
 * Tracks whether the "space" feature applies to the user's city, by combining two boolean flags in
 * key-value storage with the city type cache of CityTypeInteractor. isSpaceInCurrentCity prefers
 * the cached city type and falls back to the stored flag when reading the cache throws.
 * checkIsNeedClearCache compares that answer with a newly reported value and then stores the new
 * value. clearCache drops the stored flag and the city type cache together.
 */
package com.quararo.authorizationries.spaceenabled

import com.core.models.data.navigationspace.CityType
import com.veltario.authorizationspace.citytype.CityTypeInteractor
import com.dratatix.KeyValueStorage

import io.reactivex.Completable
import io.reactivex.Single

class CitiesWithEnabledSpaceInteractor(
    private val keyValueStorage: KeyValueStorage,
    private val cityTypeInteractor: CityTypeInteractor
) {

    companion object {
        /**
         * The stored key text differs from the constant name; editing it would leave flags already
         * saved under the old key unread.
         */
        private const val IS_SPACE_ENABLED_FOR_CURRENT_CITIES =
            "IS_SPACE_ENABLED_ALLWAYS"
        private const val IS_SPACE_IN_CURRENT_CITY =
            "IS_SPACE_IN_CURRENT_CITY"
    }

    /** @return true, if the stored "always enabled" flag is set */
    fun isAllWaysEnabled(): Boolean {
        return keyValueStorage.getBoolean(IS_SPACE_ENABLED_FOR_CURRENT_CITIES)
    }

    fun getCityType(riesCityId: Long): Single<CityType> {
        return cityTypeInteractor.getCityType(riesCityId)
    }

    fun getCityTypeFromCache(): CityType {
        return try {
            cityTypeInteractor.getCityTypeFromCache()
        } catch (e: Exception) {
            // Any failure reading the cache is treated as a city without space.
            CityType(isSpace = false)
        }
    }

    /** Сохраняет признак постоянной доступности пространства. */
    fun setAllWaysEnabled(isEnabled: Boolean) {
        keyValueStorage.putBoolean(IS_SPACE_ENABLED_FOR_CURRENT_CITIES, isEnabled)
    }

    /** @return must clear cache */
    fun checkIsNeedClearCache(newIsSpaceInCity: Boolean): Single<Boolean> {
        // Emits true only on a false-to-true change: if the current answer is false and the new
        // one is true, it emits true; true/true or anything/false emits false. The callable runs
        // on subscription, and the new value is stored only after success, so the comparison still
        // sees the old value.
        return Single.fromCallable { !isSpaceInCurrentCity() && newIsSpaceInCity }
            .doOnSuccess { putIsSpaceInCurrentCity(newIsSpaceInCity) }
    }

    fun isSpaceInCurrentCity(): Boolean {
        return try {
            cityTypeInteractor.getCityTypeFromCache().isSpace
        } catch (e: Exception) {
            // The stored flag is used only when the city type cache cannot be read.
            keyValueStorage.getBoolean(IS_SPACE_IN_CURRENT_CITY)
        }
    }

    fun clearCache(): Completable {
        return Completable.fromAction {
            // Both the stored flag and the city type cache are removed, so isSpaceInCurrentCity
            // has no source left until one is written again.
            keyValueStorage.clear(IS_SPACE_IN_CURRENT_CITY)
            cityTypeInteractor.clearCache()
        }
    }

    fun putIsSpaceInCurrentCity(isSpace: Boolean) {
        keyValueStorage.putBoolean(IS_SPACE_IN_CURRENT_CITY, isSpace)
    }
}
