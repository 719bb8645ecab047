/*
 * Declares the estate-side operations the app calls. Each returns an RxJava Single or Completable,
 * so nothing runs until it is subscribed. Lookups go by id or list of ids. Url resolution, deposit
 * info and key locations sit beside them.
 */
package com.quararo.objects.estate

import com.core.models.data.analytics.AnalyticsObject
import com.core.models.data.depositInfo.DepositInfo
import com.core.models.data.estate.CottageVillage
import com.core.models.data.estate.Estate
import com.core.models.data.estate.keys.KeyLocation

import io.reactivex.Completable
import io.reactivex.Single

interface EstateInteractor {

    fun getById(id: Long): Single<Estate>

    fun getObjectForCompilation(id: Long): Single<Estate>

    fun getCottageVillagesByIds(ids: List<Long>): Single<List<CottageVillage>>

    /**
     * Completes without handing back the estate; it only triggers the load.
     */
    fun loadById(id: Long): Completable

    fun loadDepositInfoObjectById(id: Long): Single<DepositInfo>

    fun loadDepositInfoTicketById(id: Long): Single<DepositInfo>

    fun getEstateByUrl(url: String): Single<EstateUrl>

    fun getAnalytics(objectId: Long): Single<AnalyticsObject>

    fun getObjectKeysLocations(objectId: Long): Single<List<KeyLocation>>
}
