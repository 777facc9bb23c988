// Stand-in for the chat SDK's zoomable image view (not served): pinch to zoom a preview picture.
package com.zoho.livechat.android.ui.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomableImageView extends AppCompatImageView {
    private final ScaleGestureDetector detector;
    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private boolean restrictZoom;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setScaleType(ScaleType.MATRIX);
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    /** When true the picture keeps its fitted size and cannot be zoomed. */
    public void restrictZoom(boolean restrict) {
        restrictZoom = restrict;
        if (restrict) {
            scale = 1f;
            zoom.reset();
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (restrictZoom) return super.onTouchEvent(event);
        detector.onTouchEvent(event);
        return true;
    }
}
