// Stand-in for EmotionKeyboard (com.zejian.emotionkeyboard, a modified demo module): only the members this app calls.
package com.zejian.emotionkeyboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A comment bar for the bottom of a screen. The footer row ("write a comment", comment count,
 * like, save) appears after showFooter(); showMyEditAndSoftInput(true) swaps it for an input row
 * with a send button and opens the keyboard. There is no emotion panel in this stand-in.
 */
public class EmotionMainFragment extends Fragment {

    public static final String HIDE_BAR_EDITTEXT_AND_BTN = "hide bar's editText and btn";

    private LinearLayout footer;
    private LinearLayout editBar;
    private EditText edit;
    private TextView footerNumber;
    private TextView good;
    private boolean footerShown;
    private CharSequence pendingHint;
    private OnSendButtonClickListener sendListener;
    private OnFinishFindViewIDListener finishListener;
    private OnclickCommunityShowListener communityListener;

    /** Makes the given fragment class with the arguments. */
    public static Fragment newInstance(Class<?> clazz, Bundle args) {
        try {
            Fragment fragment = (Fragment) clazz.newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER_VERTICAL);
        footer.setPadding(pad, pad, pad, pad);
        footer.setVisibility(View.GONE);
        TextView write = text(context, "写评论...", pad);
        write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (communityListener != null) {
                    communityListener.onClickShow(v);
                }
            }
        });
        footer.addView(write, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // the comment count, as the screen sets it (setFooterNumberText); none until then
        footerNumber = text(context, "", pad);
        footer.addView(footerNumber);
        good = text(context, "赞", pad);
        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (communityListener != null) {
                    communityListener.onClickGood(v);
                }
            }
        });
        footer.addView(good);
        TextView save = text(context, "收藏", pad);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (communityListener != null) {
                    communityListener.onClickSave(v);
                }
            }
        });
        footer.addView(save);
        root.addView(footer);

        editBar = new LinearLayout(context);
        editBar.setGravity(Gravity.CENTER_VERTICAL);
        editBar.setPadding(pad, pad / 2, pad, pad / 2);
        editBar.setVisibility(View.GONE);
        edit = new EditText(context);
        if (pendingHint != null) {
            edit.setHint(pendingHint);
        }
        editBar.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sendListener != null) {
                    sendListener.onSendButtonClick(v);
                }
            }
        });
        editBar.addView(send);
        root.addView(editBar);
        return root;
    }

    private static TextView text(Context context, String value, int pad) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextColor(0xFF666666);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null && !args.getBoolean(HIDE_BAR_EDITTEXT_AND_BTN, false) && !footerShown) {
            editBar.setVisibility(View.VISIBLE);
        }
        if (finishListener != null) {
            finishListener.onFinishFindViewID();
        }
    }

    @Override
    public void onDestroyView() {
        footer = null;
        editBar = null;
        edit = null;
        super.onDestroyView();
    }

    /** The view above the bar; kept for the module's keyboard handling, unused here. */
    public void bindToContentView(View contentView) {
    }

    public void setEditHint(String hint) {
        pendingHint = hint;
        if (edit != null) {
            edit.setHint(hint);
        }
    }

    public void showMyEditAndSoftInput(boolean show) {
        if (edit == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        editBar.setVisibility(show || !footerShown ? View.VISIBLE : View.GONE);
        footer.setVisibility(!show && footerShown ? View.VISIBLE : View.GONE);
        if (show) {
            edit.requestFocus();
            if (imm != null) {
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            edit.setText("");
            edit.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
            }
        }
    }

    public String getEditContent() {
        return edit == null ? "" : edit.getText().toString();
    }

    /** Shows whether the user liked the item, and the like count. */
    public void setGood(boolean isGood, String goodNum) {
        if (good != null) {
            good.setText("赞 " + (goodNum == null ? "" : goodNum));
            good.setTextColor(isGood ? 0xFFD32F2F : 0xFF666666);
        }
    }

    public void setFooterNumberText(String text) {
        if (footerNumber != null) {
            footerNumber.setText("评论 " + text);
        }
    }

    public void showFooter() {
        footerShown = true;
        if (footer != null) {
            footer.setVisibility(View.VISIBLE);
            editBar.setVisibility(View.GONE);
        }
    }

    public void setOnSendButtonClickListener(OnSendButtonClickListener listener) {
        sendListener = listener;
    }

    /** Called once the fragment's views exist (at once if they already do). */
    public void setFinishFindViewIDListener(OnFinishFindViewIDListener listener) {
        finishListener = listener;
        if (footer != null && listener != null) {
            listener.onFinishFindViewID();
        }
    }

    public void setOnclickCommunityShowListener(OnclickCommunityShowListener listener) {
        communityListener = listener;
    }

    public interface OnSendButtonClickListener {
        void onSendButtonClick(View view);
    }

    public interface OnFinishFindViewIDListener {
        void onFinishFindViewID();
    }

    public interface OnclickCommunityShowListener {
        void onClickShow(View view);

        void onClickGood(View view);

        void onClickSave(View view);
    }
}
