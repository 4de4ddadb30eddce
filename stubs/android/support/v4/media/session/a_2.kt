// The vote form's choice button under R8's renamed holder (android.support.v4.media.session.a_2.d;
// nothing of the media library in it): [category]'s image, drawn full when it is [selected], dimmed
// otherwise; a tap hands it to [onSelect].
package android.support.v4.media.session

import I0.call
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.Category

object a_2 {
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: Modifier, category: Category, selected: Category?, onSelect: (Category?) -> Unit, composer: Composer, changed: Int) =
        call(composer) {
            Image(
                painterResource(category.imageRes), category.name,
                modifier.size(48.dp).clickable { onSelect(category) }.alpha(if (category == selected) 1f else 0.4f),
            )
        }
}
