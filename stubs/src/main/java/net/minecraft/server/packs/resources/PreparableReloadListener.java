// Stand-in for Minecraft's net.minecraft.server.packs.resources.PreparableReloadListener: a listener run on each resource reload
// (the stand-in runs them in order, on the calling thread).
package net.minecraft.server.packs.resources;

/**
 * Declares no reload method, unlike the game's interface.
 */
public interface PreparableReloadListener {
}
