/*
 * Maps a kid record to its id, with one shared instance kept in the companion object.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidRecordEntity

class KidRecordIdMapper : (KidRecordEntity) -> Long {
    override fun invoke(record: KidRecordEntity): Long {
        return record.id
    }

    companion object {
        val instance = KidRecordIdMapper()
    }
}
