package app.input

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import tv.about.TvAboutItem
import tv.about.TvAboutLambda

/** A column of the about entries; [scope] handles a click on one (it takes the entry). */
@Composable
fun LibraryList(list: List<TvAboutItem>, scope: Any) {
    LazyColumn {
        items(list.size) { index -> TvAboutLambda(0, list, scope).item(index) }
    }
}
