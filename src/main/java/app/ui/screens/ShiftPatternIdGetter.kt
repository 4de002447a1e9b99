/*
 * Function object that returns a shift pattern entity's id typed as Any; the companion holds one
 * shared, stateless instance.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftPatternEntity

class ShiftPatternIdGetter : Function1<ShiftPatternEntity, Any> {

    override fun invoke(shiftPatternEntity: ShiftPatternEntity): Any {
        return shiftPatternEntity.id
    }

    companion object {
        val instance = ShiftPatternIdGetter()
    }
}
