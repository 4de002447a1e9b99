/*
 * Composable entry that renders a gift record card by handing both arguments to ManagedItem.
 */
package app.gift.ui

import androidx.compose.runtime.Composable
import com.norrano.zltx.data.local.GiftRecordWithBook
import com.norrano.zltx.viewmodel.GiftViewModel

@Composable
fun GiftRecordCardContent(viewModel: GiftViewModel, book: GiftRecordWithBook) = ManagedItem(viewModel, book)
