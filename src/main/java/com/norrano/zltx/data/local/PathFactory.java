/*
 * Starts a Compose vector path with a move, a relative vertical line and a relative line, and
 * returns the builder so more commands can follow. It also concatenates two strings around a long,
 * then a third string.
 */
package com.norrano.zltx.data.local;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactory {
   public static PathBuilder createPath(float arg1, float arg2, float arg3, float arg4, float arg5) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(arg1, arg2);
      builder.verticalLineToRelative(arg3);
      builder.lineToRelative(arg4, arg5);
      return builder;
   }

   public static StringBuilder joinParts(String start, long mid, String middle, String end) {
      return new StringBuilder(start).append(mid).append(middle).append(end);
   }
}
