/*
 * Supplies EventRepository objects through Dagger's Factory interface. It resolves an EventDao
 * provider on each get and passes the DAO to newInstance, which calls the EventRepository
 * constructor.
 */
package com.norrano.zltx.data.repository;

import dagger.internal.Factory;

import com.norrano.zltx.data.local.EventDao;

import javax.inject.Provider;

public final class EventRepository_Factory implements Factory<EventRepository> {
  private final Provider<EventDao> eventDaoProvider;

  public EventRepository_Factory(Provider<EventDao> eventDaoProvider) {
    this.eventDaoProvider = eventDaoProvider;
  }

  @Override
  public EventRepository get() {
    // A new EventRepository is created on every call.
    return newInstance(eventDaoProvider.get());
  }

  public static EventRepository_Factory create(Provider<EventDao> eventDaoProvider) {
    return new EventRepository_Factory(eventDaoProvider);
  }

  public static EventRepository newInstance(EventDao eventDao) {
    return new EventRepository(eventDao);
  }
}
