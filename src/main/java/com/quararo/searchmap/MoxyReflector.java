/*
 * Fills three static tables once, when the class loads, and exposes them through getters. There
 * are four presenter entries, four fragment entries that each hold a one-element binder list, and
 * three strategy entries.
 */
package com.quararo.searchmap;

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
	/**
	 * These field initializers run before the static block below, so the maps exist when that
	 * block fills them.
	 */
	private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	private static Map<Class<?>, Object> sStrategies = new HashMap<>();

	/**
	 * Returns the live map itself, not a copy, so a change made by one caller is seen by every
	 * later caller.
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
		// The four presenters share the simple name SearchMapPresenter but sit in different
		// packages. The keys are Class objects, so these entries never overwrite each other.
		sViewStateProviders.put(searchmap.base.BaseMapPresenter.class, new searchmap.base.BaseMapPresenter$$ViewStateProvider());
		sViewStateProviders.put(searchmap.halfold.ui.SearchMapPresenter.class, new searchmap.halfold.ui.SearchMapPresenter$$ViewStateProvider());
		sViewStateProviders.put(searchmap.old.ui.SearchMapPresenter.class, new searchmap.old.ui.SearchMapPresenter$$ViewStateProvider());
		sViewStateProviders.put(searchmap.ui.SearchMapPresenter.class, new searchmap.ui.SearchMapPresenter$$ViewStateProvider());
		sPresenterBinders.put(searchmap.base.BaseMapFragment.class, Arrays.<Object>asList(new searchmap.base.BaseMapFragment$$PresentersBinder()));
		sPresenterBinders.put(searchmap.halfold.ui.SearchMapFragment.class, Arrays.<Object>asList(new searchmap.halfold.ui.SearchMapFragment$$PresentersBinder()));
		sPresenterBinders.put(searchmap.old.ui.SearchMapFragment.class, Arrays.<Object>asList(new searchmap.old.ui.SearchMapFragment$$PresentersBinder()));
		sPresenterBinders.put(searchmap.ui.SearchMapFragment.class, Arrays.<Object>asList(new searchmap.ui.SearchMapFragment$$PresentersBinder()));
		// Each strategy is created once here, and the map holds that single instance for its
		// class.
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
		sStrategies.put(com.core.stuffs.moxy.AddToEndSingleStrategyByTag.class, new com.core.stuffs.moxy.AddToEndSingleStrategyByTag());
	}
}
