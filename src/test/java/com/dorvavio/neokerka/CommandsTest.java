/*
 * Tests the mod's chat commands in a fresh in-process game. Each test sends a command line through
 * the game fixture and checks the int it returns: 1 when accepted and 0 when refused, as asserted
 * here. It then inspects the player Dev, the client options, the spawned entities and the server's
 * recorded text lines for sounds, explosions and messages.
 */
package com.dorvavio.neokerka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorvavio.neokerka.block.ModBlocks;
import com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt;
import com.dorvavio.neokerka.entity.custom.resupply.Resupply;
import com.dorvavio.neokerka.entity.custom.tabakerka.Tabakerka;
import com.dorvavio.neokerka.gamerule.ModGameRules;
import com.dorvavio.neokerka.item_entity.BuffItemEntity;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.NarratorStatus;
import net.minecraft.client.Options;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * JUnit Jupiter creates a new test instance per method by default, so every test gets its own
     * TestGame with its own world and player.
     */
    private final TestGame game = new TestGame();

    /**
     * Compares all three coordinates as one list so a failure shows the whole position. Equality
     * is exact on doubles, so expected values must be the precise spawn coordinates, such as block
     * centres ending in .5.
     */
    private static void assertAt(Entity e, double x, double y, double z) {
        assertEquals(List.of(x, y, z), List.of(e.getX(), e.getY(), e.getZ()));
    }

    @Test
    void turururuDropsAnExplodingSkullOverDev() {
        // Dev is given some motion first, so the zero-length check below shows the command stops
        // Dev.
        game.dev.setDeltaMovement(0.3, 0.2, 0);
        assertEquals(1, game.command("/turururu Dev"));

        // Yaw 180 and pitch -90 turn Dev to look straight up, where the skull hangs.
        assertEquals(180, game.dev.getYRot());
        assertEquals(-90, game.dev.getXRot());
        assertEquals(0, game.dev.getDeltaMovement().length());
        BuffItemEntity skull = game.all(BuffItemEntity.class).get(0);
        assertTrue(skull.getItem().is(ModBlocks.SKULL_EMOJI.get().asItem()));
        assertAt(skull, 0, 98, 0);
        // Recorded sound lines read id, category, volume and pitch. Volume is 1.00 here and 0.10
        // once the earrape rule is off.
        assertTrue(game.recorded("sound neokerka:bad_to_the_bone HOSTILE 1.00 1.00"));
        // Moving Dev onto the skull and ticking once checks that the skull item cannot be picked
        // up, because the inventory must stay empty.
        game.dev.setPos(skull.getX(), skull.getY(), skull.getZ());
        game.tick(1);
        assertTrue(game.dev.getInventory().isEmpty());
        // Ticks at most 200 times until the skull removes itself, so a skull that never goes off
        // fails the test instead of hanging it.
        for (int i = 0; i < 200 && !skull.isRemoved(); i++) {
            game.tick(1);
        }
        assertTrue(skull.isRemoved());
        // Record lines are split on spaces and matched by position. An explosion line must have
        // 64.00 at index 2 and 3.00 at index 4, and other fields are not checked.
        assertTrue(MinecraftServer.RECORD.stream().map(l -> l.split(" "))
                .anyMatch(l -> l[0].equals("explosion") && l[2].equals("64.00") && l[4].equals("3.00")));
    }

    @Test
    void prankChangesDevsClientAndBringsATabakerka() {
        Options options = Minecraft.getInstance().options;
        // Snapshots every key binding before the prank so the rotation can be checked afterwards.
        List<InputConstants.Key> keys = Arrays.stream(options.keyMappings).map(KeyMapping::getKey).toList();

        assertEquals(1, game.command("/prank Dev"));

        assertTrue(options.autoJump().get());
        assertTrue(options.invertYMouse().get());
        assertEquals(1.0, options.sensitivity().get());
        assertEquals(10, options.framerateLimit().get());
        assertEquals(30, options.fov().get());
        assertEquals(NarratorStatus.ALL, options.narrator().get());
        int n = keys.size();
        // The keys rotate by one. Slot i gets the key slot i+1 had, so slot 0 gets old key 1. The
        // loop runs to n-3, and the last slot must hold old key 0.
        for (int i = 0; i < n - 2; i++) {
            assertEquals(keys.get(i + 1), options.keyMappings[i].getKey());
        }
        assertEquals(keys.get(0), options.keyMappings[n - 1].getKey());
        assertAt(game.all(Tabakerka.class).get(0), 0.5, 64, 0.5);
    }

    @Test
    void neyasytPrankSendsANeyasytAtDevOrOffset() {
        assertEquals(1, game.command("/neyasyt_prank Dev"));
        // The second call passes an explicit position, 10 0 5, and that Neyasyt must stand exactly
        // at 10, 64, 5, with no half-block centring.
        assertEquals(1, game.command("/neyasyt_prank Dev 10 0 5"));

        List<Neyasyt> neyasyts = game.all(Neyasyt.class);
        assertAt(neyasyts.get(0), 0.5, 64, 0.5);
        assertAt(neyasyts.get(1), 10, 64, 5);
        for (Neyasyt neyasyt : neyasyts) {
            // The target player's UUID is stored as two long data entries, the most significant
            // half in UUID1 and the least significant half in UUID2.
            assertEquals(game.dev.getUUID().getMostSignificantBits(), neyasyt.getEntityData().get(Neyasyt.DATA_TARGET_PLAYER_UUID1));
            assertEquals(game.dev.getUUID().getLeastSignificantBits(), neyasyt.getEntityData().get(Neyasyt.DATA_TARGET_PLAYER_UUID2));
        }
    }

    @Test
    void resupplyPodFallsFromTheTopOverDev() {
        // 60 is the target height. The pod appears at y 320 and only stores 60 as its target.
        assertEquals(1, game.command("/resupply_player Dev 60"));

        Resupply pod = game.all(Resupply.class).get(0);
        assertAt(pod, 0.5, 320, 0.5);
        assertEquals(60, pod.getTargetHeight());
        // Twenty ticks must be enough for the pod to drop below its spawn height.
        game.tick(20);
        assertTrue(pod.getY() < 320);
    }

    @Test
    void turururuDoesNothingUnderARoofAndIsQuietWithEarrapeOff() {
        // A stone block three above Dev's feet counts as a roof. The command still returns 1 but
        // turns nothing, spawns nothing and records nothing. Flag 3 on setBlock updates neighbours
        // and notifies clients.
        BlockPos roof = game.dev.blockPosition().above(3);
        game.level().setBlock(roof, Blocks.STONE.defaultBlockState(), 3);
        assertEquals(1, game.command("/turururu Dev"));
        assertEquals(0, game.dev.getXRot());
        assertEquals(List.of(game.dev), game.all(Entity.class));
        assertTrue(MinecraftServer.RECORD.isEmpty());

        game.level().setBlock(roof, Blocks.AIR.defaultBlockState(), 3);
        // With EARRAPE_ENABLED false the same sound is recorded at volume 0.10 instead of 1.00.
        game.level().getGameRules().getRule(ModGameRules.EARRAPE_ENABLED).set(false, game.server);
        game.command("/turururu Dev");
        assertTrue(game.recorded("sound neokerka:bad_to_the_bone HOSTILE 0.10 1.00"));
    }

    @Test
    void prankLeavesCreativeAndSpectatorAlone() {
        Options options = Minecraft.getInstance().options;
        // In both creative and spectator the prank still returns 1, but fov and the first key
        // binding stay as they were, and no Tabakerka appears in either mode.
        for (GameType mode : List.of(GameType.CREATIVE, GameType.SPECTATOR)) {
            game.dev.setGameMode(mode);
            int fov = options.fov().get();
            InputConstants.Key first = options.keyMappings[0].getKey();
            assertEquals(1, game.command("/prank Dev"));
            assertEquals(fov, options.fov().get());
            assertEquals(first, options.keyMappings[0].getKey());
        }
        assertTrue(game.all(Tabakerka.class).isEmpty());
    }

    @Test
    void refusedCommandsChangeNothing() {
        // Refused in order: an unknown player name, a missing height, and a non-integer height.
        // Each returns 0 and sends Dev one error message.
        for (String line : List.of("/resupply_player Nobody 60", "/resupply_player Dev", "/resupply_player Dev high")) {
            assertEquals(0, game.command(line));
        }
        List<String> messages = MinecraftServer.RECORD.stream().filter(l -> l.startsWith("message Dev ")).toList();
        assertTrue(messages.get(0).startsWith("message Dev No player was found"));
        assertTrue(messages.get(1).startsWith("message Dev Unknown or incomplete command"));
        assertTrue(messages.get(2).startsWith("message Dev Expected integer"));
        // Exactly three messages means each refusal produced one message and nothing else did.
        assertEquals(3, messages.size());

        // Brigadier hides nodes whose requirement fails, so at permission level 1 each command
        // reads as unknown. This shows all four need a higher level.
        CommandSourceStack source = game.dev.createCommandSourceStack().withPermission(1);
        for (String line : List.of("turururu Dev", "prank Dev", "neyasyt_prank Dev", "resupply_player Dev 60")) {
            CommandSyntaxException refused = assertThrows(CommandSyntaxException.class, () -> game.server.getCommandDispatcher().execute(line, source));
            assertTrue(refused.getMessage().startsWith("Unknown or incomplete command"));
        }
        // After every refusal Dev is still the only entity and was never turned.
        assertEquals(List.of(game.dev), game.all(Entity.class));
        assertEquals(0, game.dev.getXRot());
    }
}
