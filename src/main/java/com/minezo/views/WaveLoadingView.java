/*
 * Draws a circular progress gauge: a circle filled with a vertical gradient, the part above a wave
 * line repainted in the background color, and the percentage centered as text. onMeasure sizes the
 * view, sets the radius and builds the offscreen bitmap, canvas and gradient. onDraw composes the
 * circle and the wave on that bitmap and copies it to the screen, so it depends on onMeasure
 * having seen a positive size. setPercent moves the wave level and the label and requests a
 * redraw.
 */
package com.minezo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description :等待进度布局
 */
public class WaveLoadingView extends View {

    private boolean isLeft;
    private int bgColor, titleColor;
    private int[] gradientColors;

    private Paint mSRCPaint, mPaint, mTextPaint;

    private PorterDuffXfermode mMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    private PorterDuffXfermode mOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    private Bitmap mBitmap;
    private Canvas mCanvas;

    private Path mPath;

    private float x, y, mPercent;
    private float mWidth, mHeight, mRadius, mWaveHeight;

    private LinearGradient linearGradient;

    public WaveLoadingView(Context context) {
        this(context, null);
        init(context);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        bgColor = Color.parseColor("#e7e3dd");
        gradientColors = new int[5];
        gradientColors[0] = Color.parseColor("#ff9053");
        gradientColors[1] = Color.parseColor("#ff9c4c");
        gradientColors[2] = Color.parseColor("#ffaf46");
        gradientColors[3] = Color.parseColor("#ffc33f");
        gradientColors[4] = Color.parseColor("#fed046");

        titleColor = Color.parseColor("#ca4d0d");

        mPaint = new Paint();
        mPaint.setStrokeWidth(10);
        mPath = new Path();
        mPaint.setAntiAlias(true);
        mPaint.setColor(bgColor);

        mPercent = 95f;


        mSRCPaint = new Paint();
        mSRCPaint.setAntiAlias(true);
        mSRCPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(titleColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //波高
        if (mPercent < 100) {
            // Below 100 percent the wave is 0.4 of the radius tall, so 40 px for a 100 px radius;
            // at 100 or more it is almost flat.
            mWaveHeight = mRadius / 2.5f;
        } else {
            mWaveHeight = 0.1f;
        }

        // The phase bounces: once x passes mWaveHeight it counts down, and once it drops below 0
        // it counts up again, one step per draw.
        if (x > mWaveHeight) {
            isLeft = true;
        } else if (x < 0) {
            isLeft = false;
        }
        if (isLeft) {
            x--;
        } else {
            x++;
        }

        mPath.reset();
        // The baseline rises as the percentage rises: a 200 px tall view at 95 percent puts it 10
        // px from the top.
        y = (int) (mHeight * (1 - mPercent / 100));

        mPath.moveTo(0, y);
        // Both control points share one x, shifted by the phase, with one below and one above the
        // baseline, which bends the curve into an S from edge to edge. The lines that follow
        // enclose the area above the curve.
        mPath.cubicTo(mWaveHeight * 2 + x * 2, y + mWaveHeight, mWaveHeight * 2 + x * 2, y - mWaveHeight, mWidth, y);

        mPath.lineTo(mWidth, mHeight);
        mPath.lineTo(mWidth, 0);
        mPath.lineTo(0, 0);
        mPath.close();

        // Clearing the bitmap on every frame removes the previous wave before the new one is
        // composed.
        mBitmap.eraseColor(Color.TRANSPARENT);
        mPaint.setXfermode(mOutMode);
        mCanvas.drawCircle(mWidth / 2, mHeight / 2, mRadius, mSRCPaint);
        // With SRC_IN, the path's background color lands only on circle pixels already on the
        // bitmap, so the gradient stays visible below the wave and nothing appears outside the
        // circle.
        mPaint.setXfermode(mMode);
        mCanvas.drawPath(mPath, mPaint);
        mPaint.setXfermode(null);
        canvas.drawBitmap(mBitmap, 0, 0, null);

        // Float concatenation gives text such as 95.0. The number is drawn at half the radius and
        // the percent sign at a third of it, and their start positions center the two as one unit.
        String str = mPercent +"";
        float strSize = mRadius / 2;
        float percentSize = mRadius / 3;

        mTextPaint.setTextSize(strSize);
        float strWidth = mTextPaint.measureText(str);
        mTextPaint.setTextSize(percentSize);
        float percentWidth = mTextPaint.measureText("%");


        mTextPaint.setTextSize(strSize);
        canvas.drawText(str, (mWidth - strWidth - percentWidth) / 2, mHeight / 2 + strSize/3, mTextPaint);
        mTextPaint.setTextSize(percentSize);
        canvas.drawText("%", (mWidth + strWidth - percentWidth) / 2, mHeight / 2 + strSize/3, mTextPaint);

        if (mPercent > 0 && mPercent < 100) {

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSpecSize;
        int height = heightSpecSize;
        // One exact side is copied to the other, two exact sides are kept as given, and with
        // neither side exact the view falls back to 100 by 100 px.
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
            height = width;
        } else if (widthSpecMode != MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            width = height;
        } else if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
        } else {
            width = 100;
            height = 100;
        }

        mWidth = width;
        mHeight = height;
        y = mHeight;
        // The radius is half the smaller side, so a 200 by 300 view gets a radius of 100.
        mRadius = mWidth > mHeight ? mHeight : mWidth;
        mRadius = mRadius/2;

        if (width > 0 && height > 0) {
            // Bitmap, canvas and gradient are built on the first measure with a positive size and
            // rebuilt whenever the measured size changes.
            if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
                Bitmap srcBitmap = mBitmap;
                mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                mCanvas = null;
                linearGradient = null;
            }
            if (mCanvas == null) {
                mCanvas = new Canvas(mBitmap);
            }
            if (linearGradient == null) {
                // With no positions given, the five colors are spread evenly from the top to the
                // bottom of the view.
                linearGradient = new LinearGradient(mWidth / 2, 0, mWidth / 2, mHeight, gradientColors, null, Shader.TileMode.REPEAT);
                mSRCPaint.setShader(linearGradient);
            }
        }

        setMeasuredDimension(width, height);
    }

    /**
     * The value is used as given; 100 or more flattens the wave, and the label shows the float's
     * text.
     */
    public void setPercent(float mPercent) {
        this.mPercent = mPercent;
        invalidate();
    }
}
