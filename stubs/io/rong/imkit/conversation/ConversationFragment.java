/*
 * Stand-in for RongCloud IMKit: io.rong.imkit.conversation.ConversationFragment, the conversation screen.
 * Its layout is the app's layout named rc_conversation_fragment when the app has one (the app's subclass binds
 * its own views in it). The layout's view with id rc_message_list (a ViewGroup) receives the messages and
 * its RongExtension with id rc_extension is the input bar; when either is missing the stand-in adds a plain
 * one under the layout. Messages are drawn by the registered message providers, others as a line of text.
 */
package io.rong.imkit.conversation;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements View.OnClickListener {
    protected RongExtension mRongExtension;

    private ViewGroup messageList;
    private ScrollView scrollView;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final RongIMClient.LocalMessageObserver observer = message -> {
        if (message.getConversationType() == conversationType && TextUtils.equals(message.getTargetId(), targetId)) {
            addMessageView(message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int layoutId = context.getResources().getIdentifier("rc_conversation_fragment", "layout", context.getPackageName());
        View layout = layoutId != 0 ? inflater.inflate(layoutId, container, false) : null;
        messageList = layout == null ? null : findByName(layout, "rc_message_list", ViewGroup.class);
        mRongExtension = layout == null ? null : findByName(layout, "rc_extension", RongExtension.class);
        if (layout != null && messageList != null && mRongExtension != null) {
            return layout;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (layout != null) {
            root.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (messageList == null) {
            scrollView = new ScrollView(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(list);
            messageList = list;
            root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        if (mRongExtension == null) {
            mRongExtension = new RongExtension(context);
            root.addView(mRongExtension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    private static <V> V findByName(View layout, String idName, Class<V> type) {
        Context context = layout.getContext();
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        View view = id != 0 ? layout.findViewById(id) : null;
        return type.isInstance(view) ? type.cast(view) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        targetId = readExtra(RouteUtils.TARGET_ID);
        String type = readExtra(RouteUtils.CONVERSATION_TYPE);
        if (!TextUtils.isEmpty(type)) {
            try {
                conversationType = Conversation.ConversationType.valueOf(type.toUpperCase());
            } catch (IllegalArgumentException ignored) {
                // unknown type: stay private
            }
        }
        mRongExtension.bindConversation(conversationType, targetId);
        for (Message message : RongIMClient.getInstance().getLocalMessages(conversationType, targetId)) {
            addMessageView(message);
        }
        RongIMClient.getInstance().addLocalMessageObserver(observer);
    }

    /** The fragment's argument, else the activity's intent extra. */
    private String readExtra(String key) {
        Bundle args = getArguments();
        if (args != null && !TextUtils.isEmpty(args.getString(key))) {
            return args.getString(key);
        }
        if (getActivity() != null && getActivity().getIntent() != null) {
            return getActivity().getIntent().getStringExtra(key);
        }
        return null;
    }

    private void addMessageView(Message message) {
        if (messageList == null) {
            return;
        }
        ConversationClickListener clickListener = IMCenter.getConversationClickListener();
        View item = null;
        for (BaseMessageItemProvider<?> provider : RongConfigCenter.conversationConfig().getMessageProviders()) {
            item = provider.createItemView(messageList, message, clickListener);
            if (item != null) {
                break;
            }
        }
        if (item == null) {
            TextView text = new TextView(messageList.getContext());
            boolean mine = TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
            text.setGravity(mine ? Gravity.END : Gravity.START);
            text.setText(message.getContent() instanceof TextMessage
                    ? ((TextMessage) message.getContent()).getContent() : "[" + message.getObjectName() + "]");
            text.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onMessageClick(v.getContext(), v, message);
                }
            });
            item = text;
        }
        messageList.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (scrollView != null) {
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeLocalMessageObserver(observer);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
    }
}
