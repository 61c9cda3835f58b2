// Stand-in for com.bm.library.PhotoView (bm-x PhotoView, not served by the registry): a plain ImageView with the one member the app touches.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    /** The library's zoom switch (set true by PhotoViewDialog); this stand-in does not zoom. */
    public boolean t;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
