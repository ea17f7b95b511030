package aboutscreen

import androidx.compose.runtime.Composer
import app.compose.util.call
import com.melrelia.tabits.presentation.settings.tv.TvAboutActivity
import tv.about.TvAboutButton

/** Content of the about screens; [kind] 1: the TV about list of [target] (a TvAboutActivity). */
class AboutContent(private val target: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0-1 of changed equal 2 when no argument changed, so a skipping composer can skip
        // the whole group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Only kind 1 draws anything; any other kind leaves the group empty.
        when (kind) {
            1 -> composer.call { TvAboutButton(target as TvAboutActivity) }
        }
    }
}
