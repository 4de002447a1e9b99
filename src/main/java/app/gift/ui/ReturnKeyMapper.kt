/*
 * Maps a record to "ret_" plus its id, so id 7 gives "ret_7". The companion holds one shared
 * instance.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordWithBook

class ReturnKeyMapper : (GiftRecordWithBook) -> Any? {
    override fun invoke(p1: GiftRecordWithBook): Any? = "ret_${p1.id}"

    companion object {
        val RETURN_KEY_MAPPER = ReturnKeyMapper()
    }
}
