/*
 * A radio button that, when `content` is non-empty, draws a red rounded badge with white centered
 * text just right of its horizontal center near the top. `setContent` stores the text and redraws.
 * All sizes are dp constants converted through the application context on each draw.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;

public class HintRadioButton extends AppCompatRadioButton {
    private RectF rect=new RectF();
    /**
     * Sizes in dp: corner radius, offset right of center, top offset, badge height and width per
     * character.
     */
    private static final int round=6;//圆角
    private static final int RIGHT=5;//右边距
    private static final int TOP=4;//上边距
    private static final int HEIGHT=12;//高度
    private static final int TextSize=8;//字号

    private String content="";
    private Paint mPaint;//画笔
    private Paint textPaint;//画笔

    public HintRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
         mPaint=new Paint();
         textPaint=new Paint();
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With empty content only the plain radio button is drawn.
        if(TextUtils.isEmpty(content))return;
        mPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setStrokeWidth(5);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(CommentUtil.dpToPx(App.getInstance(),TextSize));
        // The badge starts 5dp right of center and 4dp from the top, and is 8dp wide per character
        // and 12dp high; "12" gives a badge 16dp wide.
        rect.left=getWidth()/2+CommentUtil.dpToPx(App.getInstance(),RIGHT);
        rect.top=CommentUtil.dpToPx(App.getInstance(),TOP);
        rect.right=rect.left+ (content.length()*CommentUtil.dpToPx(App.getInstance(),TextSize));
        rect.bottom=rect.top+CommentUtil.dpToPx(App.getInstance(),HEIGHT);

        // The text is centered horizontally in the badge, and its baseline sits at 4dp plus 9dp,
        // which is 13dp from the top.
        int x= (int) (rect.left+(content.length()*CommentUtil.dpToPx(App.getInstance(),TextSize))/2.f);
        int y=(int) (CommentUtil.dpToPx(App.getInstance(),TOP)+CommentUtil.dpToPx(App.getInstance(),18)/2.f);
        canvas.drawRoundRect(rect,CommentUtil.dpToPx(App.getInstance(),round),CommentUtil.dpToPx(App.getInstance(),round),mPaint);
        canvas.drawText(content, x, y, textPaint);

    }
}
