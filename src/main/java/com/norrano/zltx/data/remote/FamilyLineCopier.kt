/*
 * Copies a family entity with its id swapped for the given Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidFamilyEntity

internal val FamilyLineCopier: (KidFamilyEntity, Long) -> KidFamilyEntity = { x, id -> x.copy(id = id) }
