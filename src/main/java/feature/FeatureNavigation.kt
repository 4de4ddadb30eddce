/*
 * Draws the saved-photo list screen: a back button above a three-column grid of viewModel's
 * photos. The back and item actions are lambda objects built on the nav controller.
 * GridContentBuilder fills the grid from the photos and attaches the item-click action.
 */
package feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actions.DispatchLambda
import app.ui.actions.NavActionLambda
import app.ui.actions.PhotoViewModel
import com.pridatra.flash.R
import ui.GridContentBuilder
import androidx.navigation.NavHostController

/** The saved photos (Dest.ImageListScreen). */
object FeatureNavigation {
    /** Back, then the photos in a grid; a photo opens its ImageViewScreen. */
    @Composable
    fun show(navController: NavHostController, viewModel: PhotoViewModel) {
        // Remembered per navController, so the grid gets the same click object on every
        // recomposition.
        val onItemClick = remember(navController) { DispatchLambda(navController, 1) }
        Column(Modifier.fillMaxSize()) {
            IconButton(NavActionLambda(navController, 2)) {
                Icon(painterResource(R.drawable.ic_back), stringResource(R.string.back))
            }
            // Fixed(3) keeps three columns at any width. Each cell is (width - 20 dp padding - 20
            // dp gaps) / 3; on a 380 dp screen that is 340 / 3 ≈ 113 dp.
            LazyVerticalGrid(
                GridCells.Fixed(3),
                contentPadding = PaddingValues(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                GridContentBuilder(viewModel.photos, onItemClick, 0)(this)
            }
        }
    }
}
