/*
 * Binds a long argument into a Room query and hands back a new CancellationSignal for that query.
 * It also appends four line commands and a close to a Compose vector path and returns the path's
 * nodes.
 */
package com.norrano.zltx.data.local;

import android.os.CancellationSignal;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

public final class LongArgBinder {
    public static CancellationSignal bindLong(RoomSQLiteQuery query, int index, long value) {
        query.bindLong(index, value);
        // Each call creates its own signal, so no two queries share one.
        return new CancellationSignal();
    }

    public static List buildRelativeHorizontalPath(PathBuilder builder, float arg1, float arg2, float arg3, float arg4) {
        builder.horizontalLineToRelative(arg1);
        builder.verticalLineTo(arg2);
        builder.horizontalLineTo(arg3);
        builder.verticalLineTo(arg4);
        builder.close();
        return builder.getNodes();
    }
}
