/*
 * Key selector that returns a ShiftMemberEntity's id typed as Any?, the form that list key lambdas
 * take; INSTANCE is a shared instance.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftMemberEntity

class ShiftMemberIdSelector : (ShiftMemberEntity) -> Any? {
    override fun invoke(it: ShiftMemberEntity): Any? {
        return it.id
    }

    companion object {
        val INSTANCE = ShiftMemberIdSelector()
    }
}
