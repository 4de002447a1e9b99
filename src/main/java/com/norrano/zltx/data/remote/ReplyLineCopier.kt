/*
 * Copies a reply entity with its id swapped for the given Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidReplyEntity

internal val ReplyLineCopier: (KidReplyEntity, Long) -> KidReplyEntity = { x, id -> x.copy(id = id) }
