// Stand-in for Minecraft's net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    // Stand-in: no pixels, each buffer counts the vertices it is given.
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Integer> counts = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            counts.putIfAbsent(renderType, 0);
            return new VertexConsumer() {
                public VertexConsumer addVertex(float x, float y, float z) {
                    counts.merge(renderType, 1, Integer::sum);
                    return this;
                }

                public VertexConsumer setColor(int red, int green, int blue, int alpha) {
                    return this;
                }

                public VertexConsumer setUv(float u, float v) {
                    return this;
                }

                public VertexConsumer setUv1(int u, int v) {
                    return this;
                }

                public VertexConsumer setUv2(int u, int v) {
                    return this;
                }

                public VertexConsumer setNormal(float x, float y, float z) {
                    return this;
                }
            };
        }

        /**
         * Minecraft's BufferSource has no such method.
         */
        public Map<RenderType, Integer> vertexCounts() {
            return counts;
        }
    }
}
