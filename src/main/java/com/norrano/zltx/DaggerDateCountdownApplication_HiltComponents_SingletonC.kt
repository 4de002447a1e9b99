/*
 * Wires the app's object graph as a tree of Dagger Hilt components: one singleton component owns
 * the HTTP stack, the Room-style database, the repositories and voice helpers, and per-activity,
 * fragment, view, view-model and service components hang beneath it. SingletonCImpl registers
 * cached providers in initialize; nothing is built until a provider's get runs, which dispatches
 * on an integer id and pulls its own dependencies from other providers, so one request can build a
 * whole chain. Each builder stores the Android object it is scoped to, refuses null, and on build
 * creates a child component that keeps references to its parents. View models are built fresh on
 * each request by ViewModelCImpl, matched by class name against the key set ActivityCImpl
 * publishes.
 */
package com.norrano.zltx

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norrano.eventplanner.DateCountdownApplication
import com.norrano.eventplanner.FragmentViewComponentBuilder
import com.norrano.eventplanner.MainActivity
import com.norrano.zltx.data.local.AppDatabase
import com.norrano.zltx.data.local.CategoryDao
import com.norrano.zltx.data.local.EventDao
import com.norrano.zltx.data.local.GiftDao
import com.norrano.zltx.data.local.HabitDao
import com.norrano.zltx.data.local.KidDao
import com.norrano.zltx.data.local.KidSyncMapDao
import com.norrano.zltx.data.local.ShiftDefinitionDao
import com.norrano.zltx.data.local.ShiftGroupDao
import com.norrano.zltx.data.local.ShiftMemberDao
import com.norrano.zltx.data.local.ShiftPatternDao
import com.norrano.zltx.data.local.ShiftRecordDao
import com.norrano.zltx.data.local.SimpleTodoDao
import com.norrano.zltx.data.local.TimeCapsuleDao
import com.norrano.zltx.data.local.TodoDao
import com.norrano.zltx.data.local.UserActionLogDao
import com.norrano.zltx.data.remote.ApiService
import com.norrano.zltx.data.remote.AuthInterceptor
import com.norrano.zltx.data.remote.KidSyncManager
import com.norrano.zltx.data.remote.SyncRepository
import com.norrano.zltx.data.remote.VipStatusInterceptor
import com.norrano.zltx.data.remote.VoiceApiService
import com.norrano.zltx.data.repository.UserRepository
import com.norrano.zltx.viewmodel.AuthViewModel
import com.norrano.zltx.viewmodel.AuthViewModel_HiltModules_KeyModule_ProvideFactory
import com.norrano.zltx.viewmodel.CapsuleViewModel
import com.norrano.zltx.viewmodel.CapsuleViewModel_HiltModules_KeyModule_ProvideFactory
import com.norrano.zltx.viewmodel.GiftViewModel
import com.norrano.zltx.viewmodel.GiftViewModel_HiltModules_KeyModule_ProvideFactory
import com.norrano.zltx.viewmodel.KidViewModel
import com.norrano.zltx.viewmodel.KidViewModel_HiltModules_KeyModule_ProvideFactory
import com.norrano.zltx.viewmodel.MainViewModel
import com.norrano.zltx.viewmodel.MainViewModel_HiltModules_KeyModule_ProvideFactory
import com.norrano.zltx.viewmodel.ShiftViewModel
import com.norrano.zltx.viewmodel.ShiftViewModel_HiltModules_KeyModule_ProvideFactory
import com.norrano.zltx.widget.EventDetailActivity
import com.norrano.zltx.widget.TodoAddActivity
import com.norrano.zltx.widget.TodoDetailActivity
import com.norrano.zltx.widget.WidgetAddEventActivity
import auth.TokenManager
import network.JsonConfig
import app.voice.AudioRecorder
import app.voice.VoiceFeatureRepository
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SetBuilder
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The private constructor means this outer class is never instantiated; it only groups the
 * component and builder classes below.
 */
