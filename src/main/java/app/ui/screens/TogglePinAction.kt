/*
 * Asks viewModel to toggle the pin of the captured event, identified only by its id.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

/** 置顶切换动作Lambda表达式。 */
public class TogglePinAction(private val `event`: Event, private val viewModel: MainViewModel) :
    Function0<Unit> {
  public override fun invoke() {
    val id: Long = event.id
    viewModel.togglePin(id)
  }

}
