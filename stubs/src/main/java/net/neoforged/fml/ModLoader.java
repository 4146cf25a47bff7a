// Stand-in for FML's loader (net.neoforged.fml.ModLoader with the parts of FMLLoader/FMLModContainer it needs):
// reads META-INF/neoforge.mods.toml, finds @Mod and @EventBusSubscriber classes in the classpath root that holds it,
// constructs the mods, subscribes the subscribers and fires the registration events in the game's order.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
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
    public static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    private static ModLoader current;

    private final Dist dist;
    private final Map<String, ModContainer> containers = new LinkedHashMap<>();
    private final Map<String, List<Object>> modInstances = new LinkedHashMap<>();
    private final List<Class<?>> subscribers = new ArrayList<>();
    private final Map<ResourceLocation, List<ResourceLocation>> registered = new LinkedHashMap<>();
    private RegisterSpawnPlacementsEvent spawnPlacementsEvent;
    private RegisterKeyMappingsEvent keyMappingsEvent;
    private EntityRenderersEvent.RegisterLayerDefinitions layerDefinitionsEvent;
    private EntityRenderersEvent.RegisterRenderers renderersEvent;
    private RegisterParticleProvidersEvent particleProvidersEvent;
    private RegisterColorHandlersEvent.Block blockColorsEvent;
    private AddClientReloadListenersEvent reloadListenersEvent;

    private ModLoader(Dist dist) {
        this.dist = dist;
    }

    /** Loads the mods on the classpath once per process for the given dist; later calls return the same loader. */
    public static synchronized ModLoader load(Dist dist) {
        if (current != null) {
            if (current.dist != dist) {
                throw new IllegalStateException("Mods were already loaded for " + current.dist);
            }
            return current;
        }
        Bootstrap.bootStrap();
        Objects.requireNonNull(NeoForge.EVENT_BUS);
        ModLoader loader = new ModLoader(dist);
        current = loader;
        loader.constructMods();
        loader.fireRegistration();
        return loader;
    }

    public static ModLoader get() {
        return current;
    }

    public Dist getDist() {
        return dist;
    }

    public Map<String, ModContainer> getContainers() {
        return Collections.unmodifiableMap(containers);
    }

    public List<Object> getModInstances(String modId) {
        return modInstances.getOrDefault(modId, List.of());
    }

    public List<Class<?>> getSubscribers() {
        return Collections.unmodifiableList(subscribers);
    }


    /** Posts an event on every mod's bus (in load order), as FML dispatches mod-bus events. */
    public <T extends Event> T postModBusEvent(T event) {
        for (ModContainer container : containers.values()) {
            container.getEventBus().post(event);
        }
        return event;
    }

    /** Entries the mods added, per registry id (e.g. minecraft:block), in registration order. */
    public Map<ResourceLocation, List<ResourceLocation>> getRegistered() {
        return Collections.unmodifiableMap(registered);
    }

    public RegisterSpawnPlacementsEvent getSpawnPlacementsEvent() {
        return spawnPlacementsEvent;
    }

    public RegisterKeyMappingsEvent getKeyMappingsEvent() {
        return keyMappingsEvent;
    }

    public EntityRenderersEvent.RegisterLayerDefinitions getLayerDefinitionsEvent() {
        return layerDefinitionsEvent;
    }

    public EntityRenderersEvent.RegisterRenderers getRenderersEvent() {
        return renderersEvent;
    }

    public RegisterParticleProvidersEvent getParticleProvidersEvent() {
        return particleProvidersEvent;
    }

    public RegisterColorHandlersEvent.Block getBlockColorsEvent() {
        return blockColorsEvent;
    }

    public AddClientReloadListenersEvent getReloadListenersEvent() {
        return reloadListenersEvent;
    }

    // ---- discovery and construction

    private void constructMods() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) {
            cl = ModLoader.class.getClassLoader();
        }
        List<URL> tomls;
        try {
            tomls = Collections.list(cl.getResources(MODS_TOML));
        } catch (IOException e) {
            throw new IllegalStateException("Can't look for " + MODS_TOML, e);
        }
        if (tomls.isEmpty()) {
            throw new IllegalStateException("No " + MODS_TOML + " on the classpath: no mod to load");
        }
        for (URL toml : tomls) {
            Set<String> modIds = readModIds(toml);
            List<String> classNames = listClasses(toml);
            List<Class<?>> modClasses = new ArrayList<>();
            List<Class<?>> subscriberClasses = new ArrayList<>();
            for (String name : classNames) {
                Class<?> c;
                try {
                    c = Class.forName(name, false, cl);
                } catch (ClassNotFoundException | LinkageError e) {
                    continue;
                }
                if (c.isAnnotationPresent(Mod.class)) {
                    modClasses.add(c);
                }
                if (c.isAnnotationPresent(EventBusSubscriber.class)) {
                    subscriberClasses.add(c);
                }
            }
            for (String modId : modIds) {
                containers.computeIfAbsent(modId, id -> new ModContainer(id,
                        BusBuilder.builder().markerType(IModBusEvent.class).build()));
            }
            for (Class<?> c : modClasses) {
                Mod mod = c.getAnnotation(Mod.class);
                if (!modIds.contains(mod.value())) {
                    throw new IllegalStateException("@Mod class " + c.getName() + " names mod id '" + mod.value()
                            + "', which " + toml + " does not declare");
                }
                if (Arrays.asList(mod.dist()).contains(dist)) {
                    constructMod(containers.get(mod.value()), c);
                }
            }
            for (Class<?> c : subscriberClasses) {
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                String modId = sub.modid().isEmpty() ? modIds.iterator().next() : sub.modid();
                ModContainer container = containers.get(modId);
                if (container == null) {
                    throw new IllegalStateException("@EventBusSubscriber " + c.getName() + " names unknown mod id " + modId);
                }
                if (Arrays.asList(sub.value()).contains(dist)) {
                    subscribe(container, c);
                }
            }
        }
    }

    private static Set<String> readModIds(URL toml) {
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + toml, e);
        }
        // modId lines of the [[mods]] tables (the [[dependencies.x]] tables name other mods)
        Set<String> ids = new LinkedHashSet<>();
        String table = "";
        for (String line : text.split("\\R")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("[")) {
                table = trimmed;
                continue;
            }
            Matcher m = MOD_ID.matcher(line);
            if (table.equals("[[mods]]") && m.find()) {
                ids.add(m.group(1));
            }
        }
        if (ids.isEmpty()) {
            throw new IllegalStateException(toml + " declares no modId");
        }
        return ids;
    }

    // Class names under the classpath root (directory or jar) that holds the toml, sorted.
    private static List<String> listClasses(URL toml) {
        Set<String> names = new TreeSet<>();
        try {
            if ("jar".equals(toml.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) toml.openConnection();
                conn.setUseCaches(false);
                try (JarFile jar = conn.getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        addClassName(names, entry);
                    }
                }
            } else {
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(Files::isRegularFile).forEach(p ->
                            addClassName(names, root.relativize(p).toString().replace(p.getFileSystem().getSeparator(), "/")));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Can't scan the classes beside " + toml, e);
        }
        return new ArrayList<>(names);
    }

    private static void addClassName(Set<String> names, String entry) {
        if (entry.endsWith(".class") && !entry.startsWith("META-INF/") && !entry.endsWith("module-info.class")
                && !entry.endsWith("package-info.class")) {
            names.add(entry.substring(0, entry.length() - ".class".length()).replace('/', '.'));
        }
    }

    // FML passes any of IEventBus, ModContainer and Dist, in the order the constructor declares them.
    private void constructMod(ModContainer container, Class<?> modClass) {
        Constructor<?> chosen = null;
        for (Constructor<?> ctor : modClass.getDeclaredConstructors()) {
            boolean ok = Arrays.stream(ctor.getParameterTypes()).allMatch(t ->
                    t == IEventBus.class || t == ModContainer.class || t == Dist.class);
            if (ok && (chosen == null || ctor.getParameterCount() > chosen.getParameterCount())) {
                chosen = ctor;
            }
        }
        if (chosen == null) {
            throw new IllegalStateException("@Mod class " + modClass.getName()
                    + " has no constructor taking only IEventBus, ModContainer and Dist");
        }
        Object[] args = new Object[chosen.getParameterCount()];
        Class<?>[] types = chosen.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            args[i] = types[i] == IEventBus.class ? container.getEventBus()
                    : types[i] == ModContainer.class ? container : dist;
        }
        try {
            chosen.setAccessible(true);
            Object instance = chosen.newInstance(args);
            modInstances.computeIfAbsent(container.getModId(), id -> new ArrayList<>()).add(instance);
        } catch (InvocationTargetException e) {
            throw rethrow("constructing " + modClass.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't construct " + modClass.getName(), e);
        }
    }

    // Each static @SubscribeEvent method goes to the mod bus when its event is an IModBusEvent, else to the game bus.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void subscribe(ModContainer container, Class<?> subscriberClass) {
        subscribers.add(subscriberClass);
        for (Method method : subscriberClass.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            if (annotation == null) {
                continue;
            }
            if (!Modifier.isStatic(method.getModifiers())) {
                throw new IllegalStateException("@SubscribeEvent method " + method + " of @EventBusSubscriber class must be static");
            }
            Class<?>[] params = method.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
                throw new IllegalStateException("@SubscribeEvent method " + method + " must take exactly one Event");
            }
            Class<? extends Event> eventType = (Class<? extends Event>) params[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? container.getEventBus() : NeoForge.EVENT_BUS;
            method.setAccessible(true);
            Consumer<Event> listener = event -> {
                try {
                    method.invoke(null, event);
                } catch (InvocationTargetException e) {
                    throw rethrow("in " + method, e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            };
            bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class) eventType, (Consumer) listener);
        }
    }

    private static RuntimeException rethrow(String where, Throwable cause) {
        if (cause instanceof RuntimeException re) {
            throw re;
        }
        if (cause instanceof Error err) {
            throw err;
        }
        return new IllegalStateException("Exception " + where, cause);
    }

    // ---- the registration events, in the game's order

    private static final List<ResourceKey<? extends Registry<?>>> REGISTRY_ORDER = List.of(
            Registries.SOUND_EVENT,
            Registries.PARTICLE_TYPE,
            Registries.MOB_EFFECT,
            Registries.DATA_COMPONENT_TYPE,
            NeoForgeRegistries.Keys.ATTACHMENT_TYPES,
            Registries.BLOCK,
            Registries.ENTITY_TYPE,
            Registries.BLOCK_ENTITY_TYPE,
            Registries.ITEM,
            Registries.CREATIVE_MODE_TAB,
            Registries.LOOT_CONDITION_TYPE,
            NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS);

    private void fireRegistration() {
        // Every registry gets its RegisterEvent: first those in the game's order, then any other built-in one.
        List<ResourceLocation> order = new ArrayList<>();
        for (ResourceKey<? extends Registry<?>> key : REGISTRY_ORDER) {
            order.add(key.location());
        }
        for (ResourceLocation id : BuiltInRegistries.REGISTRY.keySet()) {
            if (!order.contains(id)) {
                order.add(id);
            }
        }
        for (ResourceLocation id : order) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.getValue(id);
            if (registry == null) {
                continue;
            }
            Set<ResourceLocation> before = new LinkedHashSet<>(registry.keySet());
            postModBusEvent(new RegisterEvent(registry.key(), registry));
            List<ResourceLocation> added = new ArrayList<>();
            for (ResourceLocation entry : registry.keySet()) {
                if (!before.contains(entry)) {
                    added.add(entry);
                }
            }
            if (!added.isEmpty()) {
                registered.put(id, added);
            }
        }

        // The attribute suppliers the mods give go where DefaultAttributes reads them.
        postModBusEvent(new EntityAttributeCreationEvent(DefaultAttributes.NEOFORGE_ATTRIBUTES));
        spawnPlacementsEvent = postModBusEvent(new RegisterSpawnPlacementsEvent());
        postModBusEvent(new RegisterPayloadHandlersEvent());

        if (dist.isClient()) {
            FMLClientSetupEvent setup = postModBusEvent(new FMLClientSetupEvent());
            setup.runQueuedWork();
            keyMappingsEvent = postModBusEvent(new RegisterKeyMappingsEvent());
            layerDefinitionsEvent = postModBusEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
            renderersEvent = postModBusEvent(new EntityRenderersEvent.RegisterRenderers());
            particleProvidersEvent = postModBusEvent(new RegisterParticleProvidersEvent());
            blockColorsEvent = postModBusEvent(new RegisterColorHandlersEvent.Block());
            reloadListenersEvent = postModBusEvent(new AddClientReloadListenersEvent());
            Minecraft.getInstance().reloadResourcePacks();
        }
    }
}
