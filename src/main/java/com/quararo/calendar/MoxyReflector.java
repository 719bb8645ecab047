/*
 * Holds three static lookup tables keyed by Class: presenter classes to their view state provider
 * objects, fragment classes to lists of presenters binder objects, and strategy classes to one
 * instance of each. The static blocks fill all three maps once, when the class is initialized. The
 * three getters then hand out those same map objects. Callers find an entry by passing the exact
 * Class, so each key type must be registered here before anyone looks it up. A class with no entry
 * gets null from a plain Map.get.
 */
package com.quararo.calendar;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.quararo.calendar.calendar.CalendarFragment$$PresentersBinder;
import com.quararo.calendar.calendar.CalendarPresenter$$ViewStateProvider;
import com.quararo.calendar.create.call.CreateCallEventFragment$$PresentersBinder;
import com.quararo.calendar.create.call.CreateCallEventPresenter$$ViewStateProvider;
import com.quararo.calendar.create.massevent.CreateMassEventFragment$$PresentersBinder;
import com.quararo.calendar.create.massevent.CreateMassEventPresenter$$ViewStateProvider;
import com.quararo.calendar.create.meeting.CreateMeetingEventFragment$$PresentersBinder;
import com.quararo.calendar.create.meeting.CreateMeetingEventPresenter$$ViewStateProvider;
import com.quararo.calendar.edit.call.EditCallEventFragment$$PresentersBinder;
import com.quararo.calendar.edit.call.EditCallEventPresenter$$ViewStateProvider;
import com.quararo.calendar.edit.google.EditGoogleEventFragment$$PresentersBinder;
import com.quararo.calendar.edit.google.EditGoogleEventPresenter$$ViewStateProvider;
import com.quararo.calendar.edit.massevent.EditMassEventFragment$$PresentersBinder;
import com.quararo.calendar.edit.massevent.EditMassEventPresenter$$ViewStateProvider;
import com.quararo.calendar.edit.meeting.EditMeetingEventFragment$$PresentersBinder;
import com.quararo.calendar.edit.meeting.EditMeetingEventPresenter$$ViewStateProvider;
import com.quararo.calendar.edit.show.EditShowEventFragment$$PresentersBinder;
import com.quararo.calendar.edit.show.EditShowEventPresenter$$ViewStateProvider;
import com.quararo.calendar.eventdetailed.googleevent.GoogleEventFragment$$PresentersBinder;
import com.quararo.calendar.eventdetailed.googleevent.GoogleEventPresenter$$ViewStateProvider;
import com.quararo.calendar.eventdetailed.massevent.MassEventFragment$$PresentersBinder;
import com.quararo.calendar.eventdetailed.massevent.MassEventPresenter$$ViewStateProvider;
import com.quararo.calendar.eventdetailed.meetingcall.MeetingCallEventFragment$$PresentersBinder;
import com.quararo.calendar.eventdetailed.meetingcall.MeetingCallEventPresenter$$ViewStateProvider;
import com.quararo.calendar.eventdetailed.showevent.ShowEventFragment$$PresentersBinder;
import com.quararo.calendar.eventdetailed.showevent.ShowEventPresenter$$ViewStateProvider;
import com.quararo.calendar.settings.CalendarSettingsFragment$$PresentersBinder;
import com.quararo.calendar.settings.CalendarSettingsPresenter$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static state and static accessors. Every lookup in the program shares one set of maps.
 * The JVM runs all three static blocks to completion before any getter can return, so a caller
 * never sees a partly filled map.
 */
public class MoxyReflector {

	/**
	 * Maps a presenter class to an object created for that presenter. Values are typed as Object,
	 * so a caller has to cast what it reads. This field must stay above the static blocks: a block
	 * that names the field before its declaration is an illegal forward reference, and the class
	 * would not compile.
	 */
	@SuppressWarnings("ALL")
	private static Map<Class<?>, Object> sViewStateProviders = new HashMap<>();

