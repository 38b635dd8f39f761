/* Stand-in for RongCloud IMKit: io.rong.imkit.conversation.extension.component.plugin.IPluginModule, an entry of the input panel's plugin board (the stand-in panel shows no board). */
package io.rong.imkit.conversation.extension.component.plugin;

public interface IPluginModule {
}
