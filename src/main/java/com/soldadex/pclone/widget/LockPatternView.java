/*
 * Turns a touch stroke over a square 3x3 grid of dots into an ordered list of cells. Touch events
 * feed addCellAt, which tests each point against the nine hit circles and appends new cells to
 * pattern. onDraw reads pattern, the finger position and displayMode to paint the links, a
 * trailing line and the dots. The host listens through OnPatternListener, may mark a result with
 * setPattern(ERROR), and can schedule its erasure with postClearPatternRunnable; a new touch
 * cancels that erasure.
 */
package com.soldadex.pclone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture grid. Cells are numbered 0..8 row by row; a stroke collects the cells it passes
 * through (each once) and hands them to the listener when the finger lifts.
 */
public class LockPatternView extends View {
    /**
     * The nine Cell objects are made once and never replaced; pattern holds these same instances,
     * and since Cell has no equals, contains compares them by identity.
     */
    private final Cell[] cells = new Cell[9];
    private final ArrayList<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One fixed Runnable instance, so removeCallbacks finds and cancels the one posted earlier.
     */
    private final Runnable clearPatternRunnable = this::clearPattern;
    private OnPatternListener onPatternListener;
    private DisplayMode displayMode = DisplayMode.DEFAULT;
    /**
     * -1 means no finger is down; onDraw then skips the trailing line.
     */
    private float touchX = -1, touchY = -1;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 9; i++) {
            cells[i] = new Cell(i);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /** Shows the current pattern in the given mode (e.g. ERROR paints it red). */
    public void setPattern(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.DEFAULT;
        invalidate();
    }

    public void postClearPatternRunnable(long delay) {
        removeCallbacks(clearPatternRunnable);
        postDelayed(clearPatternRunnable, delay);
    }

    public void removePostClearPatternRunnable() {
        removeCallbacks(clearPatternRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Takes the smaller side so the grid stays square.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    /**
     * A third of the smaller padded side, e.g. 900 px gives 300 px cells.
     */
    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(Cell cell) {
        return getPaddingLeft() + cellSize() * (cell.column + 0.5f);
    }

    private float centerY(Cell cell) {
        return getPaddingTop() + cellSize() * (cell.row + 0.5f);
    }

    /**
     * Hit circles have a radius of a third of a cell, 100 px for a 300 px cell, twice the drawn
     * dot radius of size / 6, so a stroke need not land exactly on a dot.
     */
    private Cell hitCell(float x, float y) {
        float radius = cellSize() / 3f;
        for (Cell cell : cells) {
            float dx = x - centerX(cell), dy = y - centerY(cell);
            if (dx * dx + dy * dy <= radius * radius) {
                return cell;
            }
        }
        return null;
    }

    private void addCellAt(float x, float y) {
        Cell cell = hitCell(x, y);
        // Cells already in the stroke are ignored, so crossing one again adds nothing.
        if (cell != null && !pattern.contains(cell)) {
            pattern.add(cell);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke cancels a pending delayed clear and wipes the previous pattern
                // before the start callback.
                removePostClearPatternRunnable();
                clearPattern();
                if (onPatternListener != null) {
                    onPatternListener.onPatternStart();
                }
                addCellAt(x, y);
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Batched historical points are checked too, so a fast swipe still picks up cells
                // between two reported events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCellAt(x, y);
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_UP:
                addCellAt(x, y);
                touchX = touchY = -1;
                if (!pattern.isEmpty() && onPatternListener != null) {
                    // A copy is handed over, so the clear at the next stroke does not empty the
                    // listener's list; a stroke that hit no cell reports nothing.
                    onPatternListener.onPatternComplete(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchX = touchY = -1;
                clearPattern();
                break;
            default:
                // Other actions are not consumed and cause no redraw.
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        int active = displayMode == DisplayMode.ERROR ? Color.parseColor("#F3323B") : Color.parseColor("#3A7BFF");
        paint.setStrokeWidth(size / 20f);
        paint.setColor(active);
        // Links are drawn first so the dots painted afterwards cover their ends.
        for (int i = 1; i < pattern.size(); i++) {
            canvas.drawLine(centerX(pattern.get(i - 1)), centerY(pattern.get(i - 1)),
                    centerX(pattern.get(i)), centerY(pattern.get(i)), paint);
        }
        if (!pattern.isEmpty() && touchX >= 0) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
        for (Cell cell : cells) {
            paint.setColor(pattern.contains(cell) ? active : Color.parseColor("#FFCCCCCC"));
            canvas.drawCircle(centerX(cell), centerY(cell), size / 6f, paint);
        }
    }

    public enum DisplayMode {
        DEFAULT, ERROR
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternComplete(List<Cell> cells);
    }

    public static class Cell {
        final int row;
        final int column;

        Cell(int index) {
            // Index 5 gives row 1, column 2; getIndex reverses this.
            this.row = index / 3;
            this.column = index % 3;
        }

        public int getIndex() {
            return row * 3 + column;
        }
    }
}
