/*
 * Copies a voice message entity with its id swapped for the given Long.
 */
package com.norrano.zltx.data.remote

import com.norrano.zltx.data.local.KidVoiceMessageEntity

internal val VoiceLineCopier: (KidVoiceMessageEntity, Long) -> KidVoiceMessageEntity = { x, id -> x.copy(id = id) }
