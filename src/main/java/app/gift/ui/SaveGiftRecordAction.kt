/*
 * Save callback for a gift record form that reads the current text states and either updates an
 * existing record or adds a new one through the view model, then calls onSaved. Optional fields
 * turn blank input into null.
 */
package app.gift.ui

import androidx.compose.runtime.MutableState
import com.norrano.zltx.data.local.GiftRecordEntity
import com.norrano.zltx.viewmodel.GiftViewModel

private class SaveGiftRecordAction(
    private val isNewRecord: Boolean,
    private val viewModel: GiftViewModel,
    private val entity: GiftRecordEntity?,
    private val recordId: String,
    private val onSaved: () -> Unit,
    private val priceText: MutableState<String>,
    private val titleText: MutableState<String>,
    private val subtitleText: MutableState<String>,
    private val authorText: MutableState<String>,
    private val publisherText: MutableState<String>,
    private val isbnText: MutableState<String>,
    private val dateText: MutableState<String>,
    private val languageText: MutableState<String>,
    private val formatText: MutableState<String>,
    private val noteText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Empty or unparseable price text falls back to zero, for example "12a" gives 0L while
        // "-5" gives -5.
        val price = priceText.value.toLongOrNull() ?: 0L
        // The update path needs a non-null entity and takes its id, ignoring recordId; a null
        // entity here throws NullPointerException.
        if (!isNewRecord) {
            viewModel.updateRecord(
                recordId = entity!!.id,
                title = titleText.value,
                subtitle = subtitleText.value.ifBlank { null },
                price = price,
                author = authorText.value,
                publisher = publisherText.value.ifBlank { null },
                isbn = isbnText.value.ifBlank { null },
                publishDate = dateText.value.ifBlank { null },
                language = languageText.value.ifBlank { null },
                format = formatText.value.ifBlank { null },
                note = noteText.value,
            )
        } else {
            // New records use the recordId passed in; title, author and note are passed as typed
            // even when blank.
            viewModel.addRecord(
                recordId,
                titleText.value,
                subtitleText.value.ifBlank { null },
                price,
                authorText.value,
                publisherText.value.ifBlank { null },
                isbnText.value.ifBlank { null },
                dateText.value.ifBlank { null },
                languageText.value.ifBlank { null },
                formatText.value.ifBlank { null },
                noteText.value,
            )
        }
        // onSaved runs after either branch returns.
        onSaved()
    }
}
