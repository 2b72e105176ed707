/*
 * Draws a PIN-style entry box over an EditText: an outer border, pwLength - 1 divider lines, and
 * one filled dot per typed character centred in its cell. The constructor reads the colours, sizes
 * and cell count from styled attributes into fields. onTextChanged records the text length and
 * requests a redraw, and onDraw reads those fields. Because onDraw never calls the superclass, the
 * typed characters themselves are not painted.
 */
package com.velvafen.mobile.dashop.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.velvafen.mobile.dashop.android.R;
import com.pelbeza.commons.tools.DevUtil;

public class PasswordInputView extends EditText {

    private int borderColor;
    private int borderSize;
    private int gapColor;
    private int gapSize;
    private int pointColor;
    private int pointSize;
    /**
     * Number of cells; onDraw divides the width by it, so it must be positive.
     */
    private int pwLength = 6;

    /**
     * 当前内容长度
     */
    private int contentLength;

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Resolves the view's attributes against the PasswordInputView styleable with the given
        // default style; the array is recycled in the finally below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordInputView, defStyleAttr, 0);

        try {
            int c = typedArray.getIndexCount();

            for (int i = 0; i < c; i++) {
                int attr = typedArray.getIndex(i);
                // The case labels are positions in R.styleable.PasswordInputView, so the attribute
                // order in that declaration must match. The defaults below only apply to
                // attributes that are present. An attribute left out keeps its field at 0, except
                // pwLength, which starts at 6.
                switch (attr) {

                    case 0:
                        borderColor = typedArray.getColor(attr, Color.BLACK);

                        break;
                    case 1:
                        // Falls back to 1dp converted to pixels for the current display density,
                        // e.g. 3 px at density 3.
                        borderSize = typedArray.getDimensionPixelSize(attr,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                                        getResources().getDisplayMetrics()));

                        break;
                    case 2:
                        gapColor = typedArray.getColor(attr, Color.BLACK);

                        break;
                    case 3:
                        gapSize = typedArray.getDimensionPixelSize(attr,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                                        getResources().getDisplayMetrics()));

                        break;
                    case 4:
                        pwLength = typedArray.getInt(attr, 6);

                        break;
                    case 5:
                        pointColor = typedArray.getColor(attr, Color.BLACK);

                        break;
                    case 6:
                        // Used as the dot radius in onDraw, defaulting to 5dp.
                        pointSize = typedArray.getDimensionPixelSize(attr,
                                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                                        getResources().getDisplayMetrics()));

                        break;
                }
            }
        } finally {
            // Recycled in finally so the shared array is released even if a read throws.
            typedArray.recycle();
        }

        DevUtil.d("PasswordInputView", "mBorderSize: " + borderSize);
        DevUtil.d("PasswordInputView", "mBorderColor: " + borderColor);
        DevUtil.d("PasswordInputView", "mGapSize: " + gapSize);
        DevUtil.d("PasswordInputView", "mGapColor: " + gapColor);
        DevUtil.d("PasswordInputView", "mPointSize: " + pointSize);
        DevUtil.d("PasswordInputView", "mPointColor: " + pointColor);
        DevUtil.d("PasswordInputView", "mPwLength: " + pwLength);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();

        // 画外框
        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderSize);

        // The stroke is centred on the view's edges, so half of borderSize lies outside the bounds
        // and is clipped.
        RectF mBorderRect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRect(mBorderRect, borderPaint);

        // 颜色分界线
        borderPaint.setStrokeWidth(gapSize);
        borderPaint.setColor(gapColor);

        float left;

        for (int i = 1; i < pwLength; i++) {
            // Computed in integers before the float assignment: width 600 with 6 cells puts
            // dividers at 100, 200, 300, 400 and 500, and width 605 still gives 100 for i = 1.
            left = width * i / pwLength;

            canvas.drawLine(left, 0, left, height, borderPaint);
        }

        // 画圆点
        Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(pointColor);

        // Half a cell width, also computed in integers: 600 / 6 / 2 = 50, so the dots are centred
        // at x = 50, 150, 250 and so on, at half the height.
        final float perHalfWidth = width / pwLength / 2;
        final float pointHeight = height / 2;

        for (int i = 0; i < contentLength; i++) {
            final float pointWidth = width * i / pwLength;

            canvas.drawCircle(pointWidth + perHalfWidth, pointHeight, pointSize, pointPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Only the length is kept; invalidate makes onDraw repaint one dot per character.
        contentLength = text.toString().length();

        invalidate();
    }

    public void clearText() {
        // Goes through onTextChanged, which sets contentLength to 0 and redraws with no dots.
        setText("");
    }
}
