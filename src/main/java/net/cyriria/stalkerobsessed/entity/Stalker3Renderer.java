/*
 * Draws Stalker3 as one textured flat square rather than a model. Each frame it turns the pose
 * about the Y axis using the camera's value, enlarges and shifts it, then sends four corner
 * vertices through dibujarVertice into a buffer for TEXTURE. The poseStack calls at the start and
 * end bracket this drawing before the superclass render call runs. m_5478_ reports the same
 * TEXTURE.
 */
package net.cyriria.stalkerobsessed.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.cyriria.stalkerobsessed.TutorialMod;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class Stalker3Renderer extends EntityRenderer<Stalker3> {
    /**
     * Shared by the quad drawing and m_5478_, so both name the one image.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(TutorialMod.MOD_ID, "textures/entity/stalker3.png");

    public Stalker3Renderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(@NotNull Stalker3 entity, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();

        // Turn the flat sprite so it always faces the camera
        float rotacionCamaraY = this.f_114476_.f_114358_.m_90590_();
        // The angle is 180 minus the camera value, so a camera value of 30 gives a turn of 150
        // about the Y axis.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotacionCamaraY));

        // X and Y are multiplied by 5.3 while Z stays 1, since the square has no depth.
        poseStack.m_85841_(5.3F, 5.3F, 1.0F);

        // The square spans 0 to 1 on x, so -0.5 centres it on the entity, and -0.16 lowers it
        // slightly.
        poseStack.m_85837_(-0.5, -0.16, 0.0);

        PoseStack.Pose lastPose = poseStack.m_85850_();
        Matrix4f matrix4f = lastPose.m_252922_();
        Matrix3f matrix3f = lastPose.m_252943_();

        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));

        // Corners go around the unit square in order, and v runs opposite to y: y 0 takes v 1 and
        // y 1 takes v 0, which keeps the image upright.
        dibujarVertice(vertexConsumer, matrix4f, matrix3f, packedLight, 0.0F, 0.0F, 0, 1);
        dibujarVertice(vertexConsumer, matrix4f, matrix3f, packedLight, 1.0F, 0.0F, 1, 1);
        dibujarVertice(vertexConsumer, matrix4f, matrix3f, packedLight, 1.0F, 1.0F, 1, 0);
        dibujarVertice(vertexConsumer, matrix4f, matrix3f, packedLight, 0.0F, 1.0F, 0, 0);

        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    /**
     * Emits one vertex: position through matrix4f, an opaque white tint (all 255) so texture
     * colours pass unchanged, the given u and v, the entity's packed light, and an up normal
     * (0,1,0) through matrix3f.
     */
    private static void dibujarVertice(VertexConsumer consumer, Matrix4f matrix4f, Matrix3f matrix3f, int light, float x, float y, int u, int v) {
        consumer.m_252986_(matrix4f, x, y, 0.0F)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_252939_(matrix3f, 0.0F, 1.0F, 0.0F)
                .m_5752_();
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull Stalker3 entity) {
        return TEXTURE;
    }
}
