/*
 * Draws a circular progress indicator: a full ring in the inside colour, an arc over it in the
 * outside colour whose sweep is the share of progress in maxProgress, and the whole percentage
 * centred as text. Every look setting is read once from XML attributes in the constructor and
 * stays fixed. Only progress changes afterwards, through setProgress, which redraws. One Paint and
 * one RectF are reused across draws, so onDraw resets style, width and colour before each shape.
 */
package com.soldadex.pclone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.soldadex.pclone.R;

/** A ring that fills with the progress, the percentage written in its middle. */
public class CustomCircleProgressBar extends View {
    private final int outsideColor;
    private final float outsideRadius;
    private final int insideColor;
    private final int progressTextColor;
    private final float progressTextSize;
    private final float progressWidth;
    private final int maxProgress;
    private final int direction;
    private int progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults in dp are scaled by density, e.g. the 60 dp radius becomes 180 px at density 3; the
     * TypedArray is recycled only once all values are read.
     */
    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar, defStyleAttr, 0);
        outsideColor = a.getColor(R.styleable.CustomCircleProgressBar_outside_color, Color.BLUE);
        outsideRadius = a.getDimension(R.styleable.CustomCircleProgressBar_outside_radius, 60 * density);
        insideColor = a.getColor(R.styleable.CustomCircleProgressBar_inside_color, Color.LTGRAY);
        progressTextColor = a.getColor(R.styleable.CustomCircleProgressBar_progress_text_color, Color.BLUE);
        progressTextSize = a.getDimension(R.styleable.CustomCircleProgressBar_progress_text_size, 14 * density);
        progressWidth = a.getDimension(R.styleable.CustomCircleProgressBar_progress_width, 10 * density);
        maxProgress = a.getInt(R.styleable.CustomCircleProgressBar_max_progress, 100);
        progress = a.getInt(R.styleable.CustomCircleProgressBar_progress, 0);
        // 0 left, 1 top, 2 right, 3 bottom: where the arc starts
        direction = a.getInt(R.styleable.CustomCircleProgressBar_direction, 1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stroke is centred on the radius, so half of it lies outside the circle; the diameter
        // plus one stroke width fits it, e.g. 2 × 60 + 10 = 130 dp.
        int size = (int) (2 * outsideRadius + progressWidth);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressWidth);
        paint.setColor(insideColor);
        canvas.drawCircle(cx, cy, outsideRadius, paint);
        paint.setColor(outsideColor);
        oval.set(cx - outsideRadius, cy - outsideRadius, cx + outsideRadius, cy + outsideRadius);
        // Canvas angles run clockwise from three o'clock, so direction 1 starts at 270°, the top;
        // a progress of 25 out of 100 sweeps 90° clockwise from there.
        canvas.drawArc(oval, 180 + 90 * direction, 360f * progress / maxProgress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressTextColor);
        paint.setTextSize(progressTextSize);
        // Integer division truncates, e.g. 2 of 3 shows 66%.
        String text = progress * 100 / maxProgress + "%";
        // Ascent is negative, so this baseline puts the middle of the text box on the centre line.
        canvas.drawText(text, cx - paint.measureText(text) / 2, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped into 0..maxProgress, so 150 with a max of 100 stores 100.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }
}
