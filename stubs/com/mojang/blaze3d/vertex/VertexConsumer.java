// Stand-in for Minecraft: the host's buffer; the matrix forms hand on the transformed point and normal.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);
    default VertexConsumer normal(float x, float y, float z) { return this; }

    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        Vector3f point = pose.transformPosition(x, y, z, new Vector3f());
        return vertex(point.x, point.y, point.z);
    }

    default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
        Vector3f direction = normal.transform(new Vector3f(x, y, z)).normalize();
        return normal(direction.x, direction.y, direction.z);
    }

    /**
     * Color, uv and end-of-vertex calls do nothing here; in Minecraft they are abstract, left to
     * each buffer.
     */
    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) { return this; }
    default VertexConsumer m_7421_(float u, float v) { return this; }
    default VertexConsumer m_86008_(int overlay) { return this; }
    default VertexConsumer m_85969_(int light) { return this; }
    default void m_5752_() {}
}
