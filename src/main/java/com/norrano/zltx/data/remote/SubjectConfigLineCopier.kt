/*
 * Copies a subject config entity with its id swapped for the given Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidSubjectConfigEntity

internal val SubjectConfigLineCopier: (KidSubjectConfigEntity, Long) -> KidSubjectConfigEntity = { x, id -> x.copy(id = id) }