	/**
	 * Maps a fragment class to a list of binder objects. Each list here holds exactly one element.
	 * Arrays.asList gives a fixed-size list, so add or remove on it throws
	 * UnsupportedOperationException, while set still works.
	 */
	@SuppressWarnings("ALL")
	private static Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

	/**
	 * Maps a strategy class to a single shared instance of that class. Every lookup for a given
	 * strategy class returns the same object instead of a new one.
	 */
	@SuppressWarnings("ALL")
	private static Map<Class<?>, Object> sStrategies = new HashMap<>();

	static {
		// Registers 25 presenter classes. Types that are imported appear by simple name. Types
		// from the parallel packages (calendarold, createold, editold, eventdetailedold) reuse the
		// same simple names, so they must be fully qualified to avoid a name clash.
		sViewStateProviders.put(com.quararo.calendar.calendar.CalendarPresenter.class, new CalendarPresenter$$ViewStateProvider());
		// This key is a different Class object from the calendar.CalendarPresenter key on the line
		// above, even though the simple names match. A lookup with
		// calendarold.CalendarPresenter.class returns this calendarold provider, and a lookup with
		// calendar.CalendarPresenter.class returns the other one. If both lines named the same
		// class, HashMap.put would keep only the later value.
		sViewStateProviders.put(com.quararo.calendar.calendarold.CalendarPresenter.class, new com.quararo.calendar.calendarold.CalendarPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.create.call.CreateCallEventPresenter.class, new CreateCallEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.create.massevent.CreateMassEventPresenter.class, new CreateMassEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.create.meeting.CreateMeetingEventPresenter.class, new CreateMeetingEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.createold.call.CreateCallEventPresenter.class, new com.quararo.calendar.createold.call.CreateCallEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.createold.massevent.CreateMassEventPresenter.class, new com.quararo.calendar.createold.massevent.CreateMassEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.createold.meeting.CreateMeetingEventPresenter.class, new com.quararo.calendar.createold.meeting.CreateMeetingEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.edit.call.EditCallEventPresenter.class, new EditCallEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.edit.google.EditGoogleEventPresenter.class, new EditGoogleEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.edit.massevent.EditMassEventPresenter.class, new EditMassEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.edit.meeting.EditMeetingEventPresenter.class, new EditMeetingEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.edit.show.EditShowEventPresenter.class, new EditShowEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.editold.call.EditCallEventPresenter.class, new com.quararo.calendar.editold.call.EditCallEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.editold.massevent.EditMassEventPresenter.class, new com.quararo.calendar.editold.massevent.EditMassEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.editold.meeting.EditMeetingEventPresenter.class, new com.quararo.calendar.editold.meeting.EditMeetingEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.editold.show.EditShowEventPresenter.class, new com.quararo.calendar.editold.show.EditShowEventPresenter$$ViewStateProvider());
		// The eventdetailed package has a googleevent entry, but the eventdetailedold group below
		// has none. A lookup for an old-package Google event presenter, if such a class exists,
		// would return null.
		sViewStateProviders.put(com.quararo.calendar.eventdetailed.googleevent.GoogleEventPresenter.class, new GoogleEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.eventdetailed.massevent.MassEventPresenter.class, new MassEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.eventdetailed.meetingcall.MeetingCallEventPresenter.class, new MeetingCallEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.eventdetailed.showevent.ShowEventPresenter.class, new ShowEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.eventdetailedold.massevent.MassEventPresenter.class, new com.quararo.calendar.eventdetailedold.massevent.MassEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.eventdetailedold.meetingcall.MeetingCallEventPresenter.class, new com.quararo.calendar.eventdetailedold.meetingcall.MeetingCallEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.eventdetailedold.showevent.ShowEventPresenter.class, new com.quararo.calendar.eventdetailedold.showevent.ShowEventPresenter$$ViewStateProvider());
		sViewStateProviders.put(com.quararo.calendar.settings.CalendarSettingsPresenter.class, new CalendarSettingsPresenter$$ViewStateProvider());
	}

