package com.quararo.trafficlight

import com.core.models.data.trafficlight.MyTrafficLight
import com.core.models.data.trafficlight.MyTrafficLightResponse
import com.core.models.data.trafficlight.TrafficDynamic
import com.core.models.data.trafficlight.TrafficDynamicResponse
import com.core.models.data.trafficlight.TrafficLight
import com.core.models.data.trafficlight.TrafficLightFilter
import com.core.models.data.trafficlight.TrafficLightMonth
import com.core.models.data.trafficlight.TrafficLightResponse
import com.core.models.data.trafficlight.TrafficLightType
import com.core.stuffs.date.calendarMonth
import com.core.stuffs.date.calendarYear
import com.core.stuffs.network.FilterBuilder
import com.google.gson.Gson
import com.veltario.coreandroid.errorResponseMessage
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.QueriesBuilders

class TrafficLightRepository(
  private val gson: Gson,
  private val http: Http
) {

  /**
   * The endpoint path ends in filter.type.key, and limit and offset page the results.
   */
  fun getAllTrafficLight(
    filter: TrafficLightFilter,
    limit: Int,
    offset: Int
  ): Single<List<TrafficLight>> {
    return http.get<Single<List<TrafficLightResponse>>>(
      "v2/traffic/${filter.type.key}",
      null,
      AllTrafficLightTypeToken().type
    ) {
      QueriesBuilders(this).apply {
        to("filter", FilterBuilder().apply {
          // The month sent is calendarMonth() plus one, so a calendarMonth of 4 is sent as 5.
          and {
            "month" equals filter.period.calendarMonth() + 1
            "year" equals filter.period.calendarYear()
            // The user_id clause is added only when a realtor is selected.
            filter.realtor?.let { "user_id" equals it.id }
            // PRODUCTIVITY adds department and "new" clauses, NEWHOUSES and COTTAGES add only
            // "new", and every other type adds nothing.
            when (filter.type) {
              TrafficLightType.PRODUCTIVITY -> {
                "department_id" `in` filter.category.departmentId.toTypedArray()
                "new" equals filter.category.isNewAsString()
              }
              TrafficLightType.NEWHOUSES, TrafficLightType.COTTAGES -> {
                "new" equals filter.category.isNewAsString()
              }
              else -> {}
            }
          }
        }.build())
        to("limit", limit)
        to("offset", offset)
        // manager_id is a separate query parameter outside the filter, and it is left out for
        // COTTAGES even when a manager is set.
        if (filter.type != TrafficLightType.COTTAGES) {
          filter.manager?.let { to("manager_id", it.id) }
        }
      }
    }.onErrorResumeNext { error: Throwable ->
      when (error) {
        is HttpError -> {
          // Only HttpError bodies are parsed; a body that is not valid JSON, or is empty, keeps
          // the original error.
          val errorMessage = error.errorResponseMessage(gson)
          // A "Users not found" error yields an empty list
          if (errorMessage == "Users not found") {
            Single.just(listOf())
          } else {
            Single.error(error)
          }
        }
        else -> Single.error(error)
      }
    }.map(MapList(TrafficLightResponse::toDomain))
  }

  /**
   * Month and year are sent exactly as given, without the plus-one step used in
   * getAllTrafficLight.
   */
  fun getMyTrafficLight(month: Int, year: Int): Single<MyTrafficLight> {
    return http.get<Single<MyTrafficLightResponse>>(
      "v2/my-traffic",
      null,
      MyTrafficLightTypeToken().type
    ) {
      QueriesBuilders(this).apply {
        to("filter", FilterBuilder().apply {
          and {
            "month" equals month
            "year" equals year
          }
        }.build())
      }
    }.onErrorResumeNext { error: Throwable ->
      when (error) {
        is HttpError -> {
          val errorMessage = error.errorResponseMessage(gson)
          // A "Users not found" error is reported as UsersNotFoundException
          if (errorMessage == "Users not found") {
            Single.error(UsersNotFoundException)
          } else {
            Single.error(error)
          }
        }
        else -> Single.error(error)
      }
    }.map(MyTrafficLightResponse::toDomain)
  }

  /**
   * Has no error mapping, so any HTTP failure reaches the caller unchanged; the month and year
   * clauses sit directly on the FilterBuilder rather than inside an and block.
   */
  fun getDynamic(
    type: TrafficLightType,
    month: TrafficLightMonth
  ): Single<TrafficDynamic> {
    return http.get<Single<TrafficDynamicResponse>>(
      "v2/my-traffic-salary/${type.key}", null,
      DynamicTypeToken().type
    ) {
      QueriesBuilders(this).apply {
        to("filter", FilterBuilder().apply {
          "month" equals month.number
          "year" equals month.year
        }.build())
      }
    }.map {
      it.toDomain(type)
    }
  }
}
