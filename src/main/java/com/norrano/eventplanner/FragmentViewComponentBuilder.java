package com.norrano.eventplanner;

import android.view.View;

import com.norrano.zltx.DaggerDateCountdownApplication_HiltComponents_SingletonC;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 *
 * 프래그먼트 뷰(ViewWithFragmentComponent)를 생성하기 위한 Hilt 컴포넌트 빌더 구현체입니다.
 * ------------------------------------------------------------------------------------------------
 * - ViewWithFragmentComponentBuilder 인터페이스의 실제 구현체
 * - Fragment의 컨텍스트에서 View 계층별 Dagger Hilt 컴포넌트 계층을 연결하여 빌드
 * - view(View view) 메서드를 통해 현재 Fragment와 연결될 View 객체를 설정합니다.
 */
public final class FragmentViewComponentBuilder implements ViewWithFragmentComponentBuilder {
  /** Hilt SingletonComponent의 구현체, 애플리케이션 전역 의존성 제공 */
  public final DaggerDateCountdownApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl;

  /** Activity 재생성 이후에도 유지되는 ActivityRetainedComponent 구현체 */
  public final DaggerDateCountdownApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl;

  /** 현재 Activity에 연결된 ActivityComponent 구현체 */
  public final DaggerDateCountdownApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl;

  /** 현재 Fragment에 연결된 FragmentComponent 구현체 */
  public final DaggerDateCountdownApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl;

  /** Fragment에 의해 생성될 View 객체 (ViewWithFragmentComponent와 연결됨) */
  public View view;

  /**
   * Fragment 레벨에서 사용할 ViewWithFragmentComponent를 생성하는 빌더 생성자
   *
   * @param singletonCImpl 앱 전체 수명 동안 유지되는 SingletonComponent
   * @param activityRetainedCImpl 화면 회전 등에도 유지되는 ActivityRetainedComponent
   * @param activityCImpl Activity에 종속된 ActivityComponent
   * @param fragmentCImpl Fragment에 종속된 FragmentComponent
   */
  public FragmentViewComponentBuilder(
      DaggerDateCountdownApplication_HiltComponents_SingletonC.SingletonCImpl singletonCImpl,
      DaggerDateCountdownApplication_HiltComponents_SingletonC.ActivityRetainedCImpl activityRetainedCImpl,
      DaggerDateCountdownApplication_HiltComponents_SingletonC.ActivityCImpl activityCImpl,
      DaggerDateCountdownApplication_HiltComponents_SingletonC.FragmentCImpl fragmentCImpl) {
    // All four parent components are kept so that each component built from this builder receives
    // the same parent chain.
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.activityCImpl = activityCImpl;
    this.fragmentCImpl = fragmentCImpl;
  }

  /**
   * Fragment에 연결된 View 계층별 Hilt 컴포넌트(ViewWithFragmentComponent)를 빌드합니다.
   * 이 메서드는 view()로 설정된 View 객체를 검사한 뒤 컴포넌트를 반환합니다.
   *
   * @return ViewWithFragmentComponent 구현체
   */
  @Override
  public final ViewWithFragmentComponent build() {
    // view() must be called before build(). Each build() call creates a new component from the
    // stored parents and the current view.
    Preconditions.checkBuilderRequirement(view, View.class);
    return new DaggerDateCountdownApplication_HiltComponents_SingletonC.ViewWithFragmentCImpl(
        singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
  }

  /**
   * Fragment에 연결될 View를 설정합니다.
   * 내부적으로 null check를 수행하며 null일 경우 NullPointerException 발생
   *
   * @param view ViewWithFragmentComponent가 감싸야 할 뷰 객체
   * @return 현재 빌더 인스턴스 (체이닝 가능)
   */
  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    // getClass() on a null view throws NullPointerException here, so a null view fails at the
    // setter and is never stored.
    view.getClass();
    this.view = view;
    return this;
  }
}
