/*
 * Stores a single AnalyticRiesProfile as Gson JSON under one key-value entry. Both reading and
 * writing are deferred until subscription.
 */
package com.quararo.profile.ries.analytic

import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class AnalyticRiesProfileRepository @Inject constructor(
  private val keyValueStorage: KeyValueStorage,
  private val gson: Gson
) {

  fun get(): Single<AnalyticRiesProfile> {
    return Single.fromCallable {
      // A missing or empty stored string yields a default profile with all fields null instead of
      // an error.
      val stringProfile = keyValueStorage.getString(ANALYTIC_PROFILE_KEY)?.takeIf { it.isNotEmpty() }
      stringProfile?.let {
        gson.fromJson(stringProfile, AnalyticRiesProfile::class.java)
      } ?: AnalyticRiesProfile()
    }
  }

  fun put(profile: AnalyticRiesProfile): Completable {
    return Completable.fromAction {
      val jsonString = gson.toJson(profile)
      keyValueStorage.putString(ANALYTIC_PROFILE_KEY, jsonString)
    }
  }

  companion object {
    private const val ANALYTIC_PROFILE_KEY = "ANALYTIC_PROFILE_KEY"
  }

}
