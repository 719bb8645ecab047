/*
 * Maps a requested class to a Toothpick factory in two steps. The constructor fills a table from
 * fully qualified class name to a small integer. Each lookup then turns that integer into a new
 * factory object through a switch. A class not in the table yields null here, and getFactory then
 * asks the child registries held by the base class. The table is written only in the constructor
 * and only read afterwards, so the numbers in registerGroup0 and the case labels in getFromGroup0
 * must stay paired.
 */
package com.quararo.calendar;

import java.util.HashMap;
import java.util.Map;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

public final class FactoryRegistry extends AbstractFactoryRegistry {

  /**
   * Keyed by Class.getName(), so two classes with the same simple name, such as the two
   * CalendarInteractor types, get separate entries; the values run from 0 to 32 with no gaps.
   */
  private final Map<String, Integer> classNameToIndex;

  @SuppressWarnings("all")
  public FactoryRegistry() {
    // Lookups compare names with String.equals, so only names are stored, never the Class objects
    // themselves.
    classNameToIndex = new HashMap<String, Integer>();
    // Must run before any lookup; without it every class would miss here and fall through to the
    // child registries.
    registerGroup0();
  }

  private void registerGroup0() {
    // Each number here must match the case in getFromGroup0 that builds the factory for the same
    // class; a mismatch would return a factory for a different type with no error, since the cast
    // there is unchecked.
    classNameToIndex.put("com.quararo.calendar.business.CalendarInteractor", 0);
    classNameToIndex.put("com.quararo.calendar.business.CalendarRepository", 1);
    classNameToIndex.put("com.quararo.calendar.businessspace.CalendarInteractor", 2);
    classNameToIndex.put("com.quararo.calendar.businessspace.CalendarRepository", 3);
    classNameToIndex.put("com.quararo.calendar.calendar.CalendarHolder", 4);
    classNameToIndex.put("com.quararo.calendar.calendar.CalendarPresenter", 5);
    classNameToIndex.put("com.quararo.calendar.calendarold.CalendarHolder", 6);
    classNameToIndex.put("com.quararo.calendar.calendarold.CalendarPresenter", 7);
    classNameToIndex.put("com.quararo.calendar.create.ClientTicketSelectDelegate", 8);
    classNameToIndex.put("com.quararo.calendar.create.call.CreateCallEventPresenter", 9);
    classNameToIndex.put("com.quararo.calendar.create.massevent.CreateMassEventPresenter", 10);
    classNameToIndex.put("com.quararo.calendar.create.meeting.CreateMeetingEventPresenter", 11);
    classNameToIndex.put("com.quararo.calendar.createold.ClientTicketSelectDelegate", 12);
    classNameToIndex.put("com.quararo.calendar.createold.call.CreateCallEventPresenter", 13);
    classNameToIndex.put("com.quararo.calendar.createold.massevent.CreateMassEventPresenter", 14);
    classNameToIndex.put("com.quararo.calendar.createold.meeting.CreateMeetingEventPresenter", 15);
    classNameToIndex.put("com.quararo.calendar.edit.call.EditCallEventPresenter", 16);
    classNameToIndex.put("com.quararo.calendar.edit.google.EditGoogleEventPresenter", 17);
    classNameToIndex.put("com.quararo.calendar.edit.massevent.EditMassEventPresenter", 18);
    classNameToIndex.put("com.quararo.calendar.edit.meeting.EditMeetingEventPresenter", 19);
    classNameToIndex.put("com.quararo.calendar.edit.show.EditShowEventPresenter", 20);
    classNameToIndex.put("com.quararo.calendar.editold.call.EditCallEventPresenter", 21);
    classNameToIndex.put("com.quararo.calendar.editold.massevent.EditMassEventPresenter", 22);
    classNameToIndex.put("com.quararo.calendar.editold.meeting.EditMeetingEventPresenter", 23);
    classNameToIndex.put("com.quararo.calendar.editold.show.EditShowEventPresenter", 24);
    classNameToIndex.put("com.quararo.calendar.eventdetailed.googleevent.GoogleEventPresenter", 25);
    classNameToIndex.put("com.quararo.calendar.eventdetailed.massevent.MassEventPresenter", 26);
    classNameToIndex.put("com.quararo.calendar.eventdetailed.meetingcall.MeetingCallEventPresenter", 27);
    classNameToIndex.put("com.quararo.calendar.eventdetailed.showevent.ShowEventPresenter", 28);
    classNameToIndex.put("com.quararo.calendar.eventdetailedold.massevent.MassEventPresenter", 29);
    classNameToIndex.put("com.quararo.calendar.eventdetailedold.meetingcall.MeetingCallEventPresenter", 30);
    classNameToIndex.put("com.quararo.calendar.eventdetailedold.showevent.ShowEventPresenter", 31);
    classNameToIndex.put("com.quararo.calendar.settings.CalendarSettingsPresenter", 32);
  }

  /**
   * This registry is asked first, so a class listed here is never looked up in a child registry.
   */
  public <T> Factory<T> getFactory(Class<T> clazz) {
    Factory<T> f = getFromThisRegistry(clazz);
    if (f == null) {
      // Null from this registry means the name is not in the table; the base class then searches
      // its children, and what comes back on a total miss depends on that class.
      return getFactoryInChildrenRegistries(clazz);
    }
    return f;
  }

