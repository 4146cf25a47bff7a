/*
 * Defines the Dorvavio's cube mesh and poses it on each frame from a DorvavioEntityRenderState.
 * createBodyLayer builds the part tree that the renderers bake through DORVAVIO_LAYER. The
 * constructor then looks up those parts by name and bakes four JSON keyframe animations against
 * the same root. Each setupAnim call resets every part, sets the head angles, then adds either the
 * walk or the swim cycle, the attack clip while attacking, and the RPG clip while an RPG is in the
 * main hand. The part names in the constructor must stay in step with the ones in createBodyLayer.
 */
package com.dorvavio.neokerka.entity.custom.dorvavio;

import com.dorvavio.neokerka.item.ModItems;

import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.neoforged.neoforge.client.entity.animation.json.AnimationHolder;

/**
 * body and r_arm are public so that DorvavioEntityRenderLayer can follow their posed transforms
 * when it places the held item.
 */
public class DorvavioEntityModel extends EntityModel<DorvavioEntityRenderState> {
    public final ModelPart body;
    private final ModelPart torso;
    private final ModelPart r_leg;
    private final ModelPart l_leg;
    public final ModelPart r_arm;
    private final ModelPart cube_r3;
    private final ModelPart l_arm;
    private final ModelPart cube_r4;
    private final ModelPart tail;
    private final ModelPart cube_r5;
    private final ModelPart cube_r6;
    private final ModelPart cube_r7;
    private final ModelPart head;
    private final ModelPart cube_r8;
    private final ModelPart cube_r9;
    private final ModelPart cube_r10;

