/*
 * Copies a mistake entity with its id swapped for the given Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidMistakeEntity

internal val MistakeLineCopier: (KidMistakeEntity, Long) -> KidMistakeEntity = { x, id -> x.copy(id = id) }
