package com.quararo.stories;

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
	private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	private static Map<Class<?>, Object> sStrategies = new HashMap<>();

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
		sViewStateProviders.put(com.quararo.stories.story.StoryPresenter.class, new com.quararo.stories.story.StoryPresenter$$ViewStateProvider());
		sPresenterBinders.put(com.quararo.stories.story.StoryFragment.class, Arrays.<Object>asList(new com.quararo.stories.story.StoryFragment$$PresentersBinder()));
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
	}
}
