/*
 * Stand-in for RongCloud IMLib: io.rong.imlib.RongIMClient. It never reaches a network: connecting always
 * succeeds, and the messages this device sends are kept in memory per conversation (the local history).
 * Answers are delivered on the main looper, as the real client's are.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    public enum ErrorCode {
        UNKNOWN, NOT_CONNECTED
    }

    public enum ConnectionErrorCode {
        TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    /** Told about each message added to the local history (stand-in only; the conversation view uses it). */
    public interface LocalMessageObserver {
        void onMessageAdded(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final List<Class<? extends MessageContent>> registeredTypes = new ArrayList<>();

    private final Map<String, List<Message>> history = new HashMap<>();
    private final List<LocalMessageObserver> observers = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener statusListener;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        registeredTypes.addAll(types);
    }

    /**
     * A token names its user: the user id is the token's text before its first '@', or the whole token.
     */
    public void connect(String token, ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            post(() -> callback.onError(ConnectionErrorCode.TOKEN_INCORRECT));
            return;
        }
        int at = token.indexOf('@');
        currentUserId = at > 0 ? token.substring(0, at) : token;
        String userId = currentUserId;
        post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(userId);
            notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
    }

    public void disconnect() {
        notifyStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public void logout() {
        currentUserId = null;
        notifyStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    private void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    /** The newest count messages of the local history (oldestMessageId is not used: there are no ids). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> all = getLocalMessages(type, targetId);
        List<Message> last = new ArrayList<>(all.subList(Math.max(0, all.size() - count), all.size()));
        post(() -> callback.onSuccess(last));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        post(() -> callback.onSuccess(true));
    }

    /** Local history of one conversation, oldest first (stand-in only). */
    public synchronized List<Message> getLocalMessages(Conversation.ConversationType type, String targetId) {
        List<Message> list = history.get(type + "/" + targetId);
        return list == null ? new ArrayList<Message>() : new ArrayList<>(list);
    }

    /** Adds a message to the local history and tells the observers (stand-in only). */
    public void addLocalMessage(Message message) {
        synchronized (this) {
            String key = message.getConversationType() + "/" + message.getTargetId();
            List<Message> list = history.get(key);
            if (list == null) {
                list = new ArrayList<>();
                history.put(key, list);
            }
            list.add(message);
        }
        for (LocalMessageObserver observer : observers) {
            observer.onMessageAdded(message);
        }
    }

    /** Runs on the main looper, after the caller has returned (stand-in only). */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void addLocalMessageObserver(LocalMessageObserver observer) {
        observers.add(observer);
    }

    public void removeLocalMessageObserver(LocalMessageObserver observer) {
        observers.remove(observer);
    }
}
