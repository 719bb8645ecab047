/*
 * Builds AppBannerFacadeImpl for Toothpick by resolving each of its thirteen constructor
 * dependencies from the scope it is given. Because the facade's init block subscribes at once,
 * each instance created here starts observing notification and version state immediately. Both
 * annotation flags return false, so this factory gives Toothpick no scope to bind the instance to
 * and no singleton to cache.
 */
package com.mirarel.business.appbanner

import android.content.Context
import com.core.stuffs.android.activity.aware.ActivityCommandExecutor
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.notification.VeltarioNotificationManager
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.notification.mobileservices.location.MobileServiceInteractor
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.applicationupdate.repositories.CheckVersionInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.analytic.AnalyticRiesProfileInteractor
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by this class name
class `AppBannerFacadeImpl$$Factory` : Factory<AppBannerFacadeImpl> {

   /**
    * Every dependency is looked up in the same target scope; if one is not bound there or in a
    * parent scope, getInstance throws and no facade is built.
    */
   override fun createInstance(scope: Scope): AppBannerFacadeImpl {
      return AppBannerFacadeImpl(
         loaderOverlayInteractor = getTargetScope(scope).getInstance(LoaderOverlayInteractor::class.java),
         snackBarInteractor = getTargetScope(scope).getInstance(SnackBarV2Interactor::class.java),
         profileInteractor = getTargetScope(scope).getInstance(ProfileInteractorRies::class.java),
         notificationBannerInteractor = getTargetScope(scope).getInstance(NotificationBannerInteractor::class.java),
         checkVersionInteractor = getTargetScope(scope).getInstance(CheckVersionInteractor::class.java),
         notificationManager = getTargetScope(scope).getInstance(VeltarioNotificationManager::class.java),
         dialogRouter = getTargetScope(scope).getInstance(DialogRouter::class.java),
         mobileServiceInteractor = getTargetScope(scope).getInstance(MobileServiceInteractor::class.java),
         activityCommandExecutor = getTargetScope(scope).getInstance(ActivityCommandExecutor::class.java),
         resourceManager = getTargetScope(scope).getInstance(ResourceManager::class.java),
         schedulers = getTargetScope(scope).getInstance(SchedulersProvider::class.java),
         analyticRiesProfileInteractor = getTargetScope(scope).getInstance(AnalyticRiesProfileInteractor::class.java),
         context = getTargetScope(scope).getInstance(Context::class.java)
      )
   }

   /**
    * Returns the requesting scope unchanged, so lookups start from wherever the facade is
    * requested.
    */
   override fun getTargetScope(scope: Scope): Scope {
      return scope
   }

   /**
    * False means the facade class declares no scope annotation for Toothpick to honour.
    */
   override fun hasScopeAnnotation(): Boolean {
      return false
   }

   /**
    * False means Toothpick does not keep one shared instance in a scope on behalf of this factory.
    */
   override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
      return false
   }
}
