package com.norrano.eventplanner;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * 글로벌 레이아웃 리스너를 해제(dispose)하는 DisposableEffectResult 구현 클래스입니다.
 */
public final class GlobalLayoutDisposable implements DisposableEffectResult {
    /** 리스너가 등록된 View 객체 */
    public final View view;

    /** 해제할 글로벌 레이아웃 리스너 */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * 생성자
     *
     * @param view 리스너를 등록했던 View 객체
     * @param layoutListener 해제할 글로벌 레이아웃 리스너
     */
    public GlobalLayoutDisposable(final View view,
            final ViewTreeObserver.OnGlobalLayoutListener layoutListener) {
        // Store the exact listener object that was registered, because removal needs that same
        // instance.
        this.view = view;
        this.layoutListener = layoutListener;
    }

    /**
     * 리스너 해제 메서드입니다.
     * View의 ViewTreeObserver에서 글로벌 레이아웃 리스너를 제거합니다.
     */
    @Override
    public final void dispose() {
        // Call this once for each registration. The listener is removed from the view's current
        // ViewTreeObserver.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    }
}
