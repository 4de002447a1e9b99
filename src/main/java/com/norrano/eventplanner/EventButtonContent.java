/*
 * Holds two static Compose helpers: one applies a modifier to the current node and returns an sp
 * size, the other adds three open path segments.
 */
package com.norrano.eventplanner;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * 모디파이어 설정과 Path 구성에 쓰이는 공통 유틸 메서드를 모은 클래스입니다.
 */
public final class EventButtonContent
{
    public static long setModifierAndGetSp(ComposeUiNode.Companion companion, Composer composer,
            Modifier modifier, int sp)
    {
        // A node being inserted always gets the modifier; otherwise the remembered one is compared
        // by reference, so an equal but distinct instance is applied again.
        if (composer.getInserting() || composer.rememberedValue() != modifier) {
            composer.updateRememberedValue(modifier);
            composer.apply(modifier, companion.getSetModifier());
        }
        return TextUnitKt.getSp(sp);
    }

    public static void drawHorizontalPath(PathBuilder builder, float dx, float x, float y,
            float x2)
    {
        builder.horizontalLineToRelative(dx);
        // Unlike the sibling path helpers, this one does not close the path.
        builder.lineTo(x, y);
        builder.horizontalLineTo(x2);
    }
}
