/*
 * A function object that returns a gift record entity's id, shared as one instance.
 */
package app.gift.ui

import com.norrano.zltx.data.local.GiftRecordEntity

class GiftRecordIdMapper : Function1<GiftRecordEntity, Any?> {
	override fun invoke(p1: GiftRecordEntity): Any? {
		return p1.id
	}
	companion object
	{
		val instance = GiftRecordIdMapper()
	}
}
