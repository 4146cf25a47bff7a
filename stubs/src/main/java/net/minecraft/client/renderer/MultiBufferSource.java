// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource: no pixels, the buffers count the vertices given.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);


}
