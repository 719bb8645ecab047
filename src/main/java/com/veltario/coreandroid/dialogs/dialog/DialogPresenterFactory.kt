/*
 * Builds DialogPresenter for the Toothpick container: createInstance pulls three
 * PrimitiveWrapper<Int> bindings, named after the three result-code qualifier annotations, plus
 * the unnamed DialogRouter from the given scope, and passes them to the constructor in that order.
 */
package com.veltario.coreandroid.dialogs.dialog

import toothpick.Factory
import toothpick.Scope

/** 
  * Factory for creating DialogPresenter by toothpick
  */
class `DialogPresenter$$Factory` : Factory<DialogPresenter>{
         public override fun createInstance(scope: Scope) : DialogPresenter {
             val targetScope = getTargetScope(scope);
             // These name strings must equal the qualifier names used when binding, or the lookup
             // fails; the cast cannot check the Int element type at runtime.
             val param1 = targetScope.getInstance(
               com.core.stuffs.di.PrimitiveWrapper::class.java,
               "com.veltario.coreandroid.di.AlertDialogResultCodeDismiss"
             ) as com.core.stuffs.di.PrimitiveWrapper<kotlin.Int>;
             val param2 = targetScope.getInstance(
               com.core.stuffs.di.PrimitiveWrapper::class.java,
               "com.veltario.coreandroid.di.AlertDialogResultCodePositive"
             ) as com.core.stuffs.di.PrimitiveWrapper<kotlin.Int>;
             val param3 = targetScope.getInstance(
               com.core.stuffs.di.PrimitiveWrapper::class.java,
               "com.veltario.coreandroid.di.AlertDialogResultCodeNegative"
             ) as com.core.stuffs.di.PrimitiveWrapper<kotlin.Int>;
             val param4 = targetScope.getInstance(
               com.veltario.client.smartnavigation.android.dialog.DialogRouter::class.java
             ) as com.veltario.client.smartnavigation.android.dialog.DialogRouter;
             return com.veltario.coreandroid.dialogs.dialog.DialogPresenter(param1, param2, param3, param4);
         }

         /**
          * Dependencies are resolved in the very scope passed in; the flags report neither a scope
          * annotation nor a singleton-in-scope annotation.
          */
         override fun getTargetScope(scope: Scope): Scope = scope

         override fun hasProvidesSingletonInScopeAnnotation() = false

         override fun hasScopeAnnotation() = false
}