  @SuppressWarnings("all")
  private <T> Factory<T> getFromThisRegistry(Class<T> clazz) {
    // getName returns the binary name, so a nested class would be looked up with a '$' separator,
    // and the keys above must follow that form.
    Integer index = classNameToIndex.get(clazz.getName());
    if (null == index) {
      return null;
    }
    // Indices are split into blocks of 200 for dispatch; for example, index 17 gives 17 / 200 = 0,
    // so it goes to getFromGroup0, and every stored index from 0 to 32 lands in group 0.
    int group = index / 200;
    switch (group) {
      case 0:
        return getFromGroup0(index);
    }
    // Reached only for a group number with no case, which the stored indices never produce.
    return null;
  }

  /**
   * Returns a new factory instance on each call rather than a cached one, so two lookups of the
   * same class get distinct objects.
   */
  private <T> Factory<T> getFromGroup0(int index) {
    // The casts to Factory<T> are unchecked; they hold only because the index came from the name
    // of clazz itself, e.g. index 17 comes only from the EditGoogleEventPresenter key.
    switch (index) {
      case 0:
        return (Factory<T>) new com.quararo.calendar.business.CalendarInteractor$$Factory();
      case 1:
        return (Factory<T>) new com.quararo.calendar.business.CalendarRepository$$Factory();
      case 2:
        return (Factory<T>) new com.quararo.calendar.businessspace.CalendarInteractor$$Factory();
      case 3:
        return (Factory<T>) new com.quararo.calendar.businessspace.CalendarRepository$$Factory();
      case 4:
        return (Factory<T>) new com.quararo.calendar.calendar.CalendarHolder$$Factory();
      case 5:
        return (Factory<T>) new com.quararo.calendar.calendar.CalendarPresenter$$Factory();
      case 6:
        return (Factory<T>) new com.quararo.calendar.calendarold.CalendarHolder$$Factory();
      case 7:
        return (Factory<T>) new com.quararo.calendar.calendarold.CalendarPresenter$$Factory();
      case 8:
        return (Factory<T>) new com.quararo.calendar.create.ClientTicketSelectDelegate$$Factory();
      case 9:
        return (Factory<T>) new com.quararo.calendar.create.call.CreateCallEventPresenter$$Factory();
      case 10:
        return (Factory<T>) new com.quararo.calendar.create.massevent.CreateMassEventPresenter$$Factory();
      case 11:
        return (Factory<T>) new com.quararo.calendar.create.meeting.CreateMeetingEventPresenter$$Factory();
      case 12:
        return (Factory<T>) new com.quararo.calendar.createold.ClientTicketSelectDelegate$$Factory();
      case 13:
        return (Factory<T>) new com.quararo.calendar.createold.call.CreateCallEventPresenter$$Factory();
      case 14:
        return (Factory<T>) new com.quararo.calendar.createold.massevent.CreateMassEventPresenter$$Factory();
      case 15:
        return (Factory<T>) new com.quararo.calendar.createold.meeting.CreateMeetingEventPresenter$$Factory();
      case 16:
        return (Factory<T>) new com.quararo.calendar.edit.call.EditCallEventPresenter$$Factory();
      case 17:
        return (Factory<T>) new com.quararo.calendar.edit.google.EditGoogleEventPresenter$$Factory();
      case 18:
        return (Factory<T>) new com.quararo.calendar.edit.massevent.EditMassEventPresenter$$Factory();
      case 19:
        return (Factory<T>) new com.quararo.calendar.edit.meeting.EditMeetingEventPresenter$$Factory();
      case 20:
        return (Factory<T>) new com.quararo.calendar.edit.show.EditShowEventPresenter$$Factory();
      case 21:
        return (Factory<T>) new com.quararo.calendar.editold.call.EditCallEventPresenter$$Factory();
      case 22:
        return (Factory<T>) new com.quararo.calendar.editold.massevent.EditMassEventPresenter$$Factory();
      case 23:
        return (Factory<T>) new com.quararo.calendar.editold.meeting.EditMeetingEventPresenter$$Factory();
      case 24:
        return (Factory<T>) new com.quararo.calendar.editold.show.EditShowEventPresenter$$Factory();
      case 25:
        return (Factory<T>) new com.quararo.calendar.eventdetailed.googleevent.GoogleEventPresenter$$Factory();
      case 26:
        return (Factory<T>) new com.quararo.calendar.eventdetailed.massevent.MassEventPresenter$$Factory();
      case 27:
        return (Factory<T>) new com.quararo.calendar.eventdetailed.meetingcall.MeetingCallEventPresenter$$Factory();
      case 28:
        return (Factory<T>) new com.quararo.calendar.eventdetailed.showevent.ShowEventPresenter$$Factory();
      case 29:
        return (Factory<T>) new com.quararo.calendar.eventdetailedold.massevent.MassEventPresenter$$Factory();
      case 30:
        return (Factory<T>) new com.quararo.calendar.eventdetailedold.meetingcall.MeetingCallEventPresenter$$Factory();
      case 31:
        return (Factory<T>) new com.quararo.calendar.eventdetailedold.showevent.ShowEventPresenter$$Factory();
      case 32:
        return (Factory<T>) new com.quararo.calendar.settings.CalendarSettingsPresenter$$Factory();
    }
    // Reached for an index with no case; no index stored in the table gets here.
    return null;
  }
}
