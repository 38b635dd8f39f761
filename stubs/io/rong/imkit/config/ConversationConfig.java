/* Stand-in for RongCloud IMKit: io.rong.imkit.config.ConversationConfig. */
package io.rong.imkit.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;

public class ConversationConfig {
    private final List<BaseMessageItemProvider<?>> providers = new CopyOnWriteArrayList<>();

    public void addMessageProvider(BaseMessageItemProvider<?> provider) {
        providers.add(provider);
    }

    public List<BaseMessageItemProvider<?>> getMessageProviders() {
        return providers;
    }
}
