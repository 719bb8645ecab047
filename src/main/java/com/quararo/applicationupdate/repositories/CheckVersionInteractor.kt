/*
 * Runs the app version check for a project and keeps the stored result and the recommended-update
 * display state in step with it. check asks the repository for a fresh VersionInfo on the io
 * scheduler, then stores it, resetting the display counter and flag when a newer outdated version
 * is reported. checkVersionAfterSuccessfulRequest delays that check until the first successful
 * request is signalled. The display helpers read and update the counter and the per-check flag
 * that observeVersion re-emits on.
 */
package com.quararo.applicationupdate.repositories

import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.string.empty
import com.quararo.applicationupdate.AwaitingSuccessfulRequest
import com.quararo.applicationupdate.projects.Project

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class CheckVersionInteractor(
        private val checkVersionRepository: CheckVersionRepository,
        private val awaitingSuccessfulRequest: AwaitingSuccessfulRequest,
        private val schedulers: SchedulersProvider) {

    // When set, the version check is skipped and the version is reported as actual
    var updateAvailability: Boolean
        get() { return checkVersionRepository.updateAvailability }
        set(isDisabled) { checkVersionRepository.updateAvailability = isDisabled}

    /**
     * Holds the disposable captured when checkVersionAfterSuccessfulRequest is subscribed, and is
     * cleared after its first true signal.
     */
    private var subscription: Disposable? = null

    fun check(project: Project): Single<VersionInfo>{

        // No request is sent on this path, and nothing is written to storage.
        if(checkVersionRepository.updateAvailability) {
            return Single.just(VersionInfo(isActual = true))
        } else {
            return checkVersionRepository
                .check(project)
                .doOnSuccess { version ->
                    with(checkVersionRepository){
                        if(!version.isActual){
                            // A stored version that is still actual has no meaningful latest
                            // version, so the comparison uses an empty string instead; after a
                            // first install it therefore always differs from the server's value.
                            val savedVersion = this.version
                            val savedLatestVersion =
                                    if (!savedVersion.isActual) savedVersion.latestAppVersion else String.empty()
                            // A newly released version restarts the display counter
                            if(savedLatestVersion != version.latestAppVersion){
                                // Starting at 1 instead of 0 means the prompt can show at counts 1
                                // and 2 before the limit of 3 is reached.
                                numberOfDisplays = 1
                            }
                            // Each outdated result clears the flag, so the prompt may be offered
                            // again after every new check.
                            setDisplayed(false)
                        }
                        // Every result is saved, actual ones included, and this write is what
                        // makes observeVersion emit.
                        putVersion(version)
                    }
                }
                .subscribeOn(schedulers.io())
        }

    }

    fun checkVersionAfterSuccessfulRequest(project: Project): Observable<VersionInfo> =
            awaitingSuccessfulRequest
                .observeSuccessRequest()
                .doOnSubscribe { subscription = it }
                .filter { it }
                .doOnNext {
                    // Disposing the captured upstream subscription on the first true value stops
                    // later success signals from triggering further checks.
                    subscription?.dispose()
                    subscription = null
                }
                .flatMapSingle { check(project) }

    /**
     * Returns true while fewer than 3 displays are counted and the flag is unset; for example, a
     * counter of 2 with the flag false gives true, and a counter of 3 gives false.
     */
    fun checkNeedDisplayRecommendedUpdate(): Boolean =
            checkVersionRepository.numberOfDisplays < 3 &&
            !checkVersionRepository.wasDisplayed()

    /**
     * Call this after showing the prompt, so checkNeedDisplayRecommendedUpdate returns false until
     * the next outdated check clears the flag.
     */
    fun incrementNumberOfDisplays() {
        with(checkVersionRepository){
            numberOfDisplays++
            setDisplayed(true)
        }
    }

    fun observeVersion(): Observable<VersionInfo> = checkVersionRepository.observeVersion()

    companion object

}
