// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: a plain integrated server (flat overworld, the player
// list, the command dispatcher, game rules, advancements), ticked by its caller.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    private Difficulty difficulty = Difficulty.NORMAL;
    // Stand-in: what played, appeared, exploded, was said or sent, in order.
    public static final List<String> RECORD = new ArrayList<>();
    private static MinecraftServer instance;

    private final ResourceManager resourceManager = new MultiPackResourceManager(PackType.SERVER_DATA);
    private final RegistryAccess.Frozen registryAccess;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final GameRules gameRules = new GameRules();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();

    private MinecraftServer() {
        MappedRegistry<DamageType> damageTypes = new MappedRegistry<>(Registries.DAMAGE_TYPE);
        DamageTypes.VANILLA.forEach(damageTypes::register);
        readJson("damage_type", (id, json) -> damageTypes.register(ResourceKey.create(Registries.DAMAGE_TYPE, id), DamageType.fromJson(json)));
        MappedRegistry<Biome> biomes = new MappedRegistry<>(Registries.BIOME);
        // Only these three biomes are registered, while the game's biome registry holds every
        // vanilla biome.
        List.of("plains", "nether_wastes", "the_end").forEach(b -> biomes.register(ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(b)), new Biome()));
        registryAccess = new RegistryAccess.ImmutableRegistryAccess(List.of(damageTypes, biomes));
        TagLoader.loadAll(registryAccess);
        List<BiomeModifier> modifiers = new ArrayList<>();
        readJson("neoforge/biome_modifier", (id, json) -> modifiers.add(BiomeModifiers.fromJson(json)));
        biomes.listElements().forEach(biome -> biome.value().modifiableBiomeInfo().applyBiomeModifiers(biome, modifiers));
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, DimensionType.OVERWORLD));
    }

    static void readJson(String dir, BiConsumer<ResourceLocation, JsonObject> out) {
        new MultiPackResourceManager(PackType.SERVER_DATA).listResources(dir, id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
            String path = file.getPath();
            try (Reader reader = resource.openAsReader()) {
                out.accept(ResourceLocation.fromNamespaceAndPath(file.getNamespace(), path.substring(dir.length() + 1, path.length() - 5)),
                        JsonParser.parseReader(reader).getAsJsonObject());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public static MinecraftServer start() {
        RECORD.clear();
        instance = new MinecraftServer();
        // The game's own /tp <location>, so the start can take Dev somewhere else (underground, for the dark).
        instance.dispatcher.register(Commands.literal("tp").requires(source -> source.hasPermission(2))
                .then(Commands.argument("location", BlockPosArgument.blockPos()).executes(ctx -> {
                    BlockPos pos = BlockPosArgument.getBlockPos(ctx, "location");
                    ctx.getSource().entity().teleportTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                    return 1;
                })));
        // The game's /gamerule <rule> [true|false], for the boolean rules held here (the mod's settings).
        LiteralArgumentBuilder<CommandSourceStack> gamerule = Commands.literal("gamerule").requires(source -> source.hasPermission(2));
        for (GameRules.Key<GameRules.BooleanValue> key : GameRules.BOOLEAN_RULES) {
            gamerule.then(Commands.literal(key.getId()).executes(ctx -> instance.gameRule(ctx.getSource(), key, null))
                    .then(Commands.argument("value", BoolArgumentType.bool())
                            .executes(ctx -> instance.gameRule(ctx.getSource(), key, BoolArgumentType.getBool(ctx, "value")))));
        }
        instance.dispatcher.register(gamerule);
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(instance.dispatcher));
        ServerPlayer player = new ServerPlayer(instance, instance.overworld(),
                new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(StandardCharsets.UTF_8)), "Dev"));
        player.setPos(0.5, 64.0, 0.5);
        instance.playerList.placeNewPlayer(player);
        return instance;
    }

    private int gameRule(CommandSourceStack source, GameRules.Key<GameRules.BooleanValue> key, Boolean value) {
        GameRules.BooleanValue rule = gameRules.getRule(key);
        if (value != null) rule.set(value, this);
        RECORD.add("message " + source.entity().getName().getString() + " Gamerule " + key.getId()
                + (value == null ? " is currently set to: " : " is now set to: ") + rule.get());
        return rule.get() ? 1 : 0;
    }

    public static MinecraftServer getInstance() {
        return instance;
    }

    public void tickServer() {
        for (ServerLevel level : levels.values()) {
            level.tick();
        }
        for (ServerPlayer player : new ArrayList<>(playerList.getPlayers())) {
            if (!player.isRemoved()) {
                player.setOldPosAndRot();
                player.tickCount++;
                player.tick();
            }
        }
    }

    // Stand-in: runs a line as the player; a refusal is recorded as a message.
    public int runCommand(ServerPlayer player, String line) {
        try {
            return dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, player.createCommandSourceStack());
        } catch (CommandSyntaxException e) {
            RECORD.add("message " + player.getGameProfile().getName() + " " + e.getMessage());
            return 0;
        }
    }

    public CommandDispatcher<CommandSourceStack> getCommandDispatcher() {
        return dispatcher;
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    // The stand-in is the integrated server of a single-player game.
    public boolean isDedicatedServer() {
        return false;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public ServerAdvancementManager getAdvancements() {
        return advancements;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public RegistryAccess.Frozen registryAccess() {
        return registryAccess;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty, boolean forced) {
        // The forced argument is ignored and the difficulty always changes, while the game changes
        // it only when forced or not locked and keeps hardcore worlds on HARD.
        this.difficulty = difficulty;
    }
}
