// Stand-in for FML's loader (net.neoforged.fml.ModLoader with the parts of FMLLoader/FMLModContainer it needs).
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModLoader current;

    private final Dist dist;
    private final Map<String, ModContainer> containers = new LinkedHashMap<>();
    private final Map<String, List<Object>> modInstances = new LinkedHashMap<>();
    private final List<Class<?>> subscribers = new ArrayList<>();
    private final Map<ResourceLocation, List<ResourceLocation>> registered = new LinkedHashMap<>();
    private final Map<Class<?>, Event> posted = new HashMap<>();

    private ModLoader(Dist dist) {
        this.dist = dist;
    }

    public static synchronized ModLoader load(Dist dist) {
        if (current == null) {
            Bootstrap.bootStrap();
            Objects.requireNonNull(NeoForge.EVENT_BUS);
            current = new ModLoader(dist);
            try {
                current.constructMods();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            current.fireRegistration();
        }
        return current;
    }

    public static ModLoader get() {
        return current;
    }

    public Dist getDist() {
        return dist;
    }

    public Map<String, ModContainer> getContainers() {
        return containers;
    }

    public List<Object> getModInstances(String modId) {
        return modInstances.getOrDefault(modId, List.of());
    }

    public List<Class<?>> getSubscribers() {
        return subscribers;
    }

    public <T extends Event> T postModBusEvent(T event) {
        // Buses get the event in discovery order, without FML's dependency sort of mods.
        containers.values().forEach(c -> c.getEventBus().post(event));
        posted.put(event.getClass(), event);
        return event;
    }

    private <T> T posted(Class<T> type) {
        return type.cast(posted.get(type));
    }

    public Map<ResourceLocation, List<ResourceLocation>> getRegistered() {
        return registered;
    }

    public RegisterSpawnPlacementsEvent getSpawnPlacementsEvent() {
        return posted(RegisterSpawnPlacementsEvent.class);
    }

    public RegisterKeyMappingsEvent getKeyMappingsEvent() {
        return posted(RegisterKeyMappingsEvent.class);
    }

    public EntityRenderersEvent.RegisterLayerDefinitions getLayerDefinitionsEvent() {
        return posted(EntityRenderersEvent.RegisterLayerDefinitions.class);
    }

    public EntityRenderersEvent.RegisterRenderers getRenderersEvent() {
        return posted(EntityRenderersEvent.RegisterRenderers.class);
    }

    public RegisterParticleProvidersEvent getParticleProvidersEvent() {
        return posted(RegisterParticleProvidersEvent.class);
    }

    public RegisterColorHandlersEvent.Block getBlockColorsEvent() {
        return posted(RegisterColorHandlersEvent.Block.class);
    }

    public AddClientReloadListenersEvent getReloadListenersEvent() {
        return posted(AddClientReloadListenersEvent.class);
    }

    // Each toml names its mod id; the @Mod and @EventBusSubscriber classes are found in the classes folder beside it.
    private void constructMods() throws Exception {
        ClassLoader cl = ModLoader.class.getClassLoader();
        for (URL toml : java.util.Collections.list(cl.getResources("META-INF/neoforge.mods.toml"))) {
            // Only the first modId in each toml is read; FML makes a container for each [[mods]]
            // entry.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
            m.find();
            ModContainer container = new ModContainer(m.group(1), BusBuilder.builder().markerType(IModBusEvent.class).build());
            containers.put(container.getModId(), container);
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (var files = Files.walk(root)) {
                for (Path p : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(p).toString().replace('/', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, cl));
                }
            }
            for (Class<?> c : classes) {
                Mod mod = c.getAnnotation(Mod.class);
                // Every @Mod class found here is built for this toml's mod, whatever its value;
                // FML matches the value to the mod id.
                if (mod != null && List.of(mod.dist()).contains(dist)) {
                    // FML passes any of IEventBus, ModContainer and Dist, in the order the constructor declares them.
                    Constructor<?> ctor = c.getDeclaredConstructors()[0];
                    // Only the first declared constructor is used, where FML needs exactly one
                    // public one; a parameter of any other type gets the Dist, where FML rejects
                    // it.
                    Object[] args = Stream.of(ctor.getParameterTypes())
                            .map(t -> t == IEventBus.class ? container.getEventBus() : t == ModContainer.class ? container : dist).toArray();
                    modInstances.computeIfAbsent(container.getModId(), id -> new ArrayList<>()).add(ctor.newInstance(args));
                }
            }
            for (Class<?> c : classes) {
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                // The modid element is ignored, so each subscriber uses this toml's bus.
                if (sub != null && List.of(sub.value()).contains(dist)) {
                    subscribe(container, c);
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void subscribe(ModContainer container, Class<?> subscriberClass) {
        subscribers.add(subscriberClass);
        // Instance methods are registered too, where NeoForge's register(Class) accepts only
        // static @SubscribeEvent methods.
        for (Method method : subscriberClass.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) {
                continue;
            }
            Class eventType = method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? container.getEventBus() : NeoForge.EVENT_BUS;
            Consumer<Event> listener = event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw rethrow(e);
                }
            };
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), eventType, (Consumer) listener);
        }
    }

    private static RuntimeException rethrow(ReflectiveOperationException e) {
        if (e.getCause() instanceof Error err) {
            throw err;
        }
        return e.getCause() instanceof RuntimeException re ? re : new IllegalStateException(e);
    }

    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            Registries.SOUND_EVENT, Registries.PARTICLE_TYPE, Registries.MOB_EFFECT, Registries.DATA_COMPONENT_TYPE,
            NeoForgeRegistries.Keys.ATTACHMENT_TYPES, Registries.BLOCK, Registries.ENTITY_TYPE, Registries.BLOCK_ENTITY_TYPE,
            Registries.ITEM, Registries.CREATIVE_MODE_TAB, Registries.LOOT_CONDITION_TYPE,
            NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS);

    private void fireRegistration() {
        Set<ResourceLocation> order = new LinkedHashSet<>();
        REGISTRY_ORDER.forEach(k -> order.add(k.location()));
        order.addAll(BuiltInRegistries.REGISTRY.keySet());
        for (ResourceLocation id : order) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.getValue(id);
            if (registry == null) {
                continue;
            }
            Set<ResourceLocation> before = Set.copyOf(registry.keySet());
            postModBusEvent(new RegisterEvent(registry));
            List<ResourceLocation> added = new ArrayList<>(registry.keySet());
            added.removeAll(before);
            if (!added.isEmpty()) {
                registered.put(id, added);
            }
        }
        postModBusEvent(new EntityAttributeCreationEvent(DefaultAttributes.NEOFORGE_ATTRIBUTES));
        SpawnPlacements.fireSpawnPlacementEvent();
        postModBusEvent(new RegisterPayloadHandlersEvent());
        if (dist.isClient()) {
            // Listeners and then the queued work run in turn on this thread; FML dispatches this
            // event to mods in parallel.
            postModBusEvent(new FMLClientSetupEvent()).runQueuedWork();
            postModBusEvent(new RegisterKeyMappingsEvent());
            postModBusEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
            postModBusEvent(new EntityRenderersEvent.RegisterRenderers());
            postModBusEvent(new RegisterParticleProvidersEvent());
            postModBusEvent(new RegisterColorHandlersEvent.Block());
            postModBusEvent(new AddClientReloadListenersEvent());
            Minecraft.getInstance().reloadResourcePacks();
        }
    }
}
