package com.norrano.eventplanner;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * [클래스 개요]
 * 이 클래스는 Activity에 Hilt Dependency Injection(의존성 주입)을 적용하기 위한 기반스캐폴드 역할을 합니다.
 *
 * 실질적으로는 MainActivityInjector 인터페이스를
 * 통해 MainActivity에 @Inject 필드를 주입(inject)하는 역할을 수행합니다.
 */

public abstract class BaseMainActivity extends ComponentActivity
        implements GeneratedComponentManagerHolder
{
  /**
   * Must be volatile for the double-checked read in componentManager() to see a fully built
   * manager.
   */
  public volatile ActivityComponentManager activityComponentManager;
  public final Object componentLock = new Object();
  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy()
   * checks for null.
   */
  public SavedStateHandleHolder savedStateHandleHolder;
  public boolean injected = false;

  /**
   * The constructor only registers the listener. Injection itself runs later, in the
   * context-available callback.
   */
  public BaseMainActivity() {
    addOnContextAvailableListener(new MainActivityContextListener(this));
  }

  /**
   * generatedComponent() 메서드는 ComponentWrapper 역할을 합니다.
   * 실제로 생성된 컴포넌트 인스턴스를 반환합니다.
   *
   * @return Hilt가 생성한 Activity 컴포넌트 인스턴스
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Hilt 환경의 Activity용 ViewModel Factory 를 제공합니다.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the delegate for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * ActivityComponentManager 는 Activity 수준의 Hilt 컴포넌트 생성 및 관리 를 담당합니다.
   * 매 호출 시마다 새로 생성되지 않고, 한 번 초기화된 인스턴스를 재사용합니다.
   * (DoubleCheck 패턴을 적용해 동시성 안전성 보장)
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second stops two threads from both creating one.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Activity 생성 시 호출되며, SavedStateHandleHolder 를 가져와
   * 유효하지 않은 경우 기본 CreationExtras 를 설정합니다.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holder is obtained only when the application hosts Hilt components.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets the default creation extras so SavedStateHandle-backed ViewModels
      // can be created.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Activity 소멸 시 SavedStateHandleHolder 를 clear 합니다.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Null when onCreate() skipped the holder setup.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
