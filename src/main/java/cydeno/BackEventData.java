/*
 * Copies the four values of a platform BackEvent into immutable fields and prints them in a fixed
 * format.
 */
package cydeno;

import android.window.BackEvent;

public final class BackEventData {
	public final float touchX;
	public final float touchY;
	public final float progress;
	public final int swipeEdge;

	public BackEventData(BackEvent backEvent) {
		float touchX = backEvent.getTouchX();
		float touchY = backEvent.getTouchY();
		float progress = backEvent.getProgress();
		int swipeEdge = backEvent.getSwipeEdge();
		this.touchX = touchX;
		this.touchY = touchY;
		this.progress = progress;
		this.swipeEdge = swipeEdge;
		}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("BackEventCompat{touchX=");
		builder.append(this.touchX);
		builder.append(", touchY=");
		builder.append(this.touchY);
		builder.append(", progress=");
		builder.append(this.progress);
		builder.append(", swipeEdge=");
		// For touchX 10, touchY 20, progress 0.5 and edge 0, the result is
		// "BackEventCompat{touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=0}".
		return builder.append(this.swipeEdge).append('}').toString();
		}
	}
