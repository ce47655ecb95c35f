/*
 * Draws its drawable through drawMatrix, which is baseMatrix followed by userMatrix. baseMatrix
 * fits the drawable centred in the padded area and is rebuilt whenever the drawable or size
 * changes, which also resets userMatrix; userMatrix collects the zoom and pan from gestures. Every
 * change goes through applyMatrix, which corrects userMatrix so the photo stays centred or covers
 * the view before setting the image matrix. Touch events go to the scale detector first, and the
 * gesture detector sees them only while no pinch is in progress.
 */
package com.eldero.android.product.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.eldero.android.product.widget.photoview.listener.OnPhotoTapListener;

/**
 * ImageView that shows its photo fitted in the centre, zooms with a pinch (1x to 3x) or a double
 * tap (1x / 2x), pans a zoomed photo, and reports single taps. A sideways drag that can't pan any
 * further is left to the parent, so a ViewPager still turns the page.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    // Not final: the ImageView constructor may set a drawable before these are assigned.
    private Matrix baseMatrix;
    /**
     * Zoom and pan on top of the fitted base; its X scale is the zoom level that getScale reports,
     * where 1 means fitted.
     */
    private Matrix userMatrix;
    private Matrix drawMatrix;
    /**
     * Scratch array reused by getScale and translateX to read userMatrix.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private OnPhotoTapListener tapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseMatrix = new Matrix();
        userMatrix = new Matrix();
        drawMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current zoom by the detector's per-event factor around the
                // fingers' focus; zoomTo clamps the result.
                zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                float before = translateX();
                userMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                // A mostly horizontal drag that leaves the X translation unchanged means the photo
                // is at an edge or fits the width, so the parent is allowed to intercept again and
                // can take the swipe.
                if (Math.abs(dx) > Math.abs(dy) && translateX() == before && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1.01 counts as zoomed, which absorbs float error near 1; a zoomed photo
                // returns to 1x, otherwise it zooms to 2x around the tap.
                zoomTo(getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener == null) {
                    return false;
                }
                RectF rect = displayRect();
                if (rect != null && rect.contains(e.getX(), e.getY())) {
                    // Reports the tap as fractions of the displayed photo, so a tap at its centre
                    // gives 0.5, 0.5.
                    tapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(),
                        (e.getY() - rect.top) / rect.height());
                } else {
                    tapListener.onOutsidePhotoTap();
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable starts unzoomed and refitted.
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch-down blocks the parent from intercepting, so it only gets a gesture once
        // onScroll hands a horizontal drag back.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        // Skipping the gesture detector during a pinch keeps two-finger movement from also
        // panning.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event so later events of the gesture keep arriving here.
        return true;
    }

    private void resetMatrix() {
        // setImageDrawable may run from the ImageView constructor before the matrices exist; this
        // early return covers that call.
        if (baseMatrix == null) {
            return;
        }
        Drawable d = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Without a drawable, a laid-out size or a positive intrinsic size (a ColorDrawable
        // reports -1), baseMatrix stays the identity.
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        }
        userMatrix.reset();
        applyMatrix();
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        // Clamps the target to 1..3 and divides by the current zoom to get a relative factor: at
        // 2x a target of 4 clamps to 3, giving 1.5.
        float factor = Math.max(1f, Math.min(MAX_SCALE, scale)) / getScale();
        userMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    /** Keeps the photo centred where it is smaller than the view and its edges outside elsewhere. */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        // First finds where the photo would land, then shifts userMatrix by the correction from
        // fit and rebuilds drawMatrix with it.
        RectF rect = displayRect();
        if (rect != null) {
            int w = getWidth() - getPaddingLeft() - getPaddingRight();
            int h = getHeight() - getPaddingTop() - getPaddingBottom();
            userMatrix.postTranslate(fit(rect.left, rect.right, w), fit(rect.top, rect.bottom, h));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
        }
        setImageMatrix(drawMatrix);
    }

    private static float fit(float start, float end, int size) {
        if (end - start <= size) {
            // A photo no larger than the view on this axis is centred: start 10, end 110, size 200
            // gives (200 - 110 - 10) / 2 = 40, moving it to 50..150.
            return (size - end - start) / 2;
        } else if (start > 0) {
            return -start;
        } else if (end < size) {
            return size - end;
        }
        return 0;
    }

    private RectF displayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Uses the current drawMatrix, so the rectangle reflects the most recent applyMatrix.
        drawMatrix.mapRect(rect);
        return rect;
    }

    private float getScale() {
        userMatrix.getValues(values);
        // Only X is read; userMatrix is only ever scaled by equal X and Y factors, so it matches
        // the Y scale.
        return values[Matrix.MSCALE_X];
    }

    private float translateX() {
        userMatrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }
}
