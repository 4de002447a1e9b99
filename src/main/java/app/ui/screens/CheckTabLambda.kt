/*
 * Draws a scrollable panel for managing subjects and their categories, switching on the shared tab
 * state: the exact string "subjects" shows the subject list, and any other value is read as the
 * name of the subject whose categories are listed. All state lives in MutableState holders passed
 * in from outside, and the panel reads them on each recomposition. Every click or keystroke is
 * handed to a separate action object built from those same holders and the view model. Preset
 * names, icons and colours come from the private CategoryCatalog below, and a row enters edit mode
 * when a shared state value equals that row's name.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norrano.zltx.data.local.KidSubjectConfigEntity
import com.norrano.zltx.viewmodel.KidViewModel

class CheckTabLambda(val tab : MutableState<String>, val isAdding : MutableState<Boolean>, val newSubject : MutableState<String>, val editingSubject : MutableState<String>, val subjectList : MutableState<List<String>>, val category : MutableState<String>, val newCategory : MutableState<String>, val editText : MutableState<String>, val viewModel : KidViewModel, val textColor : Long, val accentColor : Long, val configEntities : MutableState<List<KidSubjectConfigEntity>>, val newItemText : MutableState<String>):
        @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The scroll state is remembered across recompositions, so a long list keeps its position
        // while rows change.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any other tab value, including an empty one, takes the category branch as a subject
            // name; a name with no defaults and no matching entities draws an empty list.
            if (tab.value == "subjects") {
                // -- 科目管理 --
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("管理科目", fontSize = 16.sp, fontWeight = FontWeight(600))
                    Spacer(modifier = Modifier.weight(1f))
                    // clickable comes before padding, so the 4dp padding is part of the touch
                    // target.
                    Text(
                        text = "✕",
                        modifier = Modifier.clickable(onClick = ResetFormStateAction(isAdding, tab, newSubject, editingSubject)).padding(4.dp),
                        color = CategoryCatalog.mutedColor,
                        fontSize = 16.sp
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
                // Rows follow subjectList order; an empty list leaves only the header and the add
                // field.
                for (subject in subjectList.value) {
                    // Only keys of the catalog's default map count as preset. For example, if the
                    // map has three subject keys and the list holds a fourth name, only that
                    // fourth row gets a working delete.
                    val isPreset = CategoryCatalog.defaultSubjects.containsKey(subject)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The name area takes the remaining width, and its click passes this
                        // subject to ResetFieldsAction. The edit and delete glyphs sit outside
                        // this area, so their clicks stay separate.
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .clickable(onClick = ResetFieldsAction(subject, tab, category, newCategory)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A subject with no icon entry falls back to the memo glyph.
                            Text(CategoryCatalog.subjectIcons[subject] ?: "📝", fontSize = 18.sp)
                            Spacer(modifier = Modifier.width(4.dp))
                            Text("›", color = Color(0xFF534AB7), fontSize = 16.sp)
                            Spacer(modifier = Modifier.width(6.dp))
                            // editingSubject holds one name, so at most one distinct subject is in
                            // edit mode; repeated names in subjectList would all open together.
                            if (editingSubject.value == subject) {
                                OutlinedTextField(
                                    value = editText.value,
                                    onValueChange = TextChangeHandler6(editText),
                                    modifier = Modifier.weight(1f).height(40.dp),
                                    singleLine = true,
                                    shape = RoundedCornerShape(6.dp)
                                )
                                // Confirm passes the row's old name along with editText, so the
                                // action receives both the old and the new name.
                                Text("✓", modifier = Modifier.clickable(onClick = RenameSubjectAction(subject, viewModel, textColor, editText, subjectList, editingSubject)).padding(8.dp), color = CategoryCatalog.confirmColor, fontSize = 14.sp)
                                Text("✕", modifier = Modifier.clickable(onClick = ClearTextAction2(editingSubject)).padding(8.dp), color = CategoryCatalog.mutedColor, fontSize = 14.sp)
                            } else {
                                Text(subject, fontSize = 14.sp, fontWeight = FontWeight(500))
                                Spacer(modifier = Modifier.width(6.dp))
                                Text(if (isPreset) "系统" else "自定义", modifier = Modifier.background(if (isPreset) CategoryCatalog.badgeColor else Color(0xFFFAEEDA), RoundedCornerShape(3.dp)).padding(horizontal = 5.dp, vertical = 1.dp), color = if (isPreset) CategoryCatalog.mutedColor else Color(0xFF854F0B), fontSize = 10.sp)
                            }
                        }
                        if (editingSubject.value != subject) {
                            // The pencil hands the subject to SetTextStates with editingSubject
                            // and editText, the holders that the edit-mode check above compares
                            // against.
                            Text("✎", modifier = Modifier.clickable(onClick = SetTextStates(subject, editingSubject, editText)).padding(start = 8.dp, end = 4.dp), color = CategoryCatalog.mutedColor, fontSize = 14.sp)
                            // Preset subjects get a grey, non-clickable ✕, which keeps the row
                            // layout aligned while offering no delete.
                            if (!isPreset) Text("✕", modifier = Modifier.clickable(onClick = DeleteSubjectAction(viewModel, textColor, subject, subjectList)).padding(4.dp), color = Color(0xFFCC7711), fontSize = 14.sp)
                            else Text("✕", modifier = Modifier.padding(4.dp), color = Color(0xFFD0CEC8), fontSize = 14.sp)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // newSubject holds the typed text until the Add button passes that holder to
                    // AddSubjectAction together with subjectList.
                    OutlinedTextField(value = newSubject.value, onValueChange = TextStateUpdater(newSubject), modifier = Modifier.weight(1f).heightIn(min = 48.dp), placeholder = { Text("添加科目") }, singleLine = true, shape = RoundedCornerShape(8.dp))
                    Spacer(modifier = Modifier.width(6.dp))
                    Button(
                        onClick = AddSubjectAction(viewModel, accentColor, textColor, newSubject, subjectList),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text("添加")
                    }
                }
            } else {
                // -- 分类管理 --
                val subjectName = tab.value
                val defaultCats = CategoryCatalog.defaultCategories()[subjectName] ?: emptyList()
                // Custom categories are the configEntities rows whose subject matches exactly,
                // kept in stored order, with errorType as the shown name.
                val customCats = configEntities.value.filter { it.subject == subjectName }.map { it.errorType }
                // The lists are joined without removing duplicates. For example, defaults [A, B]
                // plus custom [B, C] give four rows: A, B, B, C.
                val allCats = defaultCats + customCats
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The back arrow passes only tab, newCategory and category, while the close
                    // glyph also passes isAdding.
                    Text("‹", modifier = Modifier.clickable(onClick = resetFormAction(tab, newCategory, category)).padding(end = 8.dp), color = CategoryCatalog.secondaryColor(), fontSize = 18.sp)
                    Text("管理「$subjectName」的分类", fontSize = 16.sp, fontWeight = FontWeight(600))
                    Spacer(modifier = Modifier.weight(1f))
                    Text("✕", modifier = Modifier.clickable(onClick = ResetFiltersAction(isAdding, tab, newCategory, category)).padding(4.dp), color = CategoryCatalog.secondaryColor(), fontSize = 16.sp)
                }
                Spacer(modifier = Modifier.height(12.dp))
                for (cat in allCats) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // newCategory marks which category is being edited, and newItemText holds
                        // its edit text.
                        if (newCategory.value == cat) {
                            OutlinedTextField(value = newItemText.value, onValueChange = TextChangeHandler6(newItemText), modifier = Modifier.weight(1f).heightIn(min = 48.dp), singleLine = true, shape = RoundedCornerShape(6.dp))
                            // Save receives the row's category, the subject name, the edited text
                            // and the entity list, so the action sees both the old and the new
                            // name.
                            Text("✓", modifier = Modifier.clickable(onClick = SaveSubjectConfigAction(cat, viewModel, textColor, subjectName, accentColor, newItemText, configEntities, newCategory)).padding(8.dp), color = CategoryCatalog.successColor(), fontSize = 14.sp)
                            Text("✕", modifier = Modifier.clickable(onClick = ClearTextAction5(newCategory)).padding(8.dp), color = CategoryCatalog.secondaryColor(), fontSize = 14.sp)
                        } else {
                            Text(cat, modifier = Modifier.weight(1f), fontSize = 14.sp)
                            Text("✎", modifier = Modifier.clickable(onClick = ResetInputAction2(cat, newCategory, newItemText)).padding(8.dp), color = CategoryCatalog.secondaryColor(), fontSize = 14.sp)
                            // Unlike subjects, every category row gets a clickable delete, whether
                            // it is a default or a custom one.
                            Text("✕", modifier = Modifier.clickable(onClick = DeleteSubjectErrorAction(viewModel, textColor, subjectName, cat, configEntities)).padding(8.dp), color = Color(0xFFCC7711), fontSize = 14.sp)
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The add field binds category, a different holder from the newCategory edit
                    // marker, so adding and renaming keep separate text.
                    OutlinedTextField(value = category.value, onValueChange = TextStateUpdater5(category), modifier = Modifier.weight(1f).heightIn(min = 48.dp), placeholder = { Text("添加分类") }, singleLine = true, shape = RoundedCornerShape(8.dp))
                    Spacer(modifier = Modifier.width(6.dp))
                    Button(
                        onClick = AddSubjectConfigAction(viewModel, accentColor, textColor, subjectName, category, configEntities),
                        shape = RoundedCornerShape(8.dp)
                    ) {
                        Text("添加")
                    }
                }
            }
        }
    }
}

/** Preset subjects, their default categories and icons, and the colours of the subject/category panel. */
private object CategoryCatalog {
    /**
     * defaultSubjects and defaultCategories read the same map through getters. Its keys serve as
     * the preset-subject test, and its values are each subject's default categories.
     */
    val defaultSubjects: Map<String, List<String>> get() = subjectErrorTypes
    val subjectIcons: Map<String, String> get() = subjectEmojis
    fun defaultCategories(): Map<String, List<String>> = subjectErrorTypes

    val mutedColor = Color(0xFF888780)
    val badgeColor = Color(0xFFEEEDFE)
    val confirmColor = Color(0xFF0F6E56)
    /**
     * secondaryColor and successColor return the same values as mutedColor and confirmColor, so
     * both panel modes use one palette.
     */
    fun secondaryColor(): Color = mutedColor
    fun successColor(): Color = confirmColor
}
