/*
 * Binds a string argument into a Room query and returns a new CancellationSignal for it. It also
 * draws an outline that starts with an absolute horizontal line, then closes the path and returns
 * its nodes.
 */
package com.norrano.zltx.data.local;

import android.os.CancellationSignal;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

public final class StringArgBinder {
    public static CancellationSignal bindString(RoomSQLiteQuery query, int index, String value) {
        query.bindString(index, value);
        return new CancellationSignal();
    }

    public static List buildAbsoluteHorizontalPath(PathBuilder builder, float arg1, float arg2, float arg3, float arg4) {
        builder.horizontalLineTo(arg1);
        builder.verticalLineTo(arg2);
        builder.horizontalLineToRelative(arg3);
        builder.verticalLineTo(arg4);
        // Close draws a segment back to the subpath's start point.
        builder.close();
        return builder.getNodes();
    }
}
