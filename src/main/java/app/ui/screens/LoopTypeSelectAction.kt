/*
 * Zero-argument action that passes its stored LoopType to onSelect each time it runs.
 */
package app.ui.screens

import com.norrano.zltx.model.LoopType

/** 循环类型选择动作Lambda表达式。 */
public class LoopTypeSelectAction(private val onSelect: Function1<LoopType, Unit>, private
    val `value`: LoopType) : Function0<Unit> {
  public override fun invoke() {
    onSelect.invoke(value)
  }

}
