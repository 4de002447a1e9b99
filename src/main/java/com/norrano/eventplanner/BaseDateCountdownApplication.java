package com.norrano.eventplanner;

import android.app.Application;

import com.norrano.zltx.DaggerDateCountdownApplication_HiltComponents_SingletonC;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * DateCountdownApplication의 기본 클래스로, Hilt 컴포넌트 초기화를 담당하는 추상 클래스입니다.
 *
 * 안드로이드 Hilt DI 컨테이너의 최상단 컴포넌트인 SingletonComponent 생성 및 관리를 담당합니다.
 * DateCountdownApplicationInjector 인터페이스를 통해 DI(의존성 주입)가 작동합니다.
 *
 * 컴포넌트 생성 작업은 ApplicationComponentManager 를 사용합니다.
 */
public abstract class BaseDateCountdownApplication extends Application implements
        GeneratedComponentManagerHolder {

    /*
      의존성 주입이 이미 수행되었는지 여부를 나타내는 플래그.
      onCreate() 에서 주입이 중복되지 않도록 사용됩니다.
    */
    public boolean injected = false;

    /*
      Application 수준의 Hilt 컴포넌트 생성 및 관리를 담당하는 핵심 클래스입니다.
      내부적으로 ComponentSupplier 를 통해 SingletonComponent 구현체를 반환합니다.
    */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                // Builds the singleton component around this Application through
                // ApplicationContextModule. The manager decides when this is called.
                @Override
                public final Object get() {
                    ApplicationContextModule module =
                            new ApplicationContextModule(BaseDateCountdownApplication.this);
                    return new DaggerDateCountdownApplication_HiltComponents_SingletonC.SingletonCImpl(
                            module);
                }
            });

    /**
     * Hilt가 내부적으로 사용하는 컴포넌트 매니저를 반환합니다.
     *
     * @return GeneratedComponentManager 인스턴스
     */
    @Override
    public final GeneratedComponentManager componentManager() {
        return componentManager;
    }

    /*
      Hilt 에서 생성된 Application 수준의 컴포넌트를 반환하는 WRAPPER 메서드입니다.
      일반적으로 Hilt가 생성하는 SingletonComponent 가 이 메서드를 통해 전달됩니다.
    */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /*
      Application 가 처음 생성될 때 Hilt 기반 Dependency Injection 을 실행합니다.
      주입은 super.onCreate() 보다 먼저 수행됩니다.
    */
    @Override
    public void onCreate() {
        // The flag keeps injection to a single run even if onCreate() is entered again. Fields are
        // injected before Application.onCreate() and before any code after super.onCreate() in
        // subclasses.
        if (!injected) {
            injected = true;

            // DateCountdownApplicationInjector 인터페이스를 통해
            // DateCountdownApplication 내부의 @Inject 필드가 초기화됩니다.
            ((DateCountdownApplicationInjector) (generatedComponent()))
                    .injectDateCountdownApplication((DateCountdownApplication) (UnsafeCasts.unsafeCast(
                            this)));
        }
        // Runs on every call, whether or not injection happened.
        super.onCreate();
    }
}
