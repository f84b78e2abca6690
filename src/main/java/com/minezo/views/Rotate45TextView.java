/*
 * Draws a corner ribbon: a colored diagonal band across the top-right half of a square view, with
 * the label rotated 45 degrees to run along it. onMeasure forces a square from whichever side is
 * exact. onDraw paints the band in the bar color and then lets TextView draw the rotated text.
 * initData sets gravity, zero padding, a transparent background and white text, and supplies a
 * default label when the text is blank.
 */
package com.minezo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.minezo.util.StringUtils;

public class Rotate45TextView extends TextView {

    /**
     * Negative start values make onDraw fall back to the measured size until onMeasure, or a
     * measured size of at least 20 px, supplies real dimensions.
     */
    private float mWidth = -100;
    private float mHeight = -100;
    private Paint mPaint;
    private int mBarColor;
    private Canvas mCanvas;
    private Path mPath;

    public Rotate45TextView(Context context) {
        super(context);
        initData();
    }


    public Rotate45TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public Rotate45TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData();
    }

    private void initData() {
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
        }
        if (mPath == null) {
            mPath = new Path();
        }
        mBarColor = Color.parseColor("#ed6d2e");
        if (StringUtils.isNull(this.getText().toString().trim())){
            this.setText("抽奖获得");
        }
        this.setGravity(Gravity.CENTER);
        this.setPadding(0, 0, 0, 0);
        this.setBackgroundColor(0x00000000);
        this.setTextColor(Color.WHITE);
    }

    public int getmBarColor() {
        return mBarColor;
    }

    public void setmBarColor(int mBarColor) {
        this.mBarColor = mBarColor;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (mWidth < 20 || mHeight < 20) {
            mWidth = this.getMeasuredWidth();
            mHeight = this.getMeasuredHeight();
        }

        if (mCanvas == null) {
            Bitmap bitmap = Bitmap.createBitmap((int) mWidth, (int) mHeight, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.argb(0, 0, 0, 0));
            mCanvas = new Canvas(bitmap);
            bitmap.recycle();
        }

        mPaint.setColor(mBarColor);
        mPaint.setStyle(Paint.Style.FILL);

        // The band runs along the main diagonal and is bounded on its other side by the parallel
        // line from mid-top to mid-right. For a 100 px square its corners are (0,0), (50,0),
        // (100,50) and (100,100).
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(mWidth / 2, 0);
        mPath.lineTo(mWidth, mHeight / 2);
        mPath.lineTo(mWidth, mHeight);
        mPath.lineTo(0, 0);
        canvas.drawPath(mPath, mPaint);

        // For a 100 px width this gives a left padding of 23 and a bottom padding of 70, which
        // pushes the text toward the band before the canvas is rotated about (w/3, h/3).
        this.setPadding((int) (mWidth / 3 / 1.4142135f), this.getPaddingTop(), this.getPaddingRight(), (int) (1.4142135f * (mWidth / 2)));
        canvas.rotate(45, mWidth / 3, mHeight / 3);
        super.onDraw(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only an exact size is used, and it sets both sides, so an exact width of 80 yields an 80
        // by 80 view.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            mWidth = widthSpecSize;
            mHeight = widthSpecSize;
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            mWidth = heightSpecSize;
            mHeight = heightSpecSize;
        }

        if (mWidth == mHeight && mWidth > 0) {
            setMeasuredDimension((int) mWidth, (int) mHeight);
        }
    }
}
