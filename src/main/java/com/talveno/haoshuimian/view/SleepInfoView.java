/*
 * Vertical padded card that inflates a title and content text pair and fills both from the Title
 * and Content XML attributes.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;

public class SleepInfoView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;

    public SleepInfoView(Context context) {
        this(context, null);
    }

    public SleepInfoView(Context context,
                         AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        int padding = getResources().getDimensionPixelSize(R.dimen.my16dp);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.bg_sleep_info);

        // Attaching to this adds the inflated children to this layout, which must happen before
        // binding.
        LayoutInflater.from(context).inflate(R.layout.sleep_info_view, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SleepInfoView);
        // A missing attribute yields null, which the text views show as empty text.
        String title = typedArray.getString(R.styleable.SleepInfoView_Title);
        String content = typedArray.getString(R.styleable.SleepInfoView_Content);
        // Recycled right after reading, since the values are already copied into local strings.
        typedArray.recycle();

        // Binding must follow inflation because the fields are looked up among the inflated
        // children; setTitle and setContent rely on them.
        ButterKnife.bind(this);

        setTitle(title);
        setContent(content);


    }

    /**
     * Private, so the title can only come from the XML attribute at construction.
     */
    private void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }
}
