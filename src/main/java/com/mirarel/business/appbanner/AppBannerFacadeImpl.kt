/*
 * Keeps one shared AppBannerState for two in-app banners, the notification prompt and the update
 * prompt, and turns user actions on them into permission, settings, Play Market and analytics
 * calls. The init block subscribes to the notification banner state combined with the profile's
 * notify flag, and to the version check. Each emission copies a new state into the BehaviorRelay
 * under a lock on it. Screens read the relay through observe and the per-banner mappers, which
 * give Empty when a banner is hidden or belongs to another trigger. Shows and clicks are routed by
 * banner type to private handlers, which may enable notifications, store a postpone date or send
 * events.
 */
package com.mirarel.business.appbanner

import android.content.Context
import com.talmetec.AnalyticsInteractor
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.android.activity.aware.createOpenNotificationSettingsCommand
import com.core.stuffs.android.fragment.tryOpenPlayMarket
import com.core.stuffs.date.betweenDays
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.notification.VeltarioNotificationManager
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.string.upCase
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.AppBannerState
import com.veltario.coreandroid.appbanner.analytics.EnableNotificationAnalyticEvents
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerState
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.Date

class AppBannerFacadeImpl(
   private val loaderOverlayInteractor: LoaderOverlayInteractor,
   private val snackBarInteractor: SnackBarV2Interactor,
   private val profileInteractor: ProfileInteractorRies,
   private val notificationBannerInteractor: NotificationBannerInteractor,
   private val checkVersionInteractor: CheckVersionInteractor,
   private val notificationManager: VeltarioNotificationManager,
   private val dialogRouter: DialogRouter,
   private val mobileServiceInteractor: MobileServiceInteractor,
   private val activityCommandExecutor: ActivityCommandExecutor,
   private val resourceManager: ResourceManager,
   private val schedulers: SchedulersProvider,
   private val analyticRiesProfileInteractor: AnalyticRiesProfileInteractor,
   private val context: Context
) : AppBannerFacade {

   /**
    * Created with a default state so value is non-null from the start, which every value!! read
    * below relies on.
    */
   private val appBannerState = BehaviorRelay.createDefault(AppBannerState())

   /**
    * Handles of the two subscriptions started in init.
    */
   private lateinit var notificationBanner: Disposable
   private lateinit var updatingBanner: Disposable

   init {
      // combineLatest emits only after both sources have emitted once, then on every change of
      // either; from the profile only its notify flag is used.
      notificationBanner = Observables.combineLatest(
         notificationBannerInteractor.observe(),
         profileInteractor.observe().map { it.notify }
      )
         .subscribeOn(schedulers.io())
         .subscribe({ (notificationState, isNotificationsEnabled) ->
            synchronized(appBannerState) { appBannerState.apply {
               // Visible only when notify is exactly false and no postpone from the last 7 days
               // applies; the trigger is stored so observeNotificationBanner can match it.
               accept(
                  value!!.copy(
                     notificationBanner = ApplicationBanner.NotificationV2(
                        isNotificationsEnabled == false && !notificationState.isBanned(),
                        subtitle = notificationState.getSubtitleText()
                     ),
                     notificationBannerTrigger = notificationState.trigger
                  )
               )
            } }
         }, { Timber.e(it) },
            {
               // When the combined stream completes, the banner is forced hidden with trigger
               // NOPE, so observeNotificationBanner yields Empty for any trigger from then on.
               synchronized(appBannerState) { appBannerState.apply {
                  accept(value!!.copy(
                     notificationBanner = ApplicationBanner.NotificationV2(
                        false,
                        true,
                        String.empty()
                     ),
                     notificationBannerTrigger = NotificationBannerTrigger.NOPE
                  ))
               } }
            }
         )

      // Completion of the version stream leaves the state unchanged, and errors are only logged.
      updatingBanner = checkVersionInteractor
         .observeVersion()
         .subscribeOn(schedulers.io())
         .subscribe({ versionInfo ->
            synchronized(appBannerState) { appBannerState.apply {
               // Example: isActual=false and isUpdateRequired=false shows the banner, while
               // isUpdateRequired=true hides it.
               accept(
                  value!!.copy(
                     updatingBanner = ApplicationBanner.Updating(
                        !versionInfo.isActual && !versionInfo.isUpdateRequired,
                        true
                     )
                  )
               )
            } }
         }, { Timber.e(it) }, {})
   }

   /**
    * The cached profile is set to `notify = true` before the token is registered, and set back if
    * that fails. The loader is finished on both success and error.
    */
   private fun enableNotification() {
      loaderOverlayInteractor.startLoading()

      // Captured before the optimistic write so the error path can put the earlier flag back.
      val wasNotify = profileInteractor.getFromCache().notify
      profileInteractor.put(
         profileInteractor.getFromCache().copy(notify = true)
      )
      // The profile is reported to analytics only after the token update completes; results are
      // observed on the main scheduler because the loader and snackbar are UI.
      mobileServiceInteractor
         .updateRegisterToken()
         .andThen(analyticRiesProfileInteractor.reportProfile { setNotificationsEnabled(true) })
         .observeOn(schedulers.main())
         .subscribe({
            loaderOverlayInteractor.finishLoading()
            snackBarInteractor.showSnackbarV2(
               SnackbarData(
                  text = R.string.notification_successfully_enabled
               )
            )
         }, {
            Timber.e(it)
            loaderOverlayInteractor.finishLoading()
            // Starts from the current cache rather than a saved copy, so only notify is reverted
            // and other fields changed meanwhile are kept.
            profileInteractor.put(
               profileInteractor.getFromCache().copy(notify = wasNotify)
            )
         })
   }

   /**
    * hide() gives callers a read-only stream, so only this class can push new states.
    */
   fun observe(): Observable<AppBannerState> = appBannerState.hide()

   override fun observeNotificationBanner(
      trigger: NotificationBannerTrigger
   ) = observe().map {
      // Example: with stored trigger OBJECT_EDITED and a visible banner, asking for OBJECT_EDITED
      // returns the banner and asking for CREATED_TICKET returns Empty. There is no distinct
      // filter, so a change to the update banner re-emits the same value here.
      if (it.notificationBannerTrigger != trigger) {
         ApplicationBanner.Empty
      } else {
         when {
            it.notificationBanner.visibility -> it.notificationBanner
            else -> ApplicationBanner.Empty
         }
      }
   }

   override fun observeUpdatingBanner() = observe().map {
      when {
         it.updatingBanner.visibility -> it.updatingBanner
         else -> ApplicationBanner.Empty
      }
   }

   /**
    * Only a visible NotificationV2 banner leads to the show event; everything else is ignored.
    */
   override fun onBannerShow(banner: ApplicationBanner) {
      when {
         banner.visibility -> when (banner) {
            is ApplicationBanner.NotificationV2 -> onNotificationBannerShow()
            else -> { }
         }
         else -> { }
      }
   }

   override fun onNegativeClick(applicationBanner: ApplicationBanner) {
      when (applicationBanner) {
         is ApplicationBanner.NotificationV2 -> onNotificationNegativeClick()
         else -> { }
      }
   }

   override fun onPositiveClick(applicationBanner: ApplicationBanner) {
      when (applicationBanner) {
         is ApplicationBanner.NotificationV2 -> onNotificationPositiveClick()
         is ApplicationBanner.Updating -> onUpdatingPositiveClick()
         else -> { }
      }
   }

   private fun onNotificationNegativeClick() {
      // isBanned measures its 7 days from this date.
      notificationBannerInteractor.setPostponeDate(Date())

      trySendNotificationEvent(LATER)
   }

   private fun onNotificationPositiveClick() {
      // If notifications are allowed at system level, they are enabled at once; otherwise the user
      // is asked to open the settings. The ON event is sent in both cases.
      if (notificationManager.areNotificationsEnabled()) {
         enableNotification()
      } else {
         showNeedPermissionAlert()
      }

      trySendNotificationEvent(ON)
   }

   private fun onNotificationBannerShow() {
      // Only the show event upper-cases the tag: a tag abc gives ABC_SHOW here but abc_ON and
      // abc_LATER elsewhere.
      trySendNotificationEvent(SHOW) { it.upCase() }
   }

   private fun onUpdatingPositiveClick() {
      context.tryOpenPlayMarket()
   }

   // The banner stays hidden for a week after the user postponed it
   private fun NotificationBannerState.isBanned(): Boolean {
      // No postpone date means not banned. Postponed 3 days ago gives 3 < 7, so banned; 7 days ago
      // is no longer banned.
      return postponeDate?.let { date -> date.betweenDays(Date().time) < 7 } ?: false
   }

   private fun NotificationBannerState.getSubtitleText(): String {
      // Triggers without a mapped string, such as NOPE, give an empty subtitle.
      return when (trigger) {
         NotificationBannerTrigger.CREATED_OR_ENDED_SHOW -> R.string.notification_notify_about_shows
         NotificationBannerTrigger.OBJECT_EDITED -> R.string.notification_notify_about_objects_new
         NotificationBannerTrigger.SENT_MESSAGE_IN_CHAT -> R.string.shared_notifications_about_new_messages
         NotificationBannerTrigger.CREATED_TICKET -> R.string.notification_notify_about_your_tickets
         else -> null
      }?.let {
         resourceManager.getString(it)
      } ?: String.empty()
   }

   private fun showNeedPermissionAlert() {
      // Yes closes the dialog, opens the notification settings and sends an analytics event; No
      // only sends its own event.
      dialogRouter.showDialog(
         DialogFragment.Arguments(
            messageResId = R.string.notification_permissions,
            positiveButtonResId = R.string.shared_yes,
            negativeButtonResId = R.string.shared_no,
            titleResId = R.string.shared_need_permissions,
            positiveListener = ResultListener {
               dialogRouter.exit()
               activityCommandExecutor.execute(
                  createOpenNotificationSettingsCommand {
                     // Runs when the user comes back from the settings, since they may leave
                     // without turning notifications on.
                     additionalCheckNotificationEnabled()
                  }
               )
               AnalyticsInteractor.sendEvent(EnableNotificationAnalyticEvents.PUSH_ON_ALERT_YES)
            },
            negativeListener = ResultListener {
               AnalyticsInteractor.sendEvent(EnableNotificationAnalyticEvents.PUSH_ON_ALERT_CANCEL)
            }
         )
      )
   }

   internal fun additionalCheckNotificationEnabled() {
      // Does nothing unless notifications are now allowed at system level.
      if (notificationManager.areNotificationsEnabled()) enableNotification()
   }

   private fun trySendNotificationEvent(
      postfix: String,
      tagTransformation: (String) -> String = { it }
   ) {
      // NOPE counts as no trigger, and in that case no event is sent.
      val trigger = notificationBannerInteractor.getTrigger()
         .takeIf { it != NotificationBannerTrigger.NOPE }

      if (trigger != null) {
         // The event name is fixed; the transformed tag plus the suffix is passed as its value.
         AnalyticsInteractor.sendEvent(
            EnableNotificationAnalyticEvents.BANNER_PUSH_, tagTransformation.invoke(trigger.tag) + postfix
         )
      }
   }

   /**
    * Suffixes appended to the trigger tag in banner analytics events.
    */
   companion object {
      private const val LATER = "_LATER"
      private const val ON = "_ON"
      private const val SHOW = "_SHOW"
   }
}
