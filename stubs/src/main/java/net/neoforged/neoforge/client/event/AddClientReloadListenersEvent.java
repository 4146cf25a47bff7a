// Stand-in for NeoForge's net.neoforged.neoforge.client.event.AddClientReloadListenersEvent: the listeners are handed to the
// client, which runs them on each Minecraft.reloadResourcePacks().
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class AddClientReloadListenersEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, PreparableReloadListener> listeners = new LinkedHashMap<>();

    public AddClientReloadListenersEvent() {
    }

    public void addListener(ResourceLocation key, PreparableReloadListener listener) {
        if (listeners.containsKey(key)) {
            throw new IllegalArgumentException("Duplicate reload listener " + key);
        }
        listeners.put(key, listener);
        Minecraft.getInstance().addReloadListener(key, listener);
    }

    public Map<ResourceLocation, PreparableReloadListener> getListeners() {
        return listeners;
    }
}
