// Stand-in for NeoForge's net.neoforged.neoforge.client.event.AddClientReloadListenersEvent.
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

    public void addListener(ResourceLocation key, PreparableReloadListener listener) {
        listeners.put(key, listener);
        // Goes to Minecraft at once, in call order; NeoForge sorts listeners by dependency first.
        Minecraft.getInstance().addReloadListener(listener);
    }

    public Map<ResourceLocation, PreparableReloadListener> getListeners() {
        return listeners;
    }
}
