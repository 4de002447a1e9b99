/*
 * Maps a record to "treat_" plus its id, so id 7 gives "treat_7". These keys never equal the
 * "ret_" keys.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordWithBook

class TreatKeyMapper : (GiftRecordWithBook) -> Any? {
    override fun invoke(p1: GiftRecordWithBook): Any? = "treat_${p1.id}"

    companion object {
        val TREAT_KEY_MAPPER = TreatKeyMapper()
    }
}
