/*
 * Builds SyncRepository objects through Dagger's Factory interface, wiring sixteen dependencies:
 * an ApiService, thirteen DAOs, the AppDatabase and a Context. The constructor, or the static
 * create that calls it, stores one provider per dependency. get resolves all sixteen and forwards
 * them to newInstance, which passes them positionally to the SyncRepository constructor. The only
 * state is the final provider fields, and the only order required is that the factory exists
 * before get is called.
 */
package com.norrano.zltx.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import com.norrano.zltx.data.local.AppDatabase;
import com.norrano.zltx.data.local.CategoryDao;
import com.norrano.zltx.data.local.EventDao;
import com.norrano.zltx.data.local.GiftDao;
import com.norrano.zltx.data.local.HabitDao;
import com.norrano.zltx.data.local.ShiftDefinitionDao;
import com.norrano.zltx.data.local.ShiftGroupDao;
import com.norrano.zltx.data.local.ShiftMemberDao;
import com.norrano.zltx.data.local.ShiftPatternDao;
import com.norrano.zltx.data.local.ShiftRecordDao;
import com.norrano.zltx.data.local.SimpleTodoDao;
import com.norrano.zltx.data.local.TimeCapsuleDao;
import com.norrano.zltx.data.local.TodoDao;
import com.norrano.zltx.data.local.UserActionLogDao;

import javax.inject.Provider;

public final class SyncRepository_Factory implements Factory<SyncRepository> {
  /**
   * Provider of the ApiService. It is first in every parameter list here and in the SyncRepository
   * constructor call.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TodoDao> todoDaoProvider;

  private final Provider<SimpleTodoDao> simpleTodoDaoProvider;

  private final Provider<HabitDao> habitDaoProvider;

  private final Provider<GiftDao> giftDaoProvider;

  private final Provider<TimeCapsuleDao> timeCapsuleDaoProvider;

  private final Provider<ShiftGroupDao> shiftGroupDaoProvider;

  private final Provider<ShiftDefinitionDao> shiftDefinitionDaoProvider;

  private final Provider<ShiftMemberDao> shiftMemberDaoProvider;

  private final Provider<ShiftRecordDao> shiftRecordDaoProvider;

  private final Provider<ShiftPatternDao> shiftPatternDaoProvider;

  private final Provider<EventDao> eventDaoProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<UserActionLogDao> userActionLogDaoProvider;

  /**
   * The AppDatabase is injected alongside the separate DAO providers, so SyncRepository receives
   * both the database object and each DAO.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Context provider, last in every parameter list of this class.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers. No provider's get is called here, so resolving any dependency waits
   * until get.
   */
  public SyncRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TodoDao> todoDaoProvider, Provider<SimpleTodoDao> simpleTodoDaoProvider,
      Provider<HabitDao> habitDaoProvider, Provider<GiftDao> giftDaoProvider,
      Provider<TimeCapsuleDao> timeCapsuleDaoProvider,
      Provider<ShiftGroupDao> shiftGroupDaoProvider,
      Provider<ShiftDefinitionDao> shiftDefinitionDaoProvider,
      Provider<ShiftMemberDao> shiftMemberDaoProvider,
      Provider<ShiftRecordDao> shiftRecordDaoProvider,
      Provider<ShiftPatternDao> shiftPatternDaoProvider, Provider<EventDao> eventDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<UserActionLogDao> userActionLogDaoProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.todoDaoProvider = todoDaoProvider;
    this.simpleTodoDaoProvider = simpleTodoDaoProvider;
    this.habitDaoProvider = habitDaoProvider;
    this.giftDaoProvider = giftDaoProvider;
    this.timeCapsuleDaoProvider = timeCapsuleDaoProvider;
    this.shiftGroupDaoProvider = shiftGroupDaoProvider;
    this.shiftDefinitionDaoProvider = shiftDefinitionDaoProvider;
    this.shiftMemberDaoProvider = shiftMemberDaoProvider;
    this.shiftRecordDaoProvider = shiftRecordDaoProvider;
    this.shiftPatternDaoProvider = shiftPatternDaoProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.userActionLogDaoProvider = userActionLogDaoProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SyncRepository get() {
    // Resolves all sixteen providers left to right in the declared order and builds a new
    // SyncRepository on each call. If any provider's get throws, the remaining providers are not
    // resolved and no repository is built.
    return newInstance(apiServiceProvider.get(), todoDaoProvider.get(), simpleTodoDaoProvider.get(), habitDaoProvider.get(), giftDaoProvider.get(), timeCapsuleDaoProvider.get(), shiftGroupDaoProvider.get(), shiftDefinitionDaoProvider.get(), shiftMemberDaoProvider.get(), shiftRecordDaoProvider.get(), shiftPatternDaoProvider.get(), eventDaoProvider.get(), categoryDaoProvider.get(), userActionLogDaoProvider.get(), appDatabaseProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor. Every one of the sixteen parameter types is distinct, so
   * passing arguments in the wrong order fails to compile instead of silently wiring the wrong
   * dependency.
   */
  public static SyncRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TodoDao> todoDaoProvider, Provider<SimpleTodoDao> simpleTodoDaoProvider,
      Provider<HabitDao> habitDaoProvider, Provider<GiftDao> giftDaoProvider,
      Provider<TimeCapsuleDao> timeCapsuleDaoProvider,
      Provider<ShiftGroupDao> shiftGroupDaoProvider,
      Provider<ShiftDefinitionDao> shiftDefinitionDaoProvider,
      Provider<ShiftMemberDao> shiftMemberDaoProvider,
      Provider<ShiftRecordDao> shiftRecordDaoProvider,
      Provider<ShiftPatternDao> shiftPatternDaoProvider, Provider<EventDao> eventDaoProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<UserActionLogDao> userActionLogDaoProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<Context> contextProvider) {
    return new SyncRepository_Factory(apiServiceProvider, todoDaoProvider, simpleTodoDaoProvider, habitDaoProvider, giftDaoProvider, timeCapsuleDaoProvider, shiftGroupDaoProvider, shiftDefinitionDaoProvider, shiftMemberDaoProvider, shiftRecordDaoProvider, shiftPatternDaoProvider, eventDaoProvider, categoryDaoProvider, userActionLogDaoProvider, appDatabaseProvider, contextProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies. It skips providers
   * entirely and forwards its arguments unchanged and in order to the SyncRepository constructor.
   */
  public static SyncRepository newInstance(ApiService apiService, TodoDao todoDao,
      SimpleTodoDao simpleTodoDao, HabitDao habitDao, GiftDao giftDao,
      TimeCapsuleDao timeCapsuleDao, ShiftGroupDao shiftGroupDao,
      ShiftDefinitionDao shiftDefinitionDao, ShiftMemberDao shiftMemberDao,
      ShiftRecordDao shiftRecordDao, ShiftPatternDao shiftPatternDao, EventDao eventDao,
      CategoryDao categoryDao, UserActionLogDao userActionLogDao, AppDatabase appDatabase,
      Context context) {
    return new SyncRepository(apiService, todoDao, simpleTodoDao, habitDao, giftDao, timeCapsuleDao, shiftGroupDao, shiftDefinitionDao, shiftMemberDao, shiftRecordDao, shiftPatternDao, eventDao, categoryDao, userActionLogDao, appDatabase, context);
  }
}
