/*
 * Scroller with a decelerating interpolator that runs every scroll for 400 milliseconds, whatever
 * duration the caller asks for.
 */
package app.reader.pager.scroll;

import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

/**
 * 翻页动画
 */
public class PageScroller extends Scroller {

	public PageScroller(Context context) {
		super(context, new DecelerateInterpolator());
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The requested duration is ignored. A request for 600 ms still runs for 400 ms.
		super.startScroll(startX, startY, dx, dy, 400);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// The four-argument form would use Scroller's default duration, so it is pinned to 400 as
		// well.
		super.startScroll(startX, startY, dx, dy, 400);
	}

}
