/*
 * Lists the answer options of one CbtiQuestionData.Question and can mark one option as wrong and
 * one as right with a status icon. Options are read straight from question.question_option, so
 * setList rewrites that question's own list. A row click passes the holder's current adapter
 * position to an optional OnItemClickListener. showError and showRight move the marks and trigger
 * rebinding.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.MVP.model.CbtiQuestionData;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.CircleTextView;

import java.util.List;

public class QuestionOptionAdapter extends RecyclerView.Adapter<QuestionOptionAdapter.ViewHolder> {

    private CbtiQuestionData.Question question;
    /**
     * -1 means no mark. Each field holds a single position, so at most one error and one right
     * mark exist at a time.
     */
    private int errorPosition = -1;
    private int rightPosition = -1;

    public QuestionOptionAdapter(CbtiQuestionData.Question question) {
        this.question = question;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_option, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        CbtiQuestionData.Question.Option item = getItem(position);
        holder.ctv_key.setText(item.option_key);
        holder.tv_content.setText(item.option_name);

        // The error check comes first, so a row named by both positions shows the error icon. Rows
        // with neither mark hide the icon with GONE, so a recycled row does not keep an old icon.
        if (position == errorPosition) {
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(R.drawable.ic_question_error);
        } else if (position == rightPosition) {
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.iv_status.setImageResource(R.drawable.ic_question_right);
        } else {
            holder.iv_status.setVisibility(View.GONE);
        }

        // The click reads getAdapterPosition when tapped rather than the bind-time position, so it
        // stays correct after list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Example: with the error mark on row 1, showError(3) rebinds rows 1 and 3. If there was no
     * earlier mark (-1), or the same row is passed again, only that row is rebound.
     */
    public void showError(int position) {
        int oldPosition = this.errorPosition;
        this.errorPosition = position;
        // Rebinds the given row and the row that held the previous error mark.
        if (oldPosition >= 0 && oldPosition != position) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(position);
    }

    /**
     * Unlike showError, the previous right position is not tracked, so the whole list is redrawn
     * to clear it.
     */
    public void showRight(int position) {
        this.rightPosition = position;
        notifyDataSetChanged();
    }

    public CbtiQuestionData.Question.Option getItem(int position) {
        return this.question.question_option.get(position);
    }

    /**
     * A null or empty list leaves the current options as they are. Otherwise the new entries
     * replace the contents of the question's own list instead of swapping in the caller's list.
     */
    public void setList(List<CbtiQuestionData.Question.Option> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        question.question_option.clear();
        question.question_option.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return question.question_option.size();
    }


    /**
     * May stay null; clicks are then ignored.
     */
    public OnItemClickListener onItemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ctv_key)
        CircleTextView ctv_key;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_status)
        ImageView iv_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
