package com.norrano.zltx.viewmodel;

import app.voice.AudioRecorder;
import app.voice.VoiceFeatureRepository;

import android.content.Context;

import binding.BindingFactory;

import com.norrano.zltx.data.local.AppDatabase;
import com.norrano.zltx.data.local.CategoryDao;
import com.norrano.zltx.data.local.EventDao;
import com.norrano.zltx.data.local.GiftDao;
import com.norrano.zltx.data.local.HabitDao;
import com.norrano.zltx.data.local.SimpleTodoDao;
import com.norrano.zltx.data.local.TodoDao;
import com.norrano.zltx.data.remote.ApiService;
import com.norrano.zltx.data.remote.KidSyncManager;
import com.norrano.zltx.data.remote.SyncRepository;
import com.norrano.zltx.data.remote.VoiceApiService;

import provision.InstanceProvider;

import auth.TokenManager;

/**
 * Builds a MainViewModel from fifteen providers. It keeps the providers rather than the objects,
 * so each get() looks its dependencies up again at that moment.
 */
public final class MainViewModel_Factory implements BindingFactory {
  private final InstanceProvider<ApiService> apiServiceProvider;

  private final InstanceProvider<Context> appContextProvider;

  private final InstanceProvider<TodoDao> todoDaoProvider;

  private final InstanceProvider<EventDao> eventDaoProvider;

  private final InstanceProvider<CategoryDao> categoryDaoProvider;

  private final InstanceProvider<HabitDao> habitDaoProvider;

  private final InstanceProvider<SimpleTodoDao> simpleTodoDaoProvider;

  private final InstanceProvider<AppDatabase> appDatabaseProvider;

  private final InstanceProvider<GiftDao> giftDaoProvider;

  private final InstanceProvider<SyncRepository> syncRepositoryProvider;

  private final InstanceProvider<KidSyncManager> kidSyncManagerProvider;

  private final InstanceProvider<VoiceFeatureRepository> featureFlagManagerProvider;

  private final InstanceProvider<TokenManager> tokenManagerProvider;

  private final InstanceProvider<AudioRecorder> voiceInputManagerProvider;

  private final InstanceProvider<VoiceApiService> voiceApiServiceProvider;

  /**
   * Every provider has its own type argument, so passing two of them in swapped positions fails to
   * compile instead of wiring the wrong dependency.
   */
  public MainViewModel_Factory(InstanceProvider<ApiService> apiServiceProvider,
      InstanceProvider<Context> appContextProvider, InstanceProvider<TodoDao> todoDaoProvider,
      InstanceProvider<EventDao> eventDaoProvider, InstanceProvider<CategoryDao> categoryDaoProvider,
      InstanceProvider<HabitDao> habitDaoProvider, InstanceProvider<SimpleTodoDao> simpleTodoDaoProvider,
      InstanceProvider<AppDatabase> appDatabaseProvider, InstanceProvider<GiftDao> giftDaoProvider,
      InstanceProvider<SyncRepository> syncRepositoryProvider, InstanceProvider<KidSyncManager> kidSyncManagerProvider,
      InstanceProvider<VoiceFeatureRepository> featureFlagManagerProvider,
      InstanceProvider<TokenManager> tokenManagerProvider, InstanceProvider<AudioRecorder> voiceInputManagerProvider,
      InstanceProvider<VoiceApiService> voiceApiServiceProvider) {
    // Only stores the providers; nothing is resolved until get() runs, so constructing the factory
    // never touches a dependency.
    this.apiServiceProvider = apiServiceProvider;
    this.appContextProvider = appContextProvider;
    this.todoDaoProvider = todoDaoProvider;
    this.eventDaoProvider = eventDaoProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.habitDaoProvider = habitDaoProvider;
    this.simpleTodoDaoProvider = simpleTodoDaoProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.giftDaoProvider = giftDaoProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.kidSyncManagerProvider = kidSyncManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.voiceInputManagerProvider = voiceInputManagerProvider;
    this.voiceApiServiceProvider = voiceApiServiceProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call yields a new MainViewModel. Providers are asked in argument order, so if one
    // throws, the ones after it are never asked.
    return newInstance(apiServiceProvider.get(), appContextProvider.get(), todoDaoProvider.get(), eventDaoProvider.get(), categoryDaoProvider.get(), habitDaoProvider.get(), simpleTodoDaoProvider.get(), appDatabaseProvider.get(), giftDaoProvider.get(), syncRepositoryProvider.get(), kidSyncManagerProvider.get(), featureFlagManagerProvider.get(), tokenManagerProvider.get(), voiceInputManagerProvider.get(), voiceApiServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; it performs no checks and builds a new factory each
   * time rather than caching one.
   */
  public static MainViewModel_Factory create(InstanceProvider<ApiService> apiServiceProvider,
      InstanceProvider<Context> appContextProvider, InstanceProvider<TodoDao> todoDaoProvider,
      InstanceProvider<EventDao> eventDaoProvider, InstanceProvider<CategoryDao> categoryDaoProvider,
      InstanceProvider<HabitDao> habitDaoProvider, InstanceProvider<SimpleTodoDao> simpleTodoDaoProvider,
      InstanceProvider<AppDatabase> appDatabaseProvider, InstanceProvider<GiftDao> giftDaoProvider,
      InstanceProvider<SyncRepository> syncRepositoryProvider, InstanceProvider<KidSyncManager> kidSyncManagerProvider,
      InstanceProvider<VoiceFeatureRepository> featureFlagManagerProvider,
      InstanceProvider<TokenManager> tokenManagerProvider, InstanceProvider<AudioRecorder> voiceInputManagerProvider,
      InstanceProvider<VoiceApiService> voiceApiServiceProvider) {
    return new MainViewModel_Factory(apiServiceProvider, appContextProvider, todoDaoProvider, eventDaoProvider, categoryDaoProvider, habitDaoProvider, simpleTodoDaoProvider, appDatabaseProvider, giftDaoProvider, syncRepositoryProvider, kidSyncManagerProvider, featureFlagManagerProvider, tokenManagerProvider, voiceInputManagerProvider, voiceApiServiceProvider);
  }

  /**
   * Creates the view model from objects already obtained, with no provider lookups. Values go to
   * the constructor unchanged and in the same order, so any null reaches it as given.
   */
  public static MainViewModel newInstance(ApiService apiService, Context appContext,
      TodoDao todoDao, EventDao eventDao, CategoryDao categoryDao, HabitDao habitDao,
      SimpleTodoDao simpleTodoDao, AppDatabase database, GiftDao giftDao,
      SyncRepository syncRepository, KidSyncManager kidSyncManager,
      VoiceFeatureRepository featureFlagManager, TokenManager tokenManager,
      AudioRecorder voiceInputManager, VoiceApiService voiceApiService) {
    return new MainViewModel(apiService, appContext, todoDao, eventDao, categoryDao, habitDao, simpleTodoDao, database, giftDao, syncRepository, kidSyncManager, featureFlagManager, tokenManager, voiceInputManager, voiceApiService);
  }
}
