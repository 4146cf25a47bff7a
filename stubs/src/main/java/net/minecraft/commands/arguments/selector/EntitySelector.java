// Stand-in for Minecraft's net.minecraft.commands.arguments.selector.EntitySelector: a player name, or @s / @p / @r / @a.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    public static final SimpleCommandExceptionType ERROR_NOT_SINGLE_PLAYER =
            new SimpleCommandExceptionType(new LiteralMessage("Only one player is allowed, but the provided selector allows more than one"));

    private final String playerName;
    private final char selector;

    /** By name (selector 0) or by selector type ('s', 'p', 'r', 'a'). */
    public EntitySelector(String playerName, char selector) {
        this.playerName = playerName;
        this.selector = selector;
    }

    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        List<ServerPlayer> players = new ArrayList<>(source.getServer().getPlayerList().getPlayers());
        switch (selector) {
            case 0 -> {
                ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(playerName);
                return player == null ? List.of() : List.of(player);
            }
            case 's' -> {
                ServerPlayer player = source.getPlayer();
                return player == null ? List.of() : List.of(player);
            }
            case 'p' -> {
                Vec3 pos = source.getPosition();
                return players.stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(pos))).map(List::of).orElse(List.of());
            }
            case 'r' -> {
                if (players.isEmpty()) return List.of();
                return List.of(players.get(source.getLevel().getRandom().nextInt(players.size())));
            }
            default -> {
                return players;
            }
        }
    }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> players = findPlayers(source);
        if (players.size() > 1) throw ERROR_NOT_SINGLE_PLAYER.create();
        if (players.isEmpty()) throw NO_PLAYERS_FOUND.create();
        return players.get(0);
    }

    @Override
    public String toString() {
        return selector == 0 ? playerName : "@" + selector;
    }
}
