// Stand-in for Minecraft: only the camera, whose yaw the host sets.
package net.minecraft.client.renderer.entity;

public class EntityRenderDispatcher {
    public final Camera f_114358_ = new Camera();

    public static class Camera {
        public float yRot;

        public float m_90590_() { return yRot; }
    }
}
