/*
 * Serves cities from the ObjectBox city box in two ways: a synchronous lookup by id, and a name
 * search run as an Rx query and mapped to domain objects. The class is open, so subclasses such as
 * CityRepositoryImpl inherit both operations together with the box and the Http client passed in.
 */
package com.quararo.catalogs.city

import com.core.models.data.city.City
import com.core.models.data.city.CityEntity
import com.core.models.data.city.CityEntity_
import com.core.models.di.CityBox
import com.core.models.objectbox.RxQuery
import com.core.stuffs.string.empty
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.reactivex.Single
import network.Http

open class BaseCityRepositoryImpl(
    @CityBox private val cityBox: Box<CityEntity>,
    private val http: Http,
) : CityRepository {

  /**
   * Runs on the calling thread. It gives null when no entity has this id.
   */
  override fun getById(id: Long): City? =
      cityBox.get(id)?.toDomain()

  /**
   * Only cities with a title, coordinates and a non-empty title are considered. Those whose title
   * contains name, ignoring case, are kept and sorted by title. For example, "ber" keeps "Alberta"
   * and "Berlin", in that order.
   */
  override fun findByName(name: String): Single<List<City>> {
    return RxQuery.single(
        cityBox.query()
            .notNull(CityEntity_.title)
            .notNull(CityEntity_.coordinates)
            .notEqual(
                CityEntity_.title,
                String.empty(),
                QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .filter {
              // This check runs on each entity passed by the database-side conditions above, not
              // inside the stored query itself.
              it.title.contains(name, ignoreCase = true)
            }
            .order(CityEntity_.title))
        .map { list -> list.map { it.toDomain() } }
  }
}
