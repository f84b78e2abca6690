/*
 * Draws a progress ring around centered text that mixes several sizes and colors. onMeasure fixes
 * the view size, stroke width, radius and circleRect. onDraw draws the full background circle,
 * then an arc swept by getProgressRatio, then rebuilds the spanned text and hands it to TextView,
 * which draws it over the ring. The text is molecular followed by denominator, then a newline and
 * the title. Unless customerMolecular is true, getProgressRatio overwrites molecular with the
 * percentage on each draw. The setters only store values and request no redraw, so changes appear
 * on the next measure or draw.
 */
package com.minezo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.minezo.util.StringUtils;
import com.minezo.util.YSLog;

public class CircleTenderView extends TextView{

    private int mWidth;
    private int mHeight;

    /**
     * 进度条背景颜色
     */
    private int barColor = -1;

    /**
     * 测量文本范围用的矩形
     */
    private Rect measureRect;

    /**
     * 绘制圆圈和进度弧的画笔
     */
    private Paint mPaint;

    /**
     * 圆弧半径
     */
    private float mRadius;


    /**
     * 圆弧宽度
     */
    private float strokeWidth;

    /**
     * 分子文本，未自定义时显示进度百分比
     */
    private String molecular;

    /**
     * 分母文本
     */
    private String denominator;


    /**
     * 标题
     */
    private String title;

    /**
     * 带样式的显示文本
     */
    private SpannableString spannableString;
    /**
     * Reused buffer holding the plain text; initStringBuilder clears it before each rebuild.
     */
    private StringBuilder stringBuilder;

    /**
     * 标题颜色
     */
    private int titleColor = -1;

    /**
     * 数字颜色
     */
    private int molecularColor = -1;
    /**
     * 单位颜色
     */
    private int denominatorColor = -1;

    /**
     * 进度条颜色
     */
    private int progressColor = -1;

    /**
     * 进度条绘制区域
     */
    private RectF circleRect;

    /**
     * 进度
     */
    private double molecularNum;

    /**
     * 总进度
     */
    private double denominatorNum;


    /**
     * 自定义分子
     * */
    private boolean customerMolecular = false;


    public CircleTenderView(Context context) {
        super(context);
        initData();
    }

    public CircleTenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public CircleTenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    /**
     * 返回进度额比例
     *
     * @return 进度比例
     */
    private float getProgressRatio() {

        // Equal values give 1, even when both are 0. Otherwise the ratio is 0 unless
        // denominatorNum is positive. The ratio is not capped, so a numerator above the
        // denominator gives a ratio above 1 and an arc sweep over 360. Example: 30 of 120 gives
        // 0.25, and molecular becomes convertToString(25.0, 2).
        float ratio = 0f;

        if (molecularNum == denominatorNum) {
            ratio = 1;
        } else if (denominatorNum > 0) {
            ratio = (float) (molecularNum / denominatorNum);
        }

        if(!this.customerMolecular) {
            // Ratios within 0.001 of zero are shown as "0" rather than a formatted value. This
            // write to molecular is a side effect that changes the text drawn later in onDraw.
            if(ratio > -0.001 && ratio < 0.001){
                molecular = "0";
            }else{
                molecular = StringUtils.convertToString(ratio * 100,2);
            }
        }
        return ratio;
    }

