package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/** Stand-in for the Minecraft server (Bukkit API): finds plug-ins by name and hands events to their listeners. */
public class PluginManager {
    private final Map<String, ? extends Plugin> plugins;
    private final List<Object[]> handlers = new ArrayList<>();

    public PluginManager(Map<String, ? extends Plugin> plugins) {
        this.plugins = plugins;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] {listener, method});
        }
    }

    /** Calls each handler that takes this kind of event, in the order they were registered. */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handler[0], event);
        }
    }
}
