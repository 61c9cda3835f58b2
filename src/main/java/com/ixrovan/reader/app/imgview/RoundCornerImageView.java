/*
 * Draws the image clipped to a rectangle with rounded corners the size of the view.
 */
package com.ixrovan.reader.app.imgview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {
    public RoundCornerImageView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so it follows the current width and height after a
        // resize.
        Path path = new Path();
        int w = this.getWidth();//获取宽度
        int h = this.getHeight();//获取高度
        //添加一个圆角矩形的路径。 特别的，如果矩形的宽度或高度为零，则该矩形将被视为空的，并且不会增加任何形状。
        path.addRoundRect(new RectF(0f, 0f, (float) w, (float) h), 20.0f, 20.0f, Path.Direction.CW);
        // Clipping before super.onDraw limits the bitmap drawn next to the rounded area; the
        // 20-unit corner radius is in canvas pixels.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
