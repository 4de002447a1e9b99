/*
 * Declares the entry point in the singleton component that the application base class casts its
 * generated component to, so it can inject DateCountdownApplication's fields.
 */
package com.norrano.eventplanner;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * SingletonComponent에 설치되는 EntryPoint 인터페이스입니다.
 *
 * DateCountdownApplication 인스턴스에 의존성을 주입하는 진입점을 제공합니다.
 */
@OriginatingElement(topLevelClass = DateCountdownApplication.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DateCountdownApplicationInjector
{
  /**
   * The base class's onCreate calls this at most once per instance, guarded by its injected flag.
   */
  void injectDateCountdownApplication(DateCountdownApplication dateCountdownApplication);
}
