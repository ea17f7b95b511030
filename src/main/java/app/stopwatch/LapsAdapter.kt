/*
 * Shows a list of stopwatch laps in a RecyclerView, one row per Lap with its number, its own
 * duration and the running total. Both times are rendered by the shared formatLapTime, which other
 * code can call directly.
 */
package app.stopwatch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLapsBinding
import delegate.ListItemsDelegate
import lap.Lap
import java.util.concurrent.TimeUnit

class LapsAdapter : RecyclerView.Adapter<ProgressItemHolder>() {

    // Assigning a new list refreshes the whole adapter
    var laps: List<Lap> by ListItemsDelegate(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches each row itself once the holder
        // is returned.
        val binding = ItemLapsBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return ProgressItemHolder(binding)
    }

    override fun getItemCount(): Int = laps.size

    override fun onBindViewHolder(holder: ProgressItemHolder, position: Int) {
        // position always lies in 0 until laps.size, because getItemCount reports laps.size.
        val item = laps[position]

        holder.binding.orderHint.text = "# ${item.number}"
        holder.binding.currentTime.text = formatLapTime(item.milliseconds)
        holder.binding.totalTime.text = formatLapTime(item.cumulativeMilliseconds)
    }


    /**
     * minutes are not capped at 59, so one hour shows as "60 00.00", and %02d only sets a minimum
     * width. Example: 125678 ms gives 2 minutes, 125 − 120 = 5 seconds, and (125678 − 120000 −
     * 5000) / 10 = 67 hundredths, so "02 05.67".
     */
    companion object {
        // Formats as "minutes seconds.hundredths"
        fun formatLapTime(milliseconds: Long): String = String.format(
            "%02d %02d.%02d",
            TimeUnit.MILLISECONDS.toMinutes(milliseconds),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(milliseconds)
            ),
            (milliseconds - TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(milliseconds)) -
                    TimeUnit.SECONDS.toMillis(
                        TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                                TimeUnit.MINUTES.toSeconds(
                                    TimeUnit.MILLISECONDS.toMinutes(
                                        milliseconds
                                    )
                                )
                    )) / 10
        )
    }
}
