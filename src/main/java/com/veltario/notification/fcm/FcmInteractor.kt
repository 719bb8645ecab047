/*
 * Reports the device's Firebase push token to a backend, together with whether the user counts as
 * authorized. updateRegisterToken records in FcmRepository whether a resend is needed, and
 * updateRegisterTokenIfNeed reads that flag later. clearRegisterToken sends the token as
 * unauthorized. Both swallow errors, so callers only ever see completion.
 */
package com.veltario.notification.fcm

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.locale.LocaleInteractor
import com.veltario.notification.data.network.fcm.UpdateRegisterTokenRequest
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.TokenRepository
import com.dorroro.profile.core.data.CommonProfile
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class FcmInteractor(
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val fcmRepository: FcmRepository,
    private val tokenRepository: TokenRepository,
) {

    /**
     * Обновить состояние в апи девелоперов что пользователь авторизован или нет
     */
    fun updateRegisterToken(): Completable {
        // A new SimpleDateFormat is made per call because that class is not thread-safe. The time
        // is formatted when the flatMap runs, not when the Completable is built.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleInteractor.getLocale())
        // The cached profile is read at subscription and zipped with the token, so the request
        // waits for both and fails if either fails.
        return Single.fromCallable { profileInteractor.getFromCache() }
            .zipWith(getToken(), BiFunction { profile: CommonProfile, token: String -> profile to token })
            .flatMapCompletable { (profile, token) ->
                val authStatus = profile.notify ?: false
                // Only a positive id with notify true counts as authorized. For example, id 42
                // with notify null gives "unauthorized", and so does id -1 with notify true.
                val statusString = if (profile.id > 0 && authStatus) "authorized" else "unauthorized"

                // An id of -1 is sent as a null user_id. Other ids, including 0, pass through
                // unchanged.
                updateToken(
                    UpdateRegisterTokenRequest(
                        token = token,
                        status = statusString,
                        riesId = profile.riesId,
                        userId = if (profile.id == -1L) null else profile.id,
                        time = dateFormat.format(Date())
                    ))
                    .subscribeOn(Schedulers.io())
            }
            .doOnError {
                // Marks the token as stale so that updateRegisterTokenIfNeed sends it again on a
                // later call.
                fcmRepository.saveNeedUpdateToken(true)

                AnalyticsInteractor.sendEvent(FcmAnalyticEvent.FCM_UPDATE_ERROR)
                AnalyticsInteractor.reportError(FcmAnalyticEvent.FCM_UPDATE_ERROR, it)
            }
            .doOnComplete { fcmRepository.saveNeedUpdateToken(false) }
            .onErrorComplete()
    }

    fun clearRegisterToken(): Completable {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleInteractor.getLocale())
        return getToken()
            .flatMapCompletable { token ->
                val accessToken = tokenRepository.getAccessToken()
                updateToken(UpdateRegisterTokenRequest(
                    token = token,
                    status = "unauthorized",
                    riesId = null,
                    userId = null,
                    time = dateFormat.format(Date())
                ))
                    .subscribeOn(Schedulers.io())
                    .doOnError {
                        // Puts back the access token that was read before the request was sent.
                        accessToken?.let { tokenRepository.putAccessToken(it) }
                    }
            }
            .doOnError {
                // Unlike updateRegisterToken, a failure here sets no resend flag.
                AnalyticsInteractor.reportError(FcmAnalyticEvent.FCM_CLEAR_ERROR, it)
            }
            .onErrorComplete()
    }

    /**
     * The flag is read when this method is called, not at subscription. When the flag is false,
     * the Completable completes without sending a request.
     */
    fun updateRegisterTokenIfNeed(): Completable {
        if (fcmRepository.needUpdateToken()) return updateRegisterToken()
        return Completable.complete()
    }

    fun saveNeedUpdateToken(needRefresh: Boolean): Completable {
        return Completable.fromAction {
            fcmRepository.saveNeedUpdateToken(needRefresh)
        }
    }

    /**
     * Wraps the Firebase token Task in a Single. Each subscription asks Firebase again, and Task
     * listeners without an executor run on the main thread.
     */
    fun getToken(): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { emitter.onSuccess(it) }
                .addOnFailureListener {
                    emitter.onError(it)
                    AnalyticsInteractor.crashAnalyticProvider.logExeption(it)
                }
        }
    }

    /**
     * The backend response is discarded, so only the success or error of the call matters.
     */
    private fun updateToken(token: UpdateRegisterTokenRequest): Completable {
        return fcmRepository.registerTokenInDevelopers(token).ignoreElement()
    }
}
