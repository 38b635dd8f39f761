/* Stand-in for RongCloud IMKit: io.rong.imkit.conversation.extension.component.plugin.ImagePlugin (the send-a-picture entry). */
package io.rong.imkit.conversation.extension.component.plugin;

public class ImagePlugin implements IPluginModule {
}
