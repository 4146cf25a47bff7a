// Stand-in for Minecraft's net.minecraft.server.level.ClientInformation (the client settings a ServerPlayer is made with).
package net.minecraft.server.level;

public record ClientInformation(String language, int viewDistance) {
    public static ClientInformation createDefault() {
        return new ClientInformation("en_us", 2);
    }
}
