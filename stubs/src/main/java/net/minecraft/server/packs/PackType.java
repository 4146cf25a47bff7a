// Stand-in for Minecraft's net.minecraft.server.packs.PackType.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES,
    SERVER_DATA;

    public String getDirectory() {
        return this == SERVER_DATA ? "data" : "assets";
    }
}
