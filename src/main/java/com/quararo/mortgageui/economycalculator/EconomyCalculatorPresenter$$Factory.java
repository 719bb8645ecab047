/*
 * Toothpick factory that builds the economy calculator presenter by fetching each constructor
 * argument, in constructor order, from the scope it is given. The three wrapped values are looked
 * up by the PrimitiveWrapper class plus the fully qualified name of their qualifier annotation.
 * Renaming or moving one of those annotations therefore breaks its lookup here, because the names
 * are plain strings.
 */
package com.quararo.mortgageui.economycalculator;

import com.core.stuffs.di.PrimitiveWrapper;
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider;
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter;
import com.quararo.catalogs.currency.CurrencyInteractor;
import com.quararo.mortgage.MortgageFilterInteractor;
import toothpick.Factory;
import toothpick.Scope;

public final class EconomyCalculatorPresenter$$Factory implements Factory<EconomyCalculatorPresenter> {

    @Override
    public EconomyCalculatorPresenter createInstance(
        Scope scope) {
        // The unchecked casts restore the generic type, because the lookup is by the raw
        // PrimitiveWrapper class.
        return new EconomyCalculatorPresenter(
                (PrimitiveWrapper<Long>) getTargetScope(scope).getInstance(PrimitiveWrapper.class, "com.quararo.mortgageui.di.MortgageFilterId"),
                (PrimitiveWrapper<Float>) getTargetScope(scope).getInstance(PrimitiveWrapper.class, "com.quararo.mortgageui.di.MortgageLowPercent"),
                (PrimitiveWrapper<Float>) getTargetScope(scope).getInstance(PrimitiveWrapper.class, "com.quararo.mortgageui.di.EconomyCalculatorPayment"),
                getTargetScope(scope).getInstance(SchedulersProvider.class),
                getTargetScope(scope).getInstance(FragmentRouter.class),
                getTargetScope(scope).getInstance(CurrencyInteractor.class),
                getTargetScope(scope).getInstance(MortgageFilterInteractor.class)
            );
    }

    /**
     * Dependencies are resolved in the scope passed in, not in a parent scope.
     */
    @Override
    public Scope getTargetScope(Scope scope) {
        return scope;
    }

    /**
     * With no scope annotation, the factory does not tie the presenter to any scope.
     */
    @Override
    public boolean hasScopeAnnotation() {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }
}
