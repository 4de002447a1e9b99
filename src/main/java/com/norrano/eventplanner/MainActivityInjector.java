package com.norrano.eventplanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt ActivityComponent에 설치되는 EntryPoint 인터페이스입니다.
 * <p>
 * 이 인터페이스는 MainActivity 클래스의 의존성 주입을 위한 진입점을 제공합니다.
 * </p>
 *
 * @see MainActivity DI 진입점으로 사용되는 Activity 클래스
 */

@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivityInjector {
  /**
   * Called from MainActivityContextListener only while the activity's injected flag is still
   * false.
   */
  void injectMainActivity(MainActivity mainActivity);
}
