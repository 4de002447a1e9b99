/*
 * The event and view model are fixed at construction, so each handler instance always targets that
 * same event.
 */
package app.ui.screens

import com.norrano.zltx.model.Event
import com.norrano.zltx.viewmodel.MainViewModel

// 函数对象（Lambda），里面存了当前的 viewModel 和 event 事件对象；
// 调用时执行 viewModel.showActionDialog(event)（展开操作弹窗）。
class EventActionClick(
    private val event: Event,
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.showActionDialog(event)
    }
}
