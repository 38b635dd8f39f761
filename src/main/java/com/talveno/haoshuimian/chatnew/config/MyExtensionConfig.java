/*
 * Replaces the kit's default extension panel so that every conversation offers only the image
 * plugin. LinkRong installs this config after a successful connection.
 */
package com.talveno.haoshuimian.chatnew.config;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionConfig extends DefaultExtensionConfig {
    /**
     * 重写此方法，定制消息扩展板内的组件功能
     * @return 返回内部包含组件的列表。
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // A new list is built on each call, and conversationType and targetId are ignored.
        List<IPluginModule> pluginModuleList = new ArrayList<>();
        pluginModuleList.add(new ImagePlugin());
        return pluginModuleList;
    }
}
