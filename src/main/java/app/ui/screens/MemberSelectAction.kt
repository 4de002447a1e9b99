/*
 * Passes the captured member to the selection callback; a null member throws NullPointerException
 * instead.
 */
package app.ui.screens

import com.norrano.zltx.data.local.ShiftMemberEntity

class MemberSelectAction(
    private val onSelect: (ShiftMemberEntity) -> Unit,
    private val member: ShiftMemberEntity?,
) : Function0<Unit> {
    override fun invoke() {
        onSelect(this.member!!)
    }
}
