package com.norrano.eventplanner;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the activity once its context becomes available.
 */
public final class MainActivityContextListener
        implements OnContextAvailableListener
{
  /** 이 리스너를 등록한 Activity 인스턴스 */
  public final BaseMainActivity activity;

  /**
   * 생성자: Activity를 받아 멤버 변수로 저장
   * @param activity 컨텍스트가 준비될 Activity 인스턴스
   */
  public MainActivityContextListener(BaseMainActivity activity) {
    this.activity = activity;
  }

  /**
   * 외부에서 Context가 사용 가능해졌을 때 호출됩니다.
   * 이때, activity의 Hilt Injection(의존성 주입)을 수행합니다.
   *
   * @param context 사용 가능한 Context 인스턴스
   */
  @Override
  public final void onContextAvailable(Context context) {
    // Shared with BaseMainActivity.injected, so repeated context callbacks do not inject a second
    // time.
    if (!activity.injected) {
      activity.injected = true;

      // Hilt가 생성한 인터페이스를 통해 Activity에 Inject 수행
      ((MainActivityInjector) (activity.generatedComponent()))
              .injectMainActivity(
                      (MainActivity) (UnsafeCasts.unsafeCast(activity))
              );
    }
  }
}
