/*
 * Fills a list with fourteen rows from the item_data layout and binds no data to them, so every
 * row shows the layout as inflated. A click on a row only logs its position.
 */
package com.talveno.haoshuimian.adapter.recyclerview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ViewHolder> {

  private final Context context;
  private final LayoutInflater layoutInflater;

  public ExampleAdapter(Context context) {
    this.context = context;
    this.layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(layoutInflater.inflate(R.layout.item_data, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {}

  @Override
  public int getItemCount() {
    // Fixed count, because the adapter has no data source.
    return 14;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    ViewHolder(View itemView) {
      super(itemView);
      textView = (TextView) itemView.findViewById(R.id.text_view);
      // The listener is attached once per holder. The position is read at click time, so it stays
      // current after the holder is reused.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Log.d("ViewHolder", "onClick--> position = " + getPosition());
        }
      });
    }
  }
}
