/*
 * Builds a string key by adding the "oth_" prefix to a record's id; for example, id 42 gives
 * "oth_42".
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordWithBook
import kotlin.jvm.functions.Function1

private object BookRecordKeyFunction : Function1<GiftRecordWithBook, String> {

    override fun invoke(it: GiftRecordWithBook): String {
        return "oth_${it.id}"
    }
}
