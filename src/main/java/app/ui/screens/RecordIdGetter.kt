/*
 * Singleton function object that returns a record entity's id field.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidRecordEntity

object RecordIdGetter : (KidRecordEntity) -> Long {
    override fun invoke(entity: KidRecordEntity) = entity.id
}