	static {
		// Registers 25 fragment classes. It follows the same pattern as the providers: imported
		// names for the current packages and fully qualified names for the old ones. The explicit
		// type argument <Object> makes Arrays.asList return List<Object>, which matches the map's
		// value type; without it, asList would infer a list of the binder's own type, which does
		// not match.
		sPresenterBinders.put(com.quararo.calendar.calendar.CalendarFragment.class, Arrays.<Object>asList(new CalendarFragment$$PresentersBinder()));
		// The calendarold fragment is a separate key from the calendar fragment above. It gets its
		// own binder list, so the two fragments never share binder objects.
		sPresenterBinders.put(com.quararo.calendar.calendarold.CalendarFragment.class, Arrays.<Object>asList(new com.quararo.calendar.calendarold.CalendarFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.create.call.CreateCallEventFragment.class, Arrays.<Object>asList(new CreateCallEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.create.massevent.CreateMassEventFragment.class, Arrays.<Object>asList(new CreateMassEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.create.meeting.CreateMeetingEventFragment.class, Arrays.<Object>asList(new CreateMeetingEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.createold.call.CreateCallEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.createold.call.CreateCallEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.createold.massevent.CreateMassEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.createold.massevent.CreateMassEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.createold.meeting.CreateMeetingEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.createold.meeting.CreateMeetingEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.edit.call.EditCallEventFragment.class, Arrays.<Object>asList(new EditCallEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.edit.google.EditGoogleEventFragment.class, Arrays.<Object>asList(new EditGoogleEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.edit.massevent.EditMassEventFragment.class, Arrays.<Object>asList(new EditMassEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.edit.meeting.EditMeetingEventFragment.class, Arrays.<Object>asList(new EditMeetingEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.edit.show.EditShowEventFragment.class, Arrays.<Object>asList(new EditShowEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.editold.call.EditCallEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.editold.call.EditCallEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.editold.massevent.EditMassEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.editold.massevent.EditMassEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.editold.meeting.EditMeetingEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.editold.meeting.EditMeetingEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.editold.show.EditShowEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.editold.show.EditShowEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.eventdetailed.googleevent.GoogleEventFragment.class, Arrays.<Object>asList(new GoogleEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.eventdetailed.massevent.MassEventFragment.class, Arrays.<Object>asList(new MassEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.eventdetailed.meetingcall.MeetingCallEventFragment.class, Arrays.<Object>asList(new MeetingCallEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.eventdetailed.showevent.ShowEventFragment.class, Arrays.<Object>asList(new ShowEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.eventdetailedold.massevent.MassEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.eventdetailedold.massevent.MassEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.eventdetailedold.meetingcall.MeetingCallEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.eventdetailedold.meetingcall.MeetingCallEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.eventdetailedold.showevent.ShowEventFragment.class, Arrays.<Object>asList(new com.quararo.calendar.eventdetailedold.showevent.ShowEventFragment$$PresentersBinder()));
		sPresenterBinders.put(com.quararo.calendar.settings.CalendarSettingsFragment.class, Arrays.<Object>asList(new CalendarSettingsFragment$$PresentersBinder()));
	}

	static {
		// Each key is the class of the instance stored under it. For example,
		// getStrategies().get(AddToEndSingleStrategy.class) returns the one AddToEndSingleStrategy
		// created here. Only these two strategy classes are registered, so a lookup for any other
		// class returns null.
		sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
		sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
	}

	/**
	 * Returns the live map itself, not a copy. A put or remove made through this reference changes
	 * what every later caller sees. HashMap is not synchronized, so mutating it while other
	 * threads read is not coordinated here.
	 */
	public static Map<Class<?>, Object> getViewStateProviders() {
		return sViewStateProviders;
	}

	/**
	 * Returns the live binder map. Replacing an entry affects all later lookups. Changing the size
	 * of a stored list fails, because each list is fixed-size.
	 */
	public static Map<Class<?>, List<Object>> getPresenterBinders() {
		return sPresenterBinders;
	}

	/**
	 * Returns the live strategy map. Callers that read the same key get the same strategy
	 * instance, so any state that instance holds is shared among all of them.
	 */
	public static Map<Class<?>, Object> getStrategies() {
		return sStrategies;
	}
}