class DaggerDateCountdownApplication_HiltComponents_SingletonC private constructor() {
  /**
   * Root component: lives for the whole application, owns every shared binding, and hands itself
   * to each child component so they can reach those bindings.
   */
  internal class SingletonCImpl(
    internal val applicationContextModule: ApplicationContextModule
  ) : DateCountdownApplication_HiltComponents.SingletonC() {
    /**
     * Every provider field here is lateinit and assigned only in initialize; reading one before
     * the constructor finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var authInterceptorProvider: Provider<AuthInterceptor> 

    /**
     * Filled by case 11 of SwitchingProvider, which builds a VoiceFeatureRepository from the voice
     * API service and the shared TokenManager.
     */
    internal lateinit var featureFlagManagerProvider: Provider<VoiceFeatureRepository> 

    internal lateinit var kidSyncManagerProvider: Provider<KidSyncManager> 

    internal lateinit var provideApiServiceProvider: Provider<ApiService> 

    /**
     * Every DAO accessor below reads the database through this one cached provider, so all DAOs
     * come from the same database instance.
     */
    internal lateinit var provideDatabaseProvider: Provider<AppDatabase> 

    private lateinit var provideJsonProvider: Provider<Json> 

    /**
     * One client serves both Retrofit-built services, so both share its interceptors and timeouts.
     */
    private lateinit var provideOkHttpClientProvider: Provider<OkHttpClient> 

    /**
     * Shared by case 1 and case 12, so ApiService and VoiceApiService hit the same base URL with
     * the same converter.
     */
    private lateinit var provideRetrofitProvider: Provider<Retrofit> 

    internal lateinit var provideVoiceApiServiceProvider: Provider<VoiceApiService> 

    internal lateinit var syncRepositoryProvider: Provider<SyncRepository> 

    internal lateinit var tokenManagerProvider: Provider<TokenManager> 

    internal lateinit var userRepositoryProvider: Provider<UserRepository> 

    private lateinit var vipStatusInterceptorProvider: Provider<VipStatusInterceptor> 

    /**
     * Filled by case 13, which builds an AudioRecorder from the application context.
     */
    internal lateinit var voiceInputManagerProvider: Provider<AudioRecorder> 

    /**
     * Declared before the init block on purpose: Kotlin runs property initializers and init blocks
     * in order, so this reference is already set when initialize passes it to each
     * SwitchingProvider.
     */
    private val singletonCImpl: SingletonCImpl = this

    init {
      // Runs in the constructor, so all providers are assigned before any override or accessor on
      // this component can be called.
      this.initialize(applicationContextModule)
    }

    /**
     * Field injection for the Application object delegates to the private helper below, which sets
     * its syncRepository.
     */
    override fun injectDateCountdownApplication(dateCountdownApplication: DateCountdownApplication):
        Unit {
      injectDateCountdownApplication2(dateCountdownApplication)
    }

    override fun getDisableFragmentGetContextFix(): Set<Boolean> = Collections.emptySet()

    /**
     * Each call returns a fresh builder bound to this singleton, so every retained component
     * created through it shares the same singleton bindings.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
      return ActivityRetainedCBuilder(singletonCImpl)
    }

    /**
     * Like the retained builder, each call gives a new ServiceCBuilder tied to this singleton.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder {
      return ServiceCBuilder(singletonCImpl)
    }

    internal fun categoryDao(): CategoryDao {
      // DAO accessors are not cached at this level: each call takes the cached database and asks
      // it for the DAO again; checkNotNullFromProvides throws NullPointerException if the database
      // returns null.
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().categoryDao())
    }

    internal fun eventDao(): EventDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().eventDao())
    }

    internal fun giftDao(): GiftDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().giftDao())
    }

    internal fun habitDao(): HabitDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().habitDao())
    }

    private fun initialize(applicationContextModule: ApplicationContextModule): Unit {
      // Each field wraps a SwitchingProvider in DoubleCheck, which builds the object on the first
      // get and returns that same instance afterwards, with locking so concurrent first calls
      // still build only once. The order of assignments here does not matter, because
      // SwitchingProvider reads the other fields only when get runs, and all of them are set by
      // then.
      this.tokenManagerProvider = DoubleCheck.provider<TokenManager>(SwitchingProvider(singletonCImpl, 5))
      this.authInterceptorProvider = DoubleCheck.provider<AuthInterceptor>(SwitchingProvider(singletonCImpl, 4))
      this.vipStatusInterceptorProvider = DoubleCheck.provider<VipStatusInterceptor>(SwitchingProvider(singletonCImpl, 6))
      this.provideOkHttpClientProvider = DoubleCheck.provider<OkHttpClient>(SwitchingProvider(singletonCImpl, 3))
      this.provideJsonProvider = DoubleCheck.provider<Json>(SwitchingProvider(singletonCImpl, 7))
      this.provideRetrofitProvider = DoubleCheck.provider<Retrofit>(SwitchingProvider(singletonCImpl, 2))
      this.provideApiServiceProvider = DoubleCheck.provider<ApiService>(SwitchingProvider(singletonCImpl, 1))
      this.provideDatabaseProvider = DoubleCheck.provider<AppDatabase>(SwitchingProvider(singletonCImpl, 8))
      // Example chain: the first syncRepositoryProvider.get runs case 0, which needs ApiService
      // (case 1), which needs Retrofit (case 2), which needs OkHttpClient (case 3), which needs
      // AuthInterceptor (case 4) and VipStatusInterceptor (case 6), both needing TokenManager
      // (case 5) built once and shared.
      this.syncRepositoryProvider = DoubleCheck.provider<SyncRepository>(SwitchingProvider(singletonCImpl, 0))
      this.userRepositoryProvider = DoubleCheck.provider<UserRepository>(SwitchingProvider(singletonCImpl, 9))
      this.kidSyncManagerProvider = DoubleCheck.provider<KidSyncManager>(SwitchingProvider(singletonCImpl, 10))
      this.provideVoiceApiServiceProvider = DoubleCheck.provider<VoiceApiService>(SwitchingProvider(singletonCImpl,
          12))
      // Ids are not assigned in numeric order; each number must match its branch in
      // SwitchingProvider.get, or the wrong type is cast and a ClassCastException appears at the
      // use site.
      this.featureFlagManagerProvider = DoubleCheck.provider<VoiceFeatureRepository>(SwitchingProvider(singletonCImpl, 11))
      this.voiceInputManagerProvider = DoubleCheck.provider<AudioRecorder>(SwitchingProvider(singletonCImpl, 13))
    }

    private fun injectDateCountdownApplication2(instance: DateCountdownApplication):
        DateCountdownApplication {
      // Because the provider is cached, the Application, MainActivity and the view models all
      // receive the same SyncRepository instance.
      instance.syncRepository = syncRepositoryProvider.get()
      return instance
    }

    internal fun kidDao(): KidDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().kidDao())
    }

    /**
     * Private because only case 10, KidSyncManager, asks for it.
     */
    private fun kidSyncMapDao(): KidSyncMapDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().kidSyncMapDao())
    }

    internal fun shiftDefinitionDao(): ShiftDefinitionDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().shiftDefinitionDao())
    }

    internal fun shiftGroupDao(): ShiftGroupDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().shiftGroupDao())
    }

    internal fun shiftMemberDao(): ShiftMemberDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().shiftMemberDao())
    }

    internal fun shiftPatternDao(): ShiftPatternDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().shiftPatternDao())
    }

    internal fun shiftRecordDao(): ShiftRecordDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().shiftRecordDao())
    }

    internal fun simpleTodoDao(): SimpleTodoDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().simpleTodoDao())
    }

    /**
     * Private because only case 0, SyncRepository, uses it; userActionLogDao below is likewise
     * used only there.
     */
    private fun timeCapsuleDao(): TimeCapsuleDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().timeCapsuleDao())
    }

    internal fun todoDao(): TodoDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().todoDao())
    }

    private fun userActionLogDao(): UserActionLogDao {
      return Preconditions.checkNotNullFromProvides(provideDatabaseProvider.get().userActionLogDao())
    }

    // Builds the singleton binding selected by [id].
    private class SwitchingProvider<T : Any>(
      private val singletonCImpl: SingletonCImpl,
      private val id: Int
    ) : Provider<T> {
      /**
       * The unchecked cast to T is correct only while each id matches the provider field it was
       * registered under in initialize; an unknown id throws AssertionError carrying that id.
       */
      @Suppress("UNCHECKED_CAST", "LocalVariableName")
      override fun `get`(): T = when (id) {
        // Passes thirteen DAOs, then the database itself and the application context; the argument
        // order must match SyncRepository's constructor exactly.
        0 -> SyncRepository(singletonCImpl.provideApiServiceProvider.get(),
            singletonCImpl.todoDao(),
            singletonCImpl.simpleTodoDao(),
            singletonCImpl.habitDao(),
            singletonCImpl.giftDao(),
            singletonCImpl.timeCapsuleDao(),
            singletonCImpl.shiftGroupDao(),
            singletonCImpl.shiftDefinitionDao(),
            singletonCImpl.shiftMemberDao(),
            singletonCImpl.shiftRecordDao(),
            singletonCImpl.shiftPatternDao(),
            singletonCImpl.eventDao(),
            singletonCImpl.categoryDao(),
            singletonCImpl.userActionLogDao(),
            singletonCImpl.provideDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
        // Retrofit turns the ApiService interface into a working implementation; the null check
        // guards the declared non-null result.
        1 -> {
          val retrofit = singletonCImpl.provideRetrofitProvider.get()
          val service = retrofit.create(ApiService::class.java)
          Preconditions.checkNotNullFromProvides(service) as T
        }
        2 -> {
          val okHttpClient = singletonCImpl.provideOkHttpClientProvider.get()
          val json = singletonCImpl.provideJsonProvider.get()
          // The base URL comes from the system property zltx.api.base_url when set, else the
          // built-in default; Retrofit rejects a base URL whose path does not end with a slash, so
          // an override must keep the trailing slash.
          val retrofit = Retrofit.Builder().baseUrl(System.getProperty("zltx.api.base_url", "https://api.app.example/v1/"))
              .client(okHttpClient)
              .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
              .build()
          Preconditions.checkNotNullFromProvides(retrofit) as T
        }
        3 -> {
          val authInterceptor = singletonCImpl.authInterceptorProvider.get()
          val vipStatusInterceptor = singletonCImpl.vipStatusInterceptorProvider.get()
          val loggingInterceptor = HttpLoggingInterceptor()
          loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
          // OkHttp runs application interceptors in the order added: the auth interceptor sees
          // each request first, then the VIP status one, then logging, so logging sees any headers
          // the first two add. Connect timeout is 30 seconds; read and write timeouts are 60
          // seconds each.
          OkHttpClient.Builder()
              .addInterceptor(authInterceptor)
              .addInterceptor(vipStatusInterceptor)
              .addInterceptor(loggingInterceptor)
              .connectTimeout(30L, TimeUnit.SECONDS)
              .readTimeout(60L, TimeUnit.SECONDS)
              .writeTimeout(60L, TimeUnit.SECONDS)
              .build() as T
        }
        // Both interceptors in case 4 and case 6 read the same cached TokenManager, so a token
        // change is seen by both.
        4 -> AuthInterceptor(singletonCImpl.tokenManagerProvider.get()) as T
        5 -> TokenManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
        6 -> VipStatusInterceptor(singletonCImpl.tokenManagerProvider.get()) as T
        // Json is built once with the JsonConfig builder action and reused by the Retrofit
        // converter for every request and response body.
        7 -> Json(builderAction = JsonConfig) as T
        // DoubleCheck ensures provideDatabase runs at most once per singleton component, so the
        // app holds a single database instance.
        8 -> DatabaseModule.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
        9 -> UserRepository(singletonCImpl.provideApiServiceProvider.get(),
            singletonCImpl.tokenManagerProvider.get()) as T
        // Takes two DAOs straight from the database plus the application context; the result is
        // cached and shared by KidViewModel and MainViewModel.
        10 -> KidSyncManager(singletonCImpl.kidDao(),
            singletonCImpl.kidSyncMapDao(),
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
        11 -> VoiceFeatureRepository(singletonCImpl.provideVoiceApiServiceProvider.get(),
            singletonCImpl.tokenManagerProvider.get()) as T
        // Uses the same cached Retrofit as case 1, so the voice service shares the base URL,
        // client and interceptors with ApiService.
        12 -> {
          val retrofit = singletonCImpl.provideRetrofitProvider.get()
          val service = retrofit.create(VoiceApiService::class.java)
          Preconditions.checkNotNullFromProvides(service) as T
        }
        13 -> AudioRecorder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * One instance per retained activity scope, created by ActivityRetainedCBuilder; it outlives
   * configuration changes of the activities it serves.
   */
  internal class ActivityRetainedCImpl(
    private val singletonCImpl: SingletonCImpl,
    savedStateHandleHolder: SavedStateHandleHolder
  ) : DateCountdownApplication_HiltComponents.ActivityRetainedC() {
    /**
     * Cached through DoubleCheck, so every caller inside this retained component gets the same
     * lifecycle object.
     */
    private lateinit var provideActivityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle>
       

    private val activityRetainedCImpl: ActivityRetainedCImpl = this

    init {
      this.initialize(savedStateHandleHolder)
    }

    override fun activityComponentBuilder(): ActivityComponentBuilder {
      return ActivityCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * Repeated calls return the same object because the provider caches it.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        provideActivityRetainedLifecycleProvider.get()

    private fun initialize(savedStateHandleHolder: SavedStateHandleHolder): Unit {
      // Unlike the singleton's provider, this SwitchingProvider has no id: it builds only the
      // retained lifecycle.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider<ActivityRetainedLifecycle>(ActivityRetainedCImpl.SwitchingProvider())
    }

    private class SwitchingProvider<T : Any> : Provider<T> {
      @Suppress("UNCHECKED_CAST", "LocalVariableName")
      override fun `get`(): T =
          ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()
          as T
    }
  }

  /**
   * Created per activity by ActivityCBuilder; holds the singleton and retained parents so child
   * fragment, view and view-model components can reach both.
   */
  internal class ActivityCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    activity: Activity
  ) : DateCountdownApplication_HiltComponents.ActivityC() {
    private val activityCImpl: ActivityCImpl = this

    /**
     * This and the three injectors below have empty bodies, so those activities receive no fields
     * from the graph.
     */
    override fun injectWidgetAddEventActivity(widgetAddEventActivity: WidgetAddEventActivity):
        Unit {
    }

    override fun injectTodoAddActivity(todoAddActivity: TodoAddActivity): Unit {
    }

    override fun injectTodoDetailActivity(todoDetailActivity: TodoDetailActivity): Unit {
    }

    override fun injectEventDetailActivity(eventDetailActivity: EventDetailActivity): Unit {
    }

    /**
     * Only MainActivity gets fields set, through the helper below.
     */
    override fun injectMainActivity(mainActivity: MainActivity): Unit {
      injectMainActivity2(mainActivity)
    }

    /**
     * Pairs the view-model key set with a new ViewModelCBuilder, letting Hilt's factory build a
     * ViewModelCImpl for each view model the activity creates.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        ViewModelCBuilder(singletonCImpl, activityRetainedCImpl))

    /**
     * Each contribution adds one view model key. The result is an empty set, a singleton, or an
     * unmodifiable copy through a HashSet, which collapses any duplicate keys.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      // Capacity six matches the six adds below; this key set and the map in
      // ViewModelCImpl.getHiltViewModelMap must name the same view model classes so the two
      // lookups agree.
      val keys = SetBuilder.newSetBuilder<String>(6)
      keys.add(AuthViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      keys.add(CapsuleViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      keys.add(GiftViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      keys.add(KidViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      keys.add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      keys.add(ShiftViewModel_HiltModules_KeyModule_ProvideFactory.provide())
      // Hilt looks the keys up by class; LazyClassKeyMap matches a class by its name.
      return LazyClassKeyMap.of(keys.build().associateWith { true })
    }

    /**
     * Each call returns a new builder; every view model request therefore gets its own
     * ViewModelCImpl.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      return ViewModelCBuilder(singletonCImpl, activityRetainedCImpl)
    }

    /**
     * The fragment builder carries this activity component, so fragments reach activity, retained
     * and singleton bindings.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder {
      return FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    /**
     * Views attached directly to the activity get a ViewCImpl through this builder.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder {
      return ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    private fun injectMainActivity2(instance: MainActivity): MainActivity {
      // Both fields come from cached singleton providers, so MainActivity shares the ApiService
      // and SyncRepository used everywhere else.
      instance.apiService = singletonCImpl.provideApiServiceProvider.get()
      instance.syncRepository = singletonCImpl.syncRepositoryProvider.get()
      return instance
    }
  }

  /**
   * Per-fragment component; it adds no bindings of its own and forwards view-model creation to its
   * activity.
   */
  internal class FragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    fragment: Fragment
  ) : DateCountdownApplication_HiltComponents.FragmentC() {
    private val fragmentCImpl: FragmentCImpl = this

    /**
     * Delegating means fragments use the same key set and view model construction as their host
     * activity.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder {
      // The view builder receives all four ancestor components, so views inside a fragment can
      // reach every level above them.
      return FragmentViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl)
    }
  }

  /**
   * Holds references to its four parents only and declares no bindings of its own.
   */
  internal class ViewWithFragmentCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    private val fragmentCImpl: FragmentCImpl,
    view: View
  ) : DateCountdownApplication_HiltComponents.ViewWithFragmentC() {
    private val viewWithFragmentCImpl: ViewWithFragmentCImpl = this
  }

  /**
   * Like ViewWithFragmentCImpl but without a fragment parent; it declares no bindings.
   */
  internal class ViewCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl,
    view: View
  ) : DateCountdownApplication_HiltComponents.ViewC() {
    private val viewCImpl: ViewCImpl = this
  }

  /**
   * Built once per view model request by ViewModelCBuilder; its providers create the six view
   * models from singleton bindings.
   */
  internal class ViewModelCImpl(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    savedStateHandle: SavedStateHandle,
    lifecycle: ViewModelLifecycle
  ) : DateCountdownApplication_HiltComponents.ViewModelC() {
    /**
     * These providers are not wrapped in DoubleCheck, so each get constructs a new view model.
     */
    private lateinit var authViewModelProvider: Provider<AuthViewModel> 

    private lateinit var capsuleViewModelProvider: Provider<CapsuleViewModel> 

    private lateinit var giftViewModelProvider: Provider<GiftViewModel> 

    private lateinit var kidViewModelProvider: Provider<KidViewModel> 

    private lateinit var mainViewModelProvider: Provider<MainViewModel> 

    private lateinit var shiftViewModelProvider: Provider<ShiftViewModel> 

    private val viewModelCImpl: ViewModelCImpl = this

    /**
     * Returns an empty map, so no view model here is built with assisted injection.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = Collections.emptyMap()

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
      // Keys are fully qualified class names; each must equal the real name of its view model
      // class, or lookup by class finds nothing for it.
      val mapBuilder = MapBuilder.newMapBuilder<String, javax.inject.Provider<ViewModel>>(6)
      mapBuilder.put("com.norrano.zltx.viewmodel.AuthViewModel", authViewModelProvider as javax.inject.Provider<ViewModel>)
      mapBuilder.put("com.norrano.zltx.viewmodel.CapsuleViewModel", capsuleViewModelProvider as javax.inject.Provider<ViewModel>)
      mapBuilder.put("com.norrano.zltx.viewmodel.GiftViewModel", giftViewModelProvider as javax.inject.Provider<ViewModel>)
      mapBuilder.put("com.norrano.zltx.viewmodel.KidViewModel", kidViewModelProvider as javax.inject.Provider<ViewModel>)
      mapBuilder.put("com.norrano.zltx.viewmodel.MainViewModel", mainViewModelProvider as javax.inject.Provider<ViewModel>)
      mapBuilder.put("com.norrano.zltx.viewmodel.ShiftViewModel", shiftViewModelProvider as javax.inject.Provider<ViewModel>)
      // The map is rebuilt on every call; its providers are the ones assigned in initialize.
      return LazyClassKeyMap.of(mapBuilder.build())
    }

    init {
      this.initialize(savedStateHandle, lifecycle)
    }

    private fun initialize(savedStateHandle: SavedStateHandle, lifecycle: ViewModelLifecycle):
        Unit {
      // Ids 0 to 5 select the branches in SwitchingProvider.get below; each field must get the id
      // whose branch builds its type.
      this.authViewModelProvider = SwitchingProvider<AuthViewModel>(singletonCImpl, 0)
      this.capsuleViewModelProvider = SwitchingProvider<CapsuleViewModel>(singletonCImpl, 1)
      this.giftViewModelProvider = SwitchingProvider<GiftViewModel>(singletonCImpl, 2)
      this.kidViewModelProvider = SwitchingProvider<KidViewModel>(singletonCImpl, 3)
      this.mainViewModelProvider = SwitchingProvider<MainViewModel>(singletonCImpl, 4)
      this.shiftViewModelProvider = SwitchingProvider<ShiftViewModel>(singletonCImpl, 5)
    }

    // Creates a new instance of the view model selected by [id] on every call.
    private class SwitchingProvider<T : Any>(
      private val singletonCImpl: SingletonCImpl,
      private val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST", "LocalVariableName")
      override fun `get`(): T = when (id) {
        // Receives the Application object rather than a plain Context, plus the shared
        // UserRepository and ApiService.
        0 -> AuthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.userRepositoryProvider.get(), singletonCImpl.provideApiServiceProvider.get())
          as T
        // Gets the whole database rather than a single DAO, along with the shared SyncRepository.
        1 -> CapsuleViewModel(singletonCImpl.provideDatabaseProvider.get(),
            singletonCImpl.syncRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
        2 -> GiftViewModel(singletonCImpl.giftDao(),
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
        3 -> KidViewModel(singletonCImpl.kidDao(),
            singletonCImpl.syncRepositoryProvider.get(), singletonCImpl.provideApiServiceProvider.get(),
            singletonCImpl.kidSyncManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))
          as T
        // Takes fifteen arguments: singletons such as ApiService, SyncRepository, KidSyncManager
        // and TokenManager are shared instances, while each DAO is fetched afresh from the one
        // cached database; the order must match MainViewModel's constructor.
        4 -> MainViewModel(singletonCImpl.provideApiServiceProvider.get(),
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule),
            singletonCImpl.todoDao(),
            singletonCImpl.eventDao(),
            singletonCImpl.categoryDao(),
            singletonCImpl.habitDao(),
            singletonCImpl.simpleTodoDao(),
            singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.giftDao(),
            singletonCImpl.syncRepositoryProvider.get(), singletonCImpl.kidSyncManagerProvider.get(),
            singletonCImpl.featureFlagManagerProvider.get(), singletonCImpl.tokenManagerProvider.get(),
            singletonCImpl.voiceInputManagerProvider.get(), singletonCImpl.provideVoiceApiServiceProvider.get())
          as T
        // Depends only on the five shift DAOs, all drawn from the same cached database.
        5 -> ShiftViewModel(singletonCImpl.shiftGroupDao(),
            singletonCImpl.shiftDefinitionDao(),
            singletonCImpl.shiftMemberDao(),
            singletonCImpl.shiftRecordDao(),
            singletonCImpl.shiftPatternDao())
          as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Per-service component created by ServiceCBuilder; it holds only its singleton parent and adds
   * no bindings.
   */
  internal class ServiceCImpl(
    private val singletonCImpl: SingletonCImpl,
    service: Service
  ) : DateCountdownApplication_HiltComponents.ServiceC() {
    private val serviceCImpl: ServiceCImpl = this
  }

  /**
   * Each builder instance produces retained components tied to one singleton; the holder must be
   * set before build.
   */
  internal class ActivityRetainedCBuilder(
    private val singletonCImpl: SingletonCImpl
  ) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder):
        ActivityRetainedCBuilder {
      // Passing null fails here with NullPointerException instead of surfacing later at build.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder)
      return this
    }

    override fun build(): ActivityRetainedComponent {
      // Calling build without first setting the holder throws IllegalStateException with this
      // message.
      val savedStateHandleHolder = checkNotNull(this.savedStateHandleHolder) { "SavedStateHandleHolder must be set" }
      return ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder)
    }
  }

  internal class ActivityCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ActivityComponentBuilder {
    /**
     * Stays null until activity is called; build refuses to proceed while it is null.
     */
    private var activity: Activity? = null

    override fun activity(activity: Activity): ActivityCBuilder {
      this.activity = Preconditions.checkNotNull(activity)
      return this
    }

    override fun build(): ActivityComponent {
      val activity = checkNotNull(this.activity) { "Activity must be set" }
      // Calling build twice on one builder gives two separate activity components sharing the same
      // parents.
      return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity)
    }
  }

  internal class FragmentCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl
  ) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentCBuilder {
      this.fragment = Preconditions.checkNotNull(fragment)
      return this
    }

    override fun build(): FragmentComponent {
      // Without a prior call to fragment, this throws IllegalStateException.
      val fragment = checkNotNull(this.fragment) { "Fragment must be set" }
      return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment)
    }
  }

  internal class ViewCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl,
    private val activityCImpl: ActivityCImpl
  ) : ViewComponentBuilder {
    private var view: View? = null

    override fun view(view: View): ViewCBuilder {
      this.view = Preconditions.checkNotNull(view)
      return this
    }

    override fun build(): ViewComponent {
      // Without a prior call to view, this throws IllegalStateException.
      val view = checkNotNull(this.view) { "View must be set" }
      return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view)
    }
  }

  internal class ViewModelCBuilder(
    private val singletonCImpl: SingletonCImpl,
    private val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelComponentBuilder {
    /**
     * Both this and the lifecycle below must be set before build; each setter rejects null right
     * away.
     */
    private var savedStateHandle: SavedStateHandle? = null

    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
      this.savedStateHandle = Preconditions.checkNotNull(handle)
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelCBuilder {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle)
      return this
    }

    override fun build(): ViewModelComponent {
      // The handle is checked first, so when both are missing the error names SavedStateHandle.
      val savedStateHandle = checkNotNull(this.savedStateHandle) { "SavedStateHandle must be set" }
      val viewModelLifecycle = checkNotNull(this.viewModelLifecycle) { "ViewModelLifecycle must be set" }
      return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle)
    }
  }

  internal class ServiceCBuilder(
    private val singletonCImpl: SingletonCImpl
  ) : ServiceComponentBuilder {
    private var service: Service? = null

    override fun service(service: Service): ServiceCBuilder {
      this.service = Preconditions.checkNotNull(service)
      return this
    }

    override fun build(): ServiceComponent {
      // Without a prior call to service, this throws IllegalStateException with this message.
      val service = checkNotNull(this.service) { "Service must be set" }
      return ServiceCImpl(singletonCImpl, service)
    }
  }
}
