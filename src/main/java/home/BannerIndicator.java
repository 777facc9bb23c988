/*
 * Measures and draws the banner's page indicator itself. Each page gets a rounded rectangle as
 * tall as the normal width: normal pages are circles, and the current page is stretched to the
 * selected width. Both the measure pass and the draw loop add the same space between cells, so the
 * row fits the measured width exactly.
 */
package home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * The home banner's page indicator: a row of round dots (normal width across) where the current
 * page is a pill of the selected width. Hidden with a single page.
 */
public class BannerIndicator extends BaseIndicator {

    private final RectF rect = new RectF();

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With no pages or a single page, the view takes up no space, and onDraw skips drawing.
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        int space = config.getIndicatorSpace();
        // 4 pages, normal 10, selected 30, space 8 give 10*3 + 30 + 8*3 = 84 wide and 10 high.
        int width = config.getNormalWidth() * (count - 1) + config.getSelectedWidth() + space * (count - 1);
        setMeasuredDimension(width, config.getNormalWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float height = getMeasuredHeight();
        // A radius of half the height turns a normal cell into a circle and the wider selected
        // cell into a pill.
        float radius = height / 2f;
        float left = 0f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            float width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, 0f, left + width, height);
            canvas.drawRoundRect(rect, radius, radius, mPaint);
            // Advancing by each cell's own width plus the space mirrors the width sum in
            // onMeasure.
            left += width + config.getIndicatorSpace();
        }
    }
}
