/*
 * Fills three static HashMaps once, in the static initializer that runs when the class is first
 * loaded, and hands out those same map objects through the getters. The presenter and fragment
 * tables pair up by name, seven presenters with their seven fragments, and the strategy table
 * holds two instances.
 */
package com.veltario.coreandroid;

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
	 * Each value is a provider instance created once, at class load.
	 */
	private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();
	/**
	 * Each list comes from Arrays.asList, so it is fixed-size: adding a binder to it throws
	 * UnsupportedOperationException.
	 */
	private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();
	/**
	 * One instance per strategy class for the whole process, since the map is static.
	 */
	private static Map<Class<?>, Object> sStrategies = new HashMap<>();

	/**
	 * Returns the map itself rather than a copy, so a change made through one caller is seen by
	 * every later caller; the other two getters behave the same.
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
		// A class put twice keeps only its last value, because HashMap replaces the value for an
		// equal key.
		sViewStateProviders.put(com.veltario.coreandroid.dialogs.alertdialog.AlertDialogPresenter.class, new com.veltario.coreandroid.dialogs.alertdialog.AlertDialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.veltario.coreandroid.dialogs.dialog.DialogPresenter.class, new com.veltario.coreandroid.dialogs.dialog.DialogPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.veltario.coreandroid.documentdetail.viewer.DocumentDetailPresenter.class, new com.veltario.coreandroid.documentdetail.viewer.DocumentDetailPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.veltario.coreandroid.loader.LoaderOverlayPresenter.class, new com.veltario.coreandroid.loader.LoaderOverlayPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.veltario.coreandroid.mediapicker.MediaPickerPresenter.class, new com.veltario.coreandroid.mediapicker.MediaPickerPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.veltario.coreandroid.photoslider.PhotoSliderPresenter.class, new com.veltario.coreandroid.photoslider.PhotoSliderPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.veltario.coreandroid.previewphoto.PreviewPhotoPresenter.class, new com.veltario.coreandroid.previewphoto.PreviewPhotoPresenter$$ViewStateProvider());
		// The value type allows several binders per fragment; each fragment here has exactly one.
		sPresenterBinders.put(com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment.class, Arrays.<Object>asList(new com.veltario.coreandroid.dialogs.alertdialog.AlertDialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.veltario.coreandroid.dialogs.dialog.DialogFragment.class, Arrays.<Object>asList(new com.veltario.coreandroid.dialogs.dialog.DialogFragment$$PresentersBinder()));
		sPresenterBinders.put(com.veltario.coreandroid.documentdetail.viewer.DocumentDetailFragment.class, Arrays.<Object>asList(new com.veltario.coreandroid.documentdetail.viewer.DocumentDetailFragment$$PresentersBinder()));
		sPresenterBinders.put(com.veltario.coreandroid.loader.LoaderOverlayFragment.class, Arrays.<Object>asList(new com.veltario.coreandroid.loader.LoaderOverlayFragment$$PresentersBinder()));
		sPresenterBinders.put(com.veltario.coreandroid.mediapicker.MediaPickerFragment.class, Arrays.<Object>asList(new com.veltario.coreandroid.mediapicker.MediaPickerFragment$$PresentersBinder()));
		sPresenterBinders.put(com.veltario.coreandroid.photoslider.PhotoSliderFragment.class, Arrays.<Object>asList(new com.veltario.coreandroid.photoslider.PhotoSliderFragment$$PresentersBinder()));
		sPresenterBinders.put(com.veltario.coreandroid.previewphoto.PreviewPhotoFragment.class, Arrays.<Object>asList(new com.veltario.coreandroid.previewphoto.PreviewPhotoFragment$$PresentersBinder()));
		// Only these two strategy classes have entries, so a lookup for any other strategy class
		// returns null from this map.
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class, new com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy());
		sStrategies.put(com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, new com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy());
	}
}
