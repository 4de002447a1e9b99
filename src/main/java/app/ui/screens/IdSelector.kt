/*
 * Maps a record to its id for use as a key; the companion holds one reusable instance.
 */
package app.ui.screens

import com.norrano.zltx.data.local.KidRecordEntity

class IdSelector : (KidRecordEntity) -> Any {
   override fun invoke(it: KidRecordEntity): Any {
      return it.id
   }

    companion object {
        @JvmField
        val idSelector: IdSelector = IdSelector()
    }
}
