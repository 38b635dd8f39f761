/*
 * Shows one row per recorded test answer: its number, start and end times, whether it was right,
 * the rule it was judged by, and the two cards involved. For each row, getCard turns the answer
 * and question card ids into WskxCard objects. Each card's image resource and color are then
 * applied to an ImageView as a tint. getCurrentTime reduces the timestamps to a
 * minutes-and-seconds label.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.WskxCard;
import com.talveno.haoshuimian.model.WskxResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WskxResultAdapter extends RecyclerView.Adapter {
    
    private Context context;
    private List<WskxResult> data;

    public WskxResultAdapter(List<WskxResult> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wskx_test_result,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // data
        WskxResult result = data.get(position);

        // cards
        String answerCardId = result.getCardId();
        // Card ids are read by position: the first character is the color letter, the second is a
        // digit turned into the count by subtracting '0', and the third is the shape letter. Ids
        // need at least three characters or charAt throws; for example, "r3t" becomes red, 3,
        // triangle.
        WskxCard answerCard = getCard(answerCardId,""+answerCardId.charAt(0),answerCardId.charAt(1)-'0',""+answerCardId.charAt(2));
        String questionCardId = result.getExciteId();
        WskxCard questionCard = getCard(questionCardId,""+questionCardId.charAt(0),questionCardId.charAt(1)-'0',""+questionCardId.charAt(2));

        //show
        viewHolder.resultNum.setText(""+(position+1));
        viewHolder.resultStart.setText(getCurrentTime(result.getStartTime()));
        viewHolder.resultEnd.setText(getCurrentTime(result.getEndTime()));
        // Only the exact string "true" shows the correct label, and any other value shows the
        // wrong label.
        if(result.getResult().equals("true")){
            viewHolder.resultResult.setText("正确");
        }
        else{
            viewHolder.resultResult.setText("错误");
        }

        String rule = result.getRule();
        // Maps the rule to a color, shape or quantity label; a rule outside these three sets no
        // text.
        switch (rule){
            case "color":
                viewHolder.resultBasis.setText("颜色");
                break;
            case "shape":
                viewHolder.resultBasis.setText("形状");
                break;
            case "num":
                viewHolder.resultBasis.setText("数量");
                break;
        }

        viewHolder.resultAnswer.setImageResource(answerCard.getImagePath(context));
        // SRC_IN tints the card image with the card's color and keeps only the image's shape.
        viewHolder.resultAnswer.setColorFilter(answerCard.getColorInt(context), PorterDuff.Mode.SRC_IN);
        viewHolder.resultQuestion.setImageResource(questionCard.getImagePath(context));
        viewHolder.resultQuestion.setColorFilter(questionCard.getColorInt(context), PorterDuff.Mode.SRC_IN);

    }

    /**
     * Keeps only the minutes and seconds of a timestamp, first trying a pattern with milliseconds
     * and then one without. For example, a time ending 05:07.250 gives "05分07.250秒", and one
     * ending 05:07 gives "05分07秒". If both patterns fail, it returns an empty string.
     */
    private String getCurrentTime(String time){
        String re = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS", Locale.ENGLISH);
        try {
            Date currentTime_2 = formatter.parse(time);
            SimpleDateFormat formatter2 = new SimpleDateFormat("mm:ss.SSS", Locale.ENGLISH);
            String dateString = formatter2.format(currentTime_2);
            // Splitting on ":" gives the minutes and the rest; with milliseconds, the second part
            // keeps them after the dot.
            String[] split = dateString.split(":");
            re=split[0]+"分"+split[1]+"秒";
        } catch (ParseException e) {
            e.printStackTrace();
            formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            try {
                Date currentTime_2 = formatter.parse(time);
                SimpleDateFormat formatter2 = new SimpleDateFormat("mm:ss", Locale.ENGLISH);
                String dateString = formatter2.format(currentTime_2);
                String[] split = dateString.split(":");
                re=split[0]+"分"+split[1]+"秒";
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        return re;
    }

    /**
     * Expands the single-letter color and shape codes into full names for WskxCard. An unknown
     * letter becomes an empty string, while the id and count are passed through unchanged.
     */
    private WskxCard getCard(String id,String color,int num,String shape){
        switch (color){
            case "b":
                color = "blue";
                break;
            case "y":
                color = "yellow";
                break;
            case "g":
                color = "green";
                break;
            case "r":
                color = "red";
                break;
            default:
                color = "";
        }

        switch (shape){
            case "c":
                shape = "cross";
                break;
            case "t":
                shape = "triangle";
                break;
            case "s":
                shape = "star";
                break;
            case "p":
                shape = "point";
                break;
            default:
                shape = "";
        }
        return new WskxCard(id,color,num,shape);
    }

    @Override
    public int getItemCount() {
        // Unlike the wallet adapters, this adapter does not null-check data, so the list must be
        // set.
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.result_num)
        TextView resultNum;
        @BindView(R.id.result_basis)
        TextView resultBasis;
        @BindView(R.id.result_answer)
        ImageView resultAnswer;
        @BindView(R.id.result_question)
        ImageView resultQuestion;
        @BindView(R.id.result_start)
        TextView resultStart;
        @BindView(R.id.result_end)
        TextView resultEnd;
        @BindView(R.id.result_result)
        TextView resultResult;
        public View view;

        ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }
}
