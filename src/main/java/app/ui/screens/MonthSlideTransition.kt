package app.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import java.time.YearMonth

/** 月份切换的水平滑动方向：新月份更大时从右向左（`1`），否则从左向右（`-1`） */
internal val MonthSlideTransition: AnimatedContentTransitionScope<YearMonth>.() -> ContentTransform = {
    val direction = if (targetState > initialState) 1 else -1
    slideInHorizontally(initialOffsetX = { it * direction }) togetherWith
        slideOutHorizontally(targetOffsetX = { -it * direction })
}
