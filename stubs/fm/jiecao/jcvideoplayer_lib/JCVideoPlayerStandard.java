// Stand-in for the missing classes of the app's JieCaoVideoPlayer fork (fm.jiecao.jcvideoplayer_lib): only the members this app calls; it plays nothing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A black player frame: back button and title at the top, a play button in the middle, and at
 * the bottom the episode strip, the buy buttons and a full-screen switch. The full-screen switch
 * only tells its listener; the frame keeps its size.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {

    private final ImageView back;
    private final TextView titleView;
    private final TextView play;
    private final LinearLayout buyRow;
    private final HorizontalScrollView episodeScroll;
    private final LinearLayout episodes;
    private boolean haveNum;
    private OnClickBackListener backListener;
    private OnClickBuyListener buyListener;
    private OnClickFullscreenListener fullscreenListener;
    private OnItemClickListener itemClickListener;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onClickBack();
                }
            }
        });
        titleView = label(context, "", pad);
        top.addView(back);
        top.addView(titleView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        play = label(context, "▶", pad);
        play.setTextSize(28);
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
        addView(play, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        episodeScroll = new HorizontalScrollView(context);
        episodes = new LinearLayout(context);
        episodeScroll.addView(episodes);
        episodeScroll.setVisibility(GONE);
        bottom.addView(episodeScroll);
        LinearLayout controls = new LinearLayout(context);
        controls.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        buyRow = new LinearLayout(context);
        buyRow.setVisibility(GONE);
        TextView buy = label(context, "购买", pad);
        buy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyListener != null) {
                    buyListener.onClickBuy();
                }
            }
        });
        TextView buyAll = label(context, "全集购买", pad);
        buyAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buyListener != null) {
                    buyListener.onClickAllBuy();
                }
            }
        });
        buyRow.addView(buy);
        buyRow.addView(buyAll);
        controls.addView(buyRow);
        TextView full = label(context, "⛶", pad);
        full.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fullscreen = !fullscreen;
                if (fullscreenListener != null) {
                    if (fullscreen) {
                        fullscreenListener.onClcikFullBig();
                    } else {
                        fullscreenListener.onClickFullLittle();
                    }
                }
            }
        });
        controls.addView(full);
        bottom.addView(controls, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView label(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    @Override
    protected void onStateChanged() {
        titleView.setText(title);
        // While playing is true, this stub replaces the play symbol with a message that the video
        // cannot be played, where the real player would show the video itself.
        play.setText(playing ? "视频无法播放" : "▶");
    }

    /** Shows the episodes along the bottom; the one at index is marked as playing. */
    public void setListDatas(List<? extends VideoClassModel> list, int index) {
        episodes.removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            String name = list.get(i).vname == null ? "" : list.get(i).vname;
            TextView item = label(getContext(), haveNum ? (i + 1) + ". " + name : name, pad);
            item.setTextColor(i == index ? 0xFFFFC107 : Color.WHITE);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
            episodes.addView(item);
        }
        episodeScroll.setVisibility(list.isEmpty() ? GONE : VISIBLE);
    }

    /** Kept for the callers; without a video engine there is no play state to show. */
    public void setPlayStatu(boolean playStatus) {
    }

    /** Hides the back button when true. */
    public void goneBackImage(boolean gone) {
        back.setVisibility(gone ? GONE : VISIBLE);
    }

    public void goneTitle() {
        titleView.setVisibility(GONE);
    }

    /** Numbers the episodes in lists set after this. */
    public void setHaveNum(boolean haveNum) {
        this.haveNum = haveNum;
    }

    public void showBuy(boolean show) {
        buyRow.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnClickBackListener(OnClickBackListener listener) {
        backListener = listener;
    }

    public void setOnClickBuyListener(OnClickBuyListener listener) {
        buyListener = listener;
    }

    public void setOnClickFullscreenListener(OnClickFullscreenListener listener) {
        fullscreenListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
