/*
 * Turns a two-argument task and record callback into a no-argument action by capturing both values
 * up front.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidRecordEntity
import com.norrano.zltx.data.local.KidTaskEntity

private class TaskRecordCallback(private val callback: (KidTaskEntity, KidRecordEntity) -> Unit, val task: KidTaskEntity, val record: KidRecordEntity) : () -> Unit { override fun invoke() { callback(task, record) } }
