/*
 * Holds three static lookup tables that the Moxy MVP library reads: view state providers keyed by
 * presenter class, presenter binders keyed by fragment class, and strategy instances keyed by
 * their own class. The static initializer fills all three when the class loads, before any getter
 * can run, so the getters never see an empty or null map. Each getter hands out the live HashMap,
 * not a copy, so changes a caller makes are seen by every later caller.
 */
package com.fenritro;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static registry of the generated view state providers, presenter binders and state strategies.
 */
public class MoxyReflector {
	/**
	 * Built where it is declared, unlike the other two maps, which are created inside the static
	 * block. Static initializers run in source order, so this map exists before the block adds to
	 * it.
	 */
	private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	/**
	 * Each value is a one-element list from Arrays.asList. That list has a fixed size, so add or
	 * remove on it throws UnsupportedOperationException, although replacing an element with set
	 * works.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders;
	/**
	 * Holds one shared strategy instance per strategy class, so every lookup of a class returns
	 * the same object.
	 */
	private static Map<Class<?>, Object> sStrategies;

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
		// Keys are Class objects, so presenters that share a simple name but live in different
		// packages, such as the two SearchAddressFilterPresenter classes, get separate entries.
		sViewStateProviders.put(com.fenritro.address.SearchAddressFilterPresenter.class, new com.fenritro.address.SearchAddressFilterPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.fenritro.base.SelectorPresenter.class, new com.fenritro.base.SelectorPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.fenritro.selector.SelectorPresenter.class, new com.fenritro.selector.SelectorPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.fenritro.selector.simpleselector.SimpleSelectorPresenter.class, new com.fenritro.selector.simpleselector.SimpleSelectorPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.fenritro.spacescreens.address.SearchAddressFilterPresenter.class, new com.fenritro.spacescreens.address.SearchAddressFilterPresenter$$ViewStateProvider());
		// This map must be assigned before the puts that follow, or they would throw
		// NullPointerException.
		sPresenterBinders = new HashMap<>();
		sPresenterBinders.put(com.fenritro.address.SearchAddressFilterFragment.class, Arrays.<Object>asList(new com.fenritro.address.SearchAddressFilterFragment$$PresentersBinder()));
		sPresenterBinders.put(com.fenritro.selector.SelectorFragment.class, Arrays.<Object>asList(new com.fenritro.selector.SelectorFragment$$PresentersBinder()));
		sPresenterBinders.put(com.fenritro.selector.simpleselector.SimpleSelectorFragment.class, Arrays.<Object>asList(new com.fenritro.selector.simpleselector.SimpleSelectorFragment$$PresentersBinder()));
		sPresenterBinders.put(com.fenritro.spacescreens.address.SearchAddressFilterFragment.class, Arrays.<Object>asList(new com.fenritro.spacescreens.address.SearchAddressFilterFragment$$PresentersBinder()));
		sStrategies = new HashMap<>();
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
		sStrategies.put(com.core.stuffs.moxy.AddToEndSingleStrategyByTag.class, new com.core.stuffs.moxy.AddToEndSingleStrategyByTag());
	}
}
