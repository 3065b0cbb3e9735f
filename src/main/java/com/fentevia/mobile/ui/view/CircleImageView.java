/*
 * Shows an image cropped to a circle in a view that is always measured square, and can draw a
 * stroked ring over it. Border colour, border width and inner inset come from the CircleImageView
 * styleable, or default to 1dp and 2dp. initBorderPaint creates borderPaint only when the colour
 * is nonzero, and that null-or-not choice decides both whether onDraw draws the ring and whether
 * loadThumborUrl shrinks the requested size. loadThumborUrl also forces the request to be square,
 * and applyRequestOptions appends CircleCrop, which uses fillPaint as its mask.
 */
package com.fentevia.mobile.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.fentevia.mobile.mortar.Mortar;
import com.fentevia.mobile.mortar.MortarScope;
import com.fentevia.ui.theme.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

public class CircleImageView extends PicassoImageView {

    /**
     * Null when no border colour is set; onDraw and loadThumborUrl treat that as "no border".
     */
    public Paint borderPaint;
    /**
     * Shared by every CircleCrop made by this view, and its transfer mode is switched during each
     * transform.
     */
    public Paint fillPaint;
    public int borderColor;
    public float borderWidth;
    public float innerInset;

    public CircleImageView(Context context) {
        super(context, null, 0);
        // The code-only constructor sets these loading defaults itself, while the attribute
        // constructor leaves them to the superclass.
        noCache = false;
        placeholderResId = 0;
        quality = 100;
        if (!isInEditMode()) {
            MortarScope scope = Mortar.getScope(context);
            // Injection is skipped when the scope is destroyed, which leaves the injected fields
            // unset.
            if (!scope.isDestroyed()) {
                scope.getObjectGraph().inject(this);
            }
        }
        initAttributes(null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the width is read, because onMeasure makes the view square.
        float canvasSize = getMeasuredWidth();
        float circleCenter = canvasSize / 2f;

        // For example, width 100, start padding 4 and border 2 give centre 50 and outer radius 46,
        // so the ring is stroked at radius 44.
        float outerCircleRadius = circleCenter - getPaddingStart();

        if (borderPaint != null) {
            canvas.drawCircle(circleCenter, circleCenter, outerCircleRadius - borderWidth, borderPaint);
        }
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize - getPaddingStart() - getPaddingEnd();
        int height = heightSize - getPaddingTop() - getPaddingBottom();
        // This keeps the full size, padding included, of the axis whose inner size is smaller. For
        // example, a width of 120 and a height of 100 with padding 10 on every side give inner
        // sizes 100 and 80, so the view measures 100 by 100. Spec modes are ignored and super is
        // not called.
        int minSize = width > height ? heightSize : widthSize;
        setMeasuredDimension(minSize, minSize);
    }

    @Override public void loadThumborUrl(String thumborUrl, Picasso picasso, int width, int height, int quality) {
        if (borderPaint != null) {
            // The border and inset are removed from both sides: width 100, border 2 and inset 4
            // give 100 - 4 - 8 = 88, and the cast truncates.
            width = (int) (width - 2 * borderWidth - 2 * innerInset);
        }
        // The height argument is discarded, so the request is always square.
        height = width;
        super.loadThumborUrl(thumborUrl, picasso, width, height, quality);
    }

    @Override public void applyRequestOptions(RequestCreator creator) {
        super.applyRequestOptions(creator);
        // A new crop is created for each request, and every crop reads this view's fillPaint.
        CircleCrop crop = new CircleCrop();
        // CircleCrop is appended after any transformations added by super.
        creator.transform(crop);
    }

    public void initAttributes(AttributeSet attrs) {
        // CENTER_INSIDE shows the cropped bitmap whole, without cutting it.
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        Resources r = getContext().getResources();

        float defaultInnerInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, r.getDisplayMetrics());
        float defaultBorderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleImageView);
            // Attributes are read by index from the CircleImageView styleable; the colour defaults
            // to 0, which means no border.
            borderColor = a.getColor(2, 0);
            borderWidth = a.getDimension(3, defaultBorderWidth);
            innerInset = a.getDimension(1, defaultInnerInset);
            a.recycle();
        } else {
            // Without attributes, borderColor keeps 0, so no ring is drawn.
            innerInset = defaultInnerInset;
            borderWidth = defaultBorderWidth;
        }

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setDither(true);
        // Only the circle's opaque alpha matters, because SRC_IN keeps the colours of the source
        // bitmap.
        fillPaint.setColor(Color.parseColor("#BAB399"));

        initBorderPaint();
    }

    /**
     * borderPaint copies borderColor and borderWidth, so this must be called again after either
     * one changes.
     */
    public void initBorderPaint() {
        if (borderColor != 0) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
        } else {
            borderPaint = null;
        }
    }

    public class CircleCrop implements Transformation {

        @Override public Bitmap transform(Bitmap source) {
            // The output has the same size as the source and starts transparent.
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());

            canvas.drawARGB(0, 0, 0, 0);
            fillPaint.setXfermode(null);
            // The mask circle has a radius of half the source width.
            canvas.drawCircle(source.getWidth() / 2f, source.getHeight() / 2f, source.getWidth() / 2f, fillPaint);
            // SRC_IN keeps the bitmap's pixels only where the circle was drawn, so the corners
            // stay transparent.
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(source, rect, rect, fillPaint);

            // Picasso expects the source to be recycled when a new bitmap is returned, and output
            // is always a new bitmap here.
            if (output != source) {
                source.recycle();
            }

            return output;
        }

        @Override public String key() {
            // Picasso uses this key for caching transformed results, so every CircleCrop shares
            // one cache identity.
            return "CircleCrop";
        }
    }
}