    /**
     * Key that both DorvavioEntityRenderer and DorvavioEntityRenderLayer pass to bakeLayer to get
     * the root part this model is built from.
     */
    public static final ModelLayerLocation DORVAVIO_LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("neokerka", "dorvavio_entity"),
            "main");

    // Animations loaded by id and baked per model instance
    public static final AnimationHolder WALK_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "dorvavio_entity_walk"));
    public static final AnimationHolder ATTACK_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "dorvavio_entity_attack"));
    public static final AnimationHolder SWIM_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "dorvavio_entity_swim"));
    public static final AnimationHolder RPG_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "dorvavio_entity_rpg"));

    /**
     * Baked per instance and bound to this instance's own parts, so the renderer's model and the
     * layer's model animate independently.
     */
    private final KeyframeAnimation walkAnimation;
    private final KeyframeAnimation attackAnimation;
    private final KeyframeAnimation swimAnimation;
    private final KeyframeAnimation rpgAnimation;

    /**
     * Each getChild name must exist at that place in the tree from createBodyLayer; for example,
     * cube_r3 is looked up under r_arm, not under body. The animations are baked against the same
     * root, so their channels drive these part instances.
     */
    public DorvavioEntityModel(ModelPart root) {
        super(root);
        this.body = root.getChild("body");
        this.torso = body.getChild("torso");
        this.r_leg = body.getChild("r_leg");
        this.l_leg = body.getChild("l_leg");
        this.r_arm = body.getChild("r_arm");
        this.cube_r3 = r_arm.getChild("cube_r3");
        this.l_arm = body.getChild("l_arm");
        this.cube_r4 = l_arm.getChild("cube_r4");
        this.tail = body.getChild("tail");
        this.cube_r5 = tail.getChild("cube_r5");
        this.cube_r6 = tail.getChild("cube_r6");
        this.cube_r7 = tail.getChild("cube_r7");
        this.head = body.getChild("head");
        this.cube_r8 = head.getChild("cube_r8");
        this.cube_r9 = head.getChild("cube_r9");
        this.cube_r10 = head.getChild("cube_r10");

        walkAnimation = WALK_ANIMATION.get().bake(root);
        attackAnimation = ATTACK_ANIMATION.get().bake(root);
        swimAnimation = SWIM_ANIMATION.get().bake(root);
        rpgAnimation = RPG_ANIMATION.get().bake(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The body pivot sits 24 units down, so children with negative y rise above it. For
        // example, the legs at -9 with 9-tall boxes span from y 15 to y 24, ending at the body
        // pivot.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -6.5F, -3.0F, 14.0F, 7.0F, 6.0F, new CubeDeformation(0.0F))
                .texOffs(0, 13).addBox(-6.0F, 0.5F, -2.0F, 12.0F, 5.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -14.5F, 0.0F));

        body.addOrReplaceChild("r_leg", CubeListBuilder.create().texOffs(16, 32).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(-4.0F, -9.0F, 0.0F));

        body.addOrReplaceChild("l_leg", CubeListBuilder.create().texOffs(24, 33).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(4.0F, -9.0F, 0.0F));

        // The arm pivots carry no cubes of their own. Their boxes hang off rotated children, so
        // rotating r_arm or l_arm swings the whole arm around its pivot.
        PartDefinition r_arm = body.addOrReplaceChild("r_arm", CubeListBuilder.create(), PartPose.offset(-7.2612F, -20.1998F, 0.0F));

        r_arm.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(8, 30).addBox(-0.456F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.9828F, 9.0368F, 0.0F, 0.0F, 0.0F, -3.0107F));

        PartDefinition l_arm = body.addOrReplaceChild("l_arm", CubeListBuilder.create(), PartPose.offset(7.2425F, -20.206F, 0.0F));

        l_arm.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 30).addBox(-0.4303F, -11.0F, -1.0F, 2.0F, 12.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0878F, 10.0316F, 0.0F, 0.0F, 0.0F, -0.1309F));

        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create(), PartPose.offset(0.0F, -9.8229F, 1.8661F));

        tail.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 0).addBox(-1.0F, -6.0F, 0.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(0, 22).addBox(-1.0F, -6.0F, 1.5F, 2.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(18, 22).addBox(-0.5F, -5.0F, 1.0F, 1.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -10.1771F, 5.1339F, -0.9599F, 0.0F, 0.0F));

        tail.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(32, 35).addBox(-1.5F, -6.0F, 4.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, -5.1771F, 0.1339F, -0.2618F, 0.0F, 0.0F));

        tail.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(36, 37).addBox(-1.5F, -5.0F, 0.0F, 1.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, -0.1771F, 0.1339F, -1.0472F, 0.0F, 0.0F));

        PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(26, 22).addBox(-2.0069F, -3.9599F, -2.5526F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0069F, -21.0401F, 0.5526F));

        head.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(32, 13).addBox(-0.1725F, -3.1799F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0344F, -2.78F, -0.0526F, 0.0F, 0.0F, -0.3491F));

        head.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(34, 0).addBox(-0.5F, -1.0F, -0.5F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.4931F, -4.9599F, -0.0526F, 0.0F, 0.0F, 0.3491F));

        head.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(26, 22).addBox(5.1F, -1.5F, -0.1F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(28, 13).addBox(-0.5F, -1.5F, -0.1F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.8069F, -7.1599F, -0.0526F, -0.3054F, 0.0F, 0.0F));

        // The texture offsets used above address a 64 by 64 texture.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Angles arrive in degrees and are clamped before they are converted to radians. For example,
     * a yaw of 50 becomes 30 and then about 0.524 radians. Pitch is limited to 45 degrees either
     * way.
     */
    private void applyHeadRotation(float pitch, float yaw) {
        pitch = Mth.clamp(pitch, -45.0F, 45.0F);
        yaw = Mth.clamp(yaw, -30.0F, 30.0F);

        this.head.xRot = pitch * ((float) Math.PI / 180F);
        this.head.yRot = yaw * ((float) Math.PI / 180F);
    }

    @Override
    public void setupAnim(DorvavioEntityRenderState state) {
        super.setupAnim(state);

        // Keyframe animations add offsets to each part's current pose. Without this reset, one
        // frame's rotations would pile onto the next.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Apply head rotation
        applyHeadRotation(state.xRot, state.yRot);

        // Apply walk/swim animation
        if (!state.isSwimming) {
            // The head angles are assigned before any animation, so a clip that moves the head
            // adds to the look direction instead of being overwritten by it. The walk and swim
            // cycles share the walk position and speed, and differ only in the last argument: 3.5
            // for walking against 1.0 for swimming.
            this.walkAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 1.0F, 3.5F);
        } else {
            this.swimAnimation.applyWalk(state.walkAnimationPos, state.walkAnimationSpeed, 1.0F, 1.0F);
        }

        // Apply attack animation, timed from the attack ticks plus the partial tick
        if (state.isAttacking) {
            // Each tick of attackTime becomes 100 units of animation time, and the two terms are
            // truncated to long separately. For example, attackTime 4.25 with partialTick 0.25
            // gives 425 + 25 = 450.
            this.attackAnimation.apply((long) (state.attackTime * 100.0F) + (long) (state.partialTick * 100.0F), 1.0F);
        }

        // Apply rpg animation, timed from rpgAnimTicks
        float rpgPartial = state.ageInTicks - state.rpgAnimTicks;
        // rpgPartial is the age elapsed since the synced rpgAnimTicks value, scaled by 50 per
        // tick. For example, ageInTicks 120.5 with rpgAnimTicks 100 gives 20.5, and so a time of
        // 1025. heldItem is never null here, because the state defaults it to ItemStack.EMPTY and
        // the renderer fills it with a copy of the main-hand stack.
        if (state.heldItem.is(ModItems.RPG)) {
            this.rpgAnimation.apply((long) (rpgPartial * 50.0F), 1.0F);
        }
    }
}
