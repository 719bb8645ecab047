/*
 * Holds three static registries for the mortgage UI's Moxy wiring, filled once by the static
 * initializer when the class loads and read through the three getters. Two presenters get
 * view-state providers, seven fragments get presenter binders, and two strategy classes each get
 * one instance.
 */
package com.quararo.mortgageui;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy registry of this package's presenters and views, merged into com.arellomobile.mvp.MoxyReflector at
 * start: presenter class to view-state provider, view class to its presenter binders, strategy class to
 * one shared strategy instance.
 */
public class MoxyReflector {
	private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	/**
	 * Each fragment maps to a one-element list from Arrays.asList, which is fixed-size, so adding
	 * a second binder to such a list later throws.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	private static Map<Class<?>, Object> sStrategies = new HashMap<>();

	/**
	 * The getters hand out the live static maps, so a caller that changes a returned map changes
	 * the registry for every other reader.
	 */
	public static Map<Class<?>, Object> getViewStateProviders() {
		return sViewStateProviders;
	}

	public static Map<Class<?>, List<Object>> getPresenterBinders() {
		return sPresenterBinders;
	}

	public static Map<Class<?>, Object> getStrategies() {
		return sStrategies;
	}

	static {
		// Keys are classes in a HashMap, so registering the same presenter class twice would keep
		// only the later provider.
		sViewStateProviders.put(com.quararo.mortgageui.economycalculator.EconomyCalculatorPresenter.class, new com.quararo.mortgageui.economycalculator.EconomyCalculatorPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.mortgageui.filter.MortgageFilterPresenter.class, new com.quararo.mortgageui.filter.MortgageFilterPresenter$$ViewStateProvider());
		// Several keys are base fragment classes; a subclass of one is not itself a key in this
		// map.
		sPresenterBinders.put(com.quararo.mortgageui.banklist.BaseMortgageBankListFragment.class, Arrays.<Object>asList(new com.quararo.mortgageui.banklist.BaseMortgageBankListFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.mortgageui.bankwithprograms.BaseMortgageBankWithProgramsFragment.class, Arrays.<Object>asList(new com.quararo.mortgageui.bankwithprograms.BaseMortgageBankWithProgramsFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.mortgageui.conditions.MortgageConditionsListFragment.class, Arrays.<Object>asList(new com.quararo.mortgageui.conditions.MortgageConditionsListFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.mortgageui.conditions.interesrates.MortgageInteresRatesFragment.class, Arrays.<Object>asList(new com.quararo.mortgageui.conditions.interesrates.MortgageInteresRatesFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.mortgageui.economycalculator.EconomyCalculatorFragment.class, Arrays.<Object>asList(new com.quararo.mortgageui.economycalculator.EconomyCalculatorFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.mortgageui.filter.BaseMortgageFilterFragment.class, Arrays.<Object>asList(new com.quararo.mortgageui.filter.BaseMortgageFilterFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.mortgageui.program.BaseMortgageProgramFragment.class, Arrays.<Object>asList(new com.quararo.mortgageui.program.BaseMortgageProgramFragment$$PresentersBinder()));
		// Each strategy is created once here, at class load, and stored under its own class as the
		// key.
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
	}
}