    /**
     * 初始化数据
     */
    private void initData() {

        setGravity(Gravity.CENTER);
        setPadding(0,0,0,0);

        try {
            // Colors still at the -1 sentinel get defaults. initData runs in every constructor, so
            // before any setter is called each color has its default.
            if (-1 == barColor) {
                barColor = Color.parseColor("#d1d1d1");
            }

            if (-1 == progressColor) {
                progressColor = Color.parseColor("#efab30");
            }

            if (-1 == molecularColor) {
                molecularColor = Color.parseColor("#ed6d2e");
            }

            if (-1 == denominatorColor) {
                denominatorColor = Color.parseColor("#ed6c32");
            }

            if (-1 == titleColor) {
                titleColor = Color.parseColor("#808080");
            }

        }catch (Exception ex){
            YSLog.printStackTrack(getClass(),ex.getMessage());
        }

        // Placeholders keep the text builder from appending a null molecular or denominator on the
        // first pass.
        if(null == molecular){
            molecular = " ";
        }

        if(null == denominator){
            denominator = " ";
        }

        if (null == title) {
            title = "";
        }

        if (null == mPaint) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Style.STROKE);
            mPaint.setStrokeCap(Cap.SQUARE);
        }

        initStringBuilder();
        // The plain text is set first because the spanned version is built only further down.
        setText(stringBuilder.toString());

        if(null == circleRect){
            circleRect = new RectF(0, 0, 100, 100);
        }

        if (null == measureRect) {
            measureRect = new Rect(0, 0, 100, 100);
        }

        if(null == spannableString){
            initSpannString();
        }
    }

    private void initSpannString(){

        initStringBuilder();
        String str = stringBuilder.toString();
        spannableString = new SpannableString(str);

        int maxLength = 0;
        int molecularLength = 0;

        if(!StringUtils.isNull(molecular)) {
            molecularLength = molecular.length();
        }
        int denominatorLength = 0;

        if(!StringUtils.isNull(denominator)) {
            denominatorLength = denominator.length();
        }

        int titleLength = 0;

        if(!StringUtils.isNull(title)) {
            titleLength = title.length();
        }

        int strLength = str.length();

        if(titleLength > (molecularLength + denominatorLength)){
            maxLength = titleLength;
        }else{
            maxLength = molecularLength + denominatorLength;
        }

        // Font size scales with ring width over the longest line. Example: width 200, molecular
        // "25.5" plus denominator "%" is 5 characters, more than a 4-character title. That gives
        // textSize 200/5*1.3 = 52 and secondSize 52/2.3, about 22.6.
        float textSize = ((circleRect.right - circleRect.left)/maxLength) * 1.3f;

        float secondSize = textSize / 2.3f;

        // A one-character molecular shrinks both sizes by 1.5. A molecular longer than 6
        // characters raises secondSize to almost textSize.
        if(null != molecular  && molecular.length() == 1){
            textSize /= 1.5f;
            secondSize /= 1.5f;
        }else if(null != molecular  && molecular.length() > 6){
            secondSize = textSize / 1.1f;
        }

        // secondSize becomes the base size for anything without a span, such as the newline
        // between the two lines.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, secondSize);

        if(molecularLength >= 0) {
            // Spans follow the builder's layout: molecular covers [0, molecularLength),
            // denominator follows it, and title covers the last titleLength characters. An empty
            // part gives a zero-length span.
            spannableString.setSpan(new ForegroundColorSpan(molecularColor), 0, molecularLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) textSize), 0, molecularLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if(denominatorLength >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(denominatorColor), molecularLength, molecularLength + denominatorLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The denominator is drawn at 1.5 times secondSize. In the example above that is about
            // 33.9, truncated to 33.
            spannableString.setSpan(new AbsoluteSizeSpan((int) (secondSize*1.5)), molecularLength, molecularLength + denominatorLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if(titleLength >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(titleColor), strLength - titleLength, strLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) secondSize), strLength - titleLength, strLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    private void initStringBuilder(){
        if (null == stringBuilder) {
            stringBuilder = new StringBuilder();
        }

        // The builder is cleared and rebuilt each time. For example molecular "25", denominator
        // "%" and a title give "25%", a newline, then the title. Without a title no newline is
        // added.
        stringBuilder.setLength(0);
        stringBuilder.append(molecular);

        if(!StringUtils.isNull(denominator)){
            stringBuilder.append(denominator);
        }

        if(!StringUtils.isNull(title)){
            stringBuilder.append("\n");
            stringBuilder.append(title);
        }
    }

    public int getDenominatorColor() {
        return denominatorColor;
    }

    public String getMolecular() {
        return molecular;
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The arc starts at -90 degrees, the top, and sweeps clockwise through 360 times the
        // ratio; a ratio of 0.25 draws a quarter ring from the top to the right side.
        if (null != canvas) {

            if (null != mPaint) {
                mPaint.setStrokeWidth(strokeWidth);
                mPaint.setColor(barColor);
                mPaint.setStyle(Style.STROKE);

                // 绘制圆圈，进度条背景
                canvas.drawCircle(mWidth / 2f, mHeight / 2f, mRadius, mPaint);

                float percentAngle = getProgressRatio();

                // 画圆弧 ，画进度
                mPaint.setColor(progressColor);

                mPaint.setStyle(Style.STROKE);
                canvas.drawArc(circleRect, -90, 360 * percentAngle, false, mPaint);


                // Rebuilt after getProgressRatio, so the spans match the percentage just written
                // into molecular.
                initSpannString();
            }
        }

        // The spanned text is applied before super.onDraw so that TextView draws the latest text
        // over the ring.
        setText(spannableString);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so TextView records a measured size; that size stays in effect when
        // mWidth is not positive.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        initSpannString();
        int measureSpec = MeasureSpec.getSize(widthMeasureSpec);
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);

        int contentLength = stringBuilder.toString().length();


        // EXACTLY and AT_MOST are handled alike: height is two thirds of the width plus vertical
        // padding. Example: width 450 gives height 300, strokeWidth 10 and radius 150 - 5 = 145.
        // circleRect then spans 80 to 370 across and 5 to 295 down.
        if (measureMode == MeasureSpec.EXACTLY) {
            mWidth = measureSpec;
            mHeight = (measureSpec / 3) * 2 + getPaddingBottom() + getPaddingTop();
        } else if (measureMode == MeasureSpec.AT_MOST) {
            mWidth = measureSpec;
            mHeight = (measureSpec / 3) * 2 + getPaddingBottom() + getPaddingTop();
        } else {

            // Without a width constraint, the width comes from mPaint's bounds for the plain text
            // plus horizontal padding, and the view is square.
            mPaint.getTextBounds(stringBuilder.toString(), 0, contentLength, measureRect);
            mWidth = measureRect.right - measureRect.left + getPaddingLeft() + getPaddingRight();
            mHeight =  mWidth;
        }

        // The stroke is 1/45 of the width. The radius is a third of the width less half the
        // stroke, so the outer edge of the stroke sits at width/3.
        strokeWidth = (float) mWidth / 45f;
        mRadius = (mWidth / 3f);
        mRadius -= strokeWidth / 2f;

        circleRect.left = mWidth / 2 - mRadius;
        circleRect.right = mWidth / 2 + mRadius;
        circleRect.top = mHeight / 2 - mRadius;
        circleRect.bottom = mHeight / 2 + mRadius;

        if(mWidth > 0) {
            setMeasuredDimension(mWidth, mHeight);
        }
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public void setCustomerMolecular(boolean customerMolecular) {
        this.customerMolecular = customerMolecular;
    }

    public void setDenominator(String denominator) {
        this.denominator = denominator;
    }

    public void setDenominatorColor(int denominatorColor) {
        this.denominatorColor = denominatorColor;
    }

    public void setDenominatorNum(double denominatorNum) {
        this.denominatorNum = denominatorNum;
    }

    public void setMolecular(String molecular) {

        // Null or empty values and the current value are ignored. While customerMolecular is
        // false, the next draw replaces any value set here with the percentage.
        if(StringUtils.isNull(molecular)){
            return;
        }

        if(molecular.equals(this.molecular)){
            return;
        }

        this.molecular = molecular;
    }

    public void setMolecularColor(int molecularColor) {
        this.molecularColor = molecularColor;
    }

    public void setMolecularNum(double molecularNum) {
        this.molecularNum = molecularNum;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
