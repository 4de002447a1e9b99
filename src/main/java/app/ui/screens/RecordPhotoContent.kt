/*
 * Composable content that shows a record's photo. Coil loads the image from the entity's photo
 * path, fills the available width and scales it with Fit so the whole image stays visible without
 * cropping.
 */
package app.ui.screens

import coil.compose.AsyncImage
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.norrano.zltx.data.local.KidRecordEntity

class RecordPhotoContent(val entity: KidRecordEntity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AsyncImage(
            model = entity.photoPath,
            contentDescription = "打卡照片",
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
