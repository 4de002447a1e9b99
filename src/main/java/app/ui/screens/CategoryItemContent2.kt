package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.norrano.zltx.model.Category

internal class CategoryItemContent2(             // 리스트의 인덱스를 받아 아이템 레이아웃을 구성
    private val categories: List<Category>,     // 카테고리 목록
    private val selectedState: MutableState<Category?>,  // 선택 상태 홀더
    private val editState: MutableState<Category?>       // 편집 대상 홀더
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) { // LazyItemScope.itemContent 람다에 대응
        val category = categories[index];       // 현재 인덱스 카테고리 조회
        CategoryManageItem(                     // 카테고리 아이템 UI 호출
            cat = category,                     // 카테고리 데이터 전달
            onSetDefault = remember(category) { // 카테고리 바뀌면 새 람다
                SelectCategoryAction(selectedState, category) // 선택 상태 변경 액션
            },
            onEdit = remember(category) {       // 카테고리 바뀌면 새 람다
                SelectCategoryAction(editState, category) // 편집 대상 지정 액션
            }
        )
    }
}

/** Puts this category into the state holder (the one a dialog of the category screen reads). */
class SelectCategoryAction(
    private val state: MutableState<Category?>,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        state.value = category
    }
}
