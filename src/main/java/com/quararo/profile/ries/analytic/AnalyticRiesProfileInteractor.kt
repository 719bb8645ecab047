/*
 * Reads the stored analytic snapshot, lets a caller change it, sends the result to YandexMetrica
 * and saves it back. reportProfileFromCache gathers the values from the common profile, the user
 * role, city catalogs, the navigation type and stored mail flags, then pushes them through
 * reportProfile.
 */
package com.quararo.profile.ries.analytic

import android.util.Log
import com.core.models.data.navigationspace.NavigationType
import com.quararo.authorizationries.AuthorizationInteractor
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.quararo.catalogs.city.CityInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.ProfileProvider
import com.dratatix.KeyValueStorage
import com.yandex.metrica.YandexMetrica
import io.reactivex.Completable
import javax.inject.Inject

class AnalyticRiesProfileInteractor @Inject constructor(
  private val analyticProfileRepository: AnalyticRiesProfileRepository,
  private val authorizationInteractor: AuthorizationInteractor,
  private val oldProfileInteractor: ProfileInteractorRies,
  private val profileInteractor: com.quararo.profile.ries.space.ProfileInteractorRies,
  private val citiesWithEnabledSpaceInteractor: CitiesWithEnabledSpaceInteractor,
  private val relatedCitiesInteractor: RelatedCitiesInteractor,
  private val cityInteractor: CityInteractor,
  private val keyValueStorage: KeyValueStorage
) {

  /**
   * The steps run in a fixed order: load, apply the action to a Builder seeded with the stored
   * snapshot, report, then persist. Any error is logged and turned into completion, so callers
   * never see a failure.
   */
  fun reportProfile(action: AnalyticRiesProfile.Builder.() -> Unit): Completable {
    return analyticProfileRepository.get().map { from ->
      com.quararo.profile.ries.analytic.AnalyticRiesProfile.Builder(from).also(action)
    }
      .doOnSuccess { builder ->
        val profile = builder.build()
        // Reporting happens before saving, so if this call throws, the error skips the put and the
        // stored snapshot stays unchanged.
        YandexMetrica.reportUserProfile(profile)
      }
      .flatMapCompletable {
        // The saved snapshot becomes the base for the next reportProfile call, so fields a later
        // action leaves unset keep these values.
        analyticProfileRepository.put(it.buildAnalyticProfile())
      }
      .doOnError { Log.e("ANALYTIC PROFILE", "Report analytic profile", it) }
      .onErrorComplete()
  }

  fun getCommonProfile() = ProfileProvider.create(
    oldProfileInteractor,
    profileInteractor,
    citiesWithEnabledSpaceInteractor
  )

  fun reportProfileFromCache(): Completable {
    return authorizationInteractor.isPhotograph()
      .flatMapCompletable { isPhotograph ->
        val profileFromCache = getCommonProfile()
        reportProfile {
          setUserId(profileFromCache.id)
          // The role depends on whether authorization reports the user as a photographer, and its
          // enum name is sent as the type.
          setUserType(profileFromCache.getUserRole(isPhotograph).name)
          setNotificationsEnabled(profileFromCache.notify)
          setCity(getCityName(profileFromCache.cityId))
          isSpace(NavigationType.isSpaceCity())
          setMail(getMail())
        }
      }
  }

  private fun getCityName(cityId: Long?): String? {
    // In a space city, cityId is treated as a space id and first mapped through related cities to
    // a city id. Otherwise it is looked up directly. Any null along the chain yields a null title.
    return if (NavigationType.isSpaceCity()) {
      cityId?.let {
        relatedCitiesInteractor.getBySpaceId(it)?.let {
          cityInteractor.getById(it)
        }
      }?.title
    } else {
      cityId?.let {
        cityInteractor.getById(it)?.title
      }
    }
  }

  private fun getMail(): String? {
    return when {
      // The zimbra flag is checked first, so when both flags are true the result is "zimbra". When
      // neither is set, no mail value is sent.
      keyValueStorage.getBoolean(USER_HAS_ZIMBRA, false) -> "zimbra"
      keyValueStorage.getBoolean(USER_HAS_ECLOUD, false) -> "ecloud"
      else -> null
    }
  }

  companion object {
    private const val USER_HAS_ZIMBRA = "USER_HAS_ZIMBRA"
    private const val USER_HAS_ECLOUD = "USER_HAS_ECLOUD"
  }

}
