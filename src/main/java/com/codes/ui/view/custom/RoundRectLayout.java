/*
 * A frame whose dispatchDraw paints three layers: a shadow round rect inset by the shadow radius,
 * the children clipped to that same rounded rect, and a stroked border inside it. The setters only
 * store values and then invalidate or request layout. onMeasure turns an aspect ratio into an
 * exact height. The one RectF is reused each frame and inset step by step, so the drawing order
 * decides each layer's bounds.
 */
package com.codes.ui.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that clips its children to rounded corners, draws a border (twice as thick while
 * selected) and a shadow behind them, and can keep its height at width / aspect ratio.
 */
public class RoundRectLayout extends FrameLayout {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path clip = new Path();
    private float cornerRadius;
    private int borderWidth;
    private int shadowRadius;
    private boolean supportBorder = true;
    private boolean supportSelectedBorder = true;
    private double aspectRatio;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Clears FrameLayout's will-not-draw flag so that this view draws itself.
        setWillNotDraw(false);
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorder(int color, int width) {
        borderPaint.setColor(color);
        borderWidth = width;
        invalidate();
    }

    public void setSupportBorder(boolean support) {
        supportBorder = support;
        invalidate();
    }

    public void setSupportSelectedBorder(boolean support) {
        supportSelectedBorder = support;
        invalidate();
    }

    public void setShadow(int color, int radius) {
        shadowPaint.setColor(color);
        // The shadow is a blurred copy in the same colour with no offset, so it spreads evenly on
        // all sides.
        shadowPaint.setShadowLayer(radius, 0, 0, color);
        shadowRadius = radius;
        // Shadow layers on shapes are drawn by software rendering. Once a shadow is set, the view
        // switches to a software layer and stays on it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        invalidate();
    }

    /** Width over height; 0 or less lets the layout params decide the height. */
    public void setAspectRatio(double ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio > 0) {
            // Example: width 300 with ratio 1.5 gives an exact height of 200. The cast truncates,
            // so a width of 301 also gives 200.
            final int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        if (shadowRadius > 0) {
            // Keeps the shadow's blur inside the view's bounds. The clip and the border then use
            // this same inset rect.
            rect.inset(shadowRadius, shadowRadius);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        }
        final int save = canvas.save();
        if (cornerRadius > 0) {
            clip.reset();
            clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            // The clip is undone by restoreToCount after the children draw, so the border below is
            // drawn without it.
            canvas.clipPath(clip);
        }
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        // A selected view with selected borders on gets double the width. Otherwise the plain
        // width applies only when supportBorder is set, so a selected view with selected borders
        // off falls back to the normal width. Example: borderWidth 3 gives 6 when selected, else 3
        // or 0.
        final int width = isSelected() && supportSelectedBorder ? borderWidth * 2 : supportBorder ? borderWidth : 0;
        if (width > 0) {
            borderPaint.setStrokeWidth(width);
            // Strokes are centred on the path, so insetting by half the stroke keeps the whole
            // stroke inside the rect.
            rect.inset(width / 2f, width / 2f);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
