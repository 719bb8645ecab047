/*
 * Keeps the profile as Gson JSON under one key in KeyValueStorage and fetches profile, balance,
 * business card and personal link over HTTP with bearer headers. get takes its token from
 * TokenRepository, while the other requests read "access-token" from KeyValueCipherStorage. The
 * call-detection flag is stored separately under a per-id boolean key and merged back on every
 * cache read, so getFromCache, observe and get all see it.
 */
package com.quararo.profile.ries

import com.quararo.profile.ries.data.Profile
import com.quararo.profile.ries.data.ProfileResponse
import com.quararo.profile.ries.data.unauthorizedProfile
import com.dorroro.profile.core.TokenRepository
import com.dorroro.profile.core.data.balance.Balance
import com.dorroro.profile.core.data.balance.BalanceResponse
import com.dorroro.profile.core.data.balance.toDomain
import com.dorroro.profile.core.data.businesscard.BusinessCardResponse
import com.dorroro.profile.core.data.personallink.PersonalLink
import com.dorroro.profile.core.data.personallink.PersonalLinkResponse
import com.dorroro.profile.core.data.personallink.toDomain
import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.HeadersBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class ProfileRepositoryImpl @Inject constructor(
  private val http: Http,
  private val accessTokenRepository: TokenRepository,
  private val keyValueStorage: KeyValueStorage,
  private val keyValueCipherStorage: KeyValueCipherStorage,
  private val gson: Gson
) : ProfileRepositoryRies {

  override fun get(): Single<Profile> {
    // The token is read at subscription; a null token becomes an empty string, giving a header of
    // "Bearer " with nothing after it.
    return Single.fromCallable { accessTokenRepository.getAccessToken().orEmpty() }
      .flatMap { token ->
        http.get("v1/users/checktoken",
          null,
          object : TypeToken<Single<ProfileResponse>>() {}.type) {
          with(HeadersBuilders(this)) { "Authorization" to "Bearer $token" }
        } as Single<ProfileResponse>
      }
      .map {
        // Fields the response lacks come from the current cache: notify defaults to false when
        // null and the cached business-card link is carried over; the result is not cached here.
        val profile = getFromCache()
        return@map it.toDomain(
          profile.notify ?: false,
          profile.callDetection,
          profile.businessCardLink.orEmpty(),
        )
      }
  }


  override fun getFromCache(): Profile {
    // A missing key or JSON that Gson parses to null falls back to unauthorizedProfile; a parsed
    // profile always has its callDetection replaced by the per-id flag.
    return keyValueStorage.getString(PROFILE_KEY)?.let { string ->
      gson.fromJson(string, Profile::class.java)
        ?.let { obtainCallDetectionIsAllowed(it) }
    } ?: unauthorizedProfile
  }

  override fun putInCache(profile: Profile) {
    keyValueStorage.putString(PROFILE_KEY, gson.toJson(profile))
  }

  override fun getBalance(): Single<Balance> {
    return (http.get(
      "v1/payments/bills",
      null,
      object : TypeToken<Single<BalanceResponse>>() {}.type) {
      // Unlike get, this token comes from cipher storage rather than TokenRepository.
      with(HeadersBuilders(this)) { "Authorization" to "Bearer ${keyValueCipherStorage.getString("access-token")}" }
    } as Single<BalanceResponse>).map { it.toDomain() }
  }

  override fun getBusinessCard(): Single<String> {
    return (http.get(
      "v1/staff/get-business-card/" + getFromCache().id,
      null,
      object : TypeToken<Single<BusinessCardResponse>>() {}.type) {
      with(HeadersBuilders(this)) { "Authorization" to "Bearer ${keyValueCipherStorage.getString("access-token")}" }
    } as Single<BusinessCardResponse>).map { it.hrefCard.orEmpty() }
  }

  override fun buildPersonalLink(): Single<PersonalLink> {
    return (http.post(
      "v1/staff/app-link",
      null,
      object : TypeToken<Single<PersonalLinkResponse>>() {}.type) {
      jsonBody("")
      with(HeadersBuilders(this)) { "Authorization" to "Bearer ${keyValueCipherStorage.getString("access-token")}" }
    } as Single<PersonalLinkResponse>).map { it.toDomain() }
  }

  override fun observe(): Observable<Profile> {
    // Each change on the profile key triggers a fresh read, with the flag merged again, instead of
    // using the emitted value; the starting value is read when observe() is called, not at
    // subscription.
    return keyValueStorage
      .observe(PROFILE_KEY)
      .map { getFromCache() }
      .startWith(getFromCache())
  }

  override fun saveCallDetectionIsAllowed(isAllowed: Boolean): Profile {
    // The flag is written to its per-id key before the JSON, so observers woken by putInCache
    // already see the new flag when they re-read.
    val savedProfile = getFromCache().copy(callDetection = isAllowed)
    // For a profile id of 42 this gives the key "PROFILE_CALL_DETECTION_IS_ALLOWED_42".
    val key = CALL_DETECTION_IS_ALLOWED + "_" + savedProfile.id
    keyValueStorage.putBoolean(key, isAllowed)
    putInCache(savedProfile)
    return savedProfile
  }

  private fun obtainCallDetectionIsAllowed(profile: Profile): Profile {
    val key = CALL_DETECTION_IS_ALLOWED + "_" + profile.id
    // Keyed by profile id, so each account keeps its own setting.
    val isAllowed = keyValueStorage.getBoolean(key)
    return profile.copy(callDetection = isAllowed)
  }

  companion object {
    private const val CALL_DETECTION_IS_ALLOWED = "PROFILE_CALL_DETECTION_IS_ALLOWED"
    private const val PROFILE_KEY = "PROFILE_KEY"
  }

}
