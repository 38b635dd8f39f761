/*
 * Shows a custom toast for a reward, built from an AwardToastModel. The private constructor fills
 * the layout's texts, hides parts whose model fields are empty and wraps the view in a Toast with
 * the given duration. Callers get an instance through makeText and then call show.
 */
package com.talveno.haoshuimian.view.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.AwardToastModel;

/**
 * description：奖励提示框
 */

public class AwardToast {
    private Toast mToast;

    private AwardToast(Context context, AwardToastModel awardToastModel, int duration) {
        // Inflating with a null parent gives a detached view, which setView then hands to the
        // Toast.
        View root = LayoutInflater.from(context).inflate(R.layout.award_toast, null);
        TextView text1 = (TextView) root.findViewById(R.id.award_toast_text1);
        TextView text2_left = (TextView) root.findViewById(R.id.award_toast_text2_left);
        TextView text2_right = (TextView) root.findViewById(R.id.award_toast_text2_right);
        View line = root.findViewById(R.id.award_toast_line);
        LinearLayout bottm = (LinearLayout) root.findViewById(R.id.award_toast_bottom);
        TextView tipsa = (TextView) root.findViewById(R.id.tipsa);
        TextView tipsb = (TextView) root.findViewById(R.id.tipsb);
        TextView tipsc = (TextView) root.findViewById(R.id.tipsc);

		if (TextUtils.isEmpty(awardToastModel.title)) {
			text1.setText("");
		} else {
			text1.setText(awardToastModel.title);
		}
		// With no left text that piece is hidden, while the right text is always set from
		// contentb.
		if (TextUtils.isEmpty(awardToastModel.contenta)) {
			text2_left.setVisibility(View.GONE);
			text2_left.setText("");
			text2_right.setText(awardToastModel.contentb);
		} else {
			text2_left.setVisibility(View.VISIBLE);
			text2_left.setText(awardToastModel.contenta);
			text2_right.setText(awardToastModel.contentb);
		}
		// The divider and the bottom tips row only show when at least one of the three tips is
		// non-empty; in that case all three are set, even the empty ones.
		if (TextUtils.isEmpty(awardToastModel.tipsa) && TextUtils.isEmpty(awardToastModel.tipsb) && TextUtils.isEmpty(awardToastModel.tipsc)) {
			line.setVisibility(View.GONE);
			bottm.setVisibility(View.GONE);
		} else {
			line.setVisibility(View.VISIBLE);
			bottm.setVisibility(View.VISIBLE);
			tipsa.setText(awardToastModel.tipsa);
			tipsb.setText(awardToastModel.tipsb);
			tipsc.setText(awardToastModel.tipsc);
		}

        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(root);
    }

    public static AwardToast makeText(Context context, AwardToastModel awardToastModel, int duration) {
        return new AwardToast(context, awardToastModel, duration);
    }

    public void show() {
        if (mToast != null) {
            // show always resets the gravity to centre with no offset, so a setGravity call made
            // before show has no effect on how it is placed.
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }

}
