/*
 * Defines the pod's 3D model and plays its animations. createBodyLayer builds the part tree: a
 * body with a container, door, side panels and antenna, plus a three-tier drill. The constructor
 * looks these parts up by name and bakes five keyframe animations against the root. Each frame,
 * setupAnim resets every part and replays the animations that apply to the render state. It turns
 * tick counters into millisecond offsets, at 50 ms per tick, so the landing and shake animations
 * start from their beginning when triggered.
 */
package com.dorvavio.neokerka.entity.custom.resupply;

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
import net.neoforged.neoforge.client.entity.animation.json.AnimationHolder;

public class ResupplyModel extends EntityModel<ResupplyRenderState> {
    /**
     * Registry key for this layer; the renderer and layer registration must use the same location
     * to get the mesh from createBodyLayer.
     */
    public static final ModelLayerLocation RESUPPLY_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("neokerka", "resupply"), "main");
    private final ModelPart main;
    private final ModelPart non_drill;
    private final ModelPart back_side;
    private final ModelPart container;
    private final ModelPart door;
    private final ModelPart left_side;
    private final ModelPart breaker_door;
    private final ModelPart right_side;
    private final ModelPart drill;
    private final ModelPart btm;
    private final ModelPart mid;
    private final ModelPart top;

    /**
     * Animations are loaded by resource id and stay unbaked until the constructor binds them to
     * this model's parts.
     */
    public static final AnimationHolder FALLING_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "resupply_falling"));
    private final KeyframeAnimation fallingAnimation;

    public static final AnimationHolder LANDING_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "resupply_landing"));
    private final KeyframeAnimation landingAnimation;

    public static final AnimationHolder RADIO_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "resupply_radio"));
    private final KeyframeAnimation radioAnimation;

    public static final AnimationHolder BREAKER_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "resupply_breaker"));
    private final KeyframeAnimation breakerAnimation;

    public static final AnimationHolder BOTTLE_ANIMATION = Model.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "resupply_bottle"));
    private final KeyframeAnimation bottleAnimation;

    /**
     * Every child name here must match a name in createBodyLayer, or the lookup fails when the
     * model is built.
     */
    public ResupplyModel(ModelPart root) {
        super(root);
        this.main = root.getChild("main");
        this.non_drill = this.main.getChild("non_drill");
        this.back_side = this.non_drill.getChild("back_side");
        this.container = this.non_drill.getChild("container");
        this.door = this.container.getChild("door");
        this.left_side = this.non_drill.getChild("left_side");
        this.breaker_door = this.left_side.getChild("breaker_door");
        this.right_side = this.non_drill.getChild("right_side");
        this.drill = this.main.getChild("drill");
        this.btm = this.drill.getChild("btm");
        this.mid = this.drill.getChild("mid");
        this.top = this.drill.getChild("top");

        // Baking binds each animation's channels to parts of this root, so the animation files
        // must name existing parts.
        this.fallingAnimation = FALLING_ANIMATION.get().bake(root);
        this.landingAnimation = LANDING_ANIMATION.get().bake(root);
        this.radioAnimation = RADIO_ANIMATION.get().bake(root);
        this.breakerAnimation = BREAKER_ANIMATION.get().bake(root);
        this.bottleAnimation = BOTTLE_ANIMATION.get().bake(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.getRoot();

        // The y offset of 24 puts the model origin at the entity's feet, since model y grows
        // downward.
        PartDefinition main = partDefinition.addOrReplaceChild("main", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        PartDefinition non_drill = main.addOrReplaceChild("non_drill", CubeListBuilder.create(), PartPose.offset(0.0F, -14.0F, 0.0F));

        PartDefinition back_side = non_drill.addOrReplaceChild("back_side", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 6.0F));

        back_side.addOrReplaceChild("antenna_r1", CubeListBuilder.create().texOffs(13, 53).addBox(-0.5F, -21.0F, 0.0F, 1.0F, 22.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.5F, -6.0F, 1.0F, 0.0F, -0.3927F, 0.1309F));

        back_side.addOrReplaceChild("radio_array_r1", CubeListBuilder.create().texOffs(16, 53).addBox(-3.0F, -4.0F, -0.5F, 6.0F, 8.0F, 1.0F, new CubeDeformation(0.4F)), PartPose.offsetAndRotation(0.0F, -1.0F, 0.5F, 0.0F, 0.0F, -0.1745F));

        // The second box is slightly smaller and inflated by 0.2, layering a second texture region
        // just inside the outer shell.
        PartDefinition container = non_drill.addOrReplaceChild("container", CubeListBuilder.create().texOffs(0, 0).addBox(-6.0F, -10.0F, -3.0F, 12.0F, 18.0F, 9.0F, new CubeDeformation(0.0F)).texOffs(0, 28).addBox(-5.0F, -9.0F, -3.0F, 10.0F, 16.0F, 8.0F, new CubeDeformation(0.2F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // The pivot sits at x -6, the container's left edge, and the box spans 0 to 12 from there.
        // Any rotation of this part therefore swings it around that edge.
        container.addOrReplaceChild("door", CubeListBuilder.create().texOffs(37, 28).addBox(0.0F, -9.0F, -3.0F, 12.0F, 18.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(-6.0F, -1.0F, -3.0F));

        PartDefinition left_side = non_drill.addOrReplaceChild("left_side", CubeListBuilder.create().texOffs(0, 53).addBox(-1.0F, -4.0F, -2.5F, 1.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(-6.0F, -1.0F, 1.5F));

        // Pivot for the small side door at the panel's corner; the child box is pre-rotated about
        // all three axes.
        PartDefinition breaker_door = left_side.addOrReplaceChild("breaker_door", CubeListBuilder.create(), PartPose.offset(-1.0F, -4.0F, 2.5F));

        breaker_door.addOrReplaceChild("door_smol_r1", CubeListBuilder.create().texOffs(54, 57).addBox(0.0F, 0.0F, -5.0F, 0.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.1309F, 0.7854F, 0.2182F));

        PartDefinition right_side = non_drill.addOrReplaceChild("right_side", CubeListBuilder.create().texOffs(16, 63).addBox(1.0F, 11.0F, -3.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.2F)).texOffs(25, 63).addBox(1.0F, 8.0F, 1.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.2F)).texOffs(65, 57).addBox(0.5F, 4.0F, -2.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.2F)), PartPose.offset(6.0F, -9.0F, 1.0F));

        right_side.addOrReplaceChild("net_r1", CubeListBuilder.create().texOffs(37, 50).addBox(0.0F, 0.0F, -5.0F, 0.0F, 17.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 1.0F, 0.0F, 0.0F, -0.1309F));

        // The drill is three stacked tiers at y 0, -2.5 and -4.5, widening from 4 to 6 to 8 toward
        // the top. They are turned 45, 30 and 60 degrees about the vertical axis.
        PartDefinition drill = main.addOrReplaceChild("drill", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        PartDefinition btm = drill.addOrReplaceChild("btm", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

        btm.addOrReplaceChild("bottom_segment_r1", CubeListBuilder.create().texOffs(54, 50).addBox(-2.0F, -1.0F, -2.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

        PartDefinition mid = drill.addOrReplaceChild("mid", CubeListBuilder.create(), PartPose.offset(0.0F, -2.5F, 0.0F));

        mid.addOrReplaceChild("middle_segment_r1", CubeListBuilder.create().texOffs(43, 12).addBox(-3.0F, -1.5F, -3.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -0.5236F, 0.0F));

        PartDefinition top = drill.addOrReplaceChild("top", CubeListBuilder.create(), PartPose.offset(0.0F, -4.5F, 0.0F));

        top.addOrReplaceChild("top_segment_r1", CubeListBuilder.create().texOffs(43, 0).addBox(-4.0F, -1.5F, -4.0F, 8.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -1.0472F, 0.0F));
        // Texture size must be 128 by 128 to match the texOffs values used above.
        return LayerDefinition.create(meshDefinition, 128, 128);
    }

    @Override
    public void setupAnim(ResupplyRenderState state) {
        super.setupAnim(state);
        // Resetting first stops poses from previous frames from building up, since apply adds onto
        // the current pose.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // The falling animation runs on entity age, at 50 ms per tick, only until the landed flag
        // is set.
        if (state.isFalling && !state.landing) {
            this.fallingAnimation.apply((long) (state.ageInTicks * 50f), 1);
        }
        if (state.landing) {
            long time;
            if (state.ticksLanding > 0) {
                // Example: ticksLanding 15 with partialTick 0.5 gives (20 - 15) * 50 + 25 = 275 ms
                // into the landing animation.
                time = (long) (20 - state.ticksLanding) * 50L + (long) (state.partialTick * 50f);
            } else {
                // After the countdown ends, the landing animation is held at the 1000 ms mark.
                time = 1000L;
            }

            this.landingAnimation.apply(time, 1);
        }
        // Each shake restarts when its counter is set. For example, ticksShake1 of 5 plays at 0 ms
        // plus the partial tick and reaches 200 ms when the counter is 1; the 9-tick breaker
        // counter reaches 400 ms.
        if (state.ticksShake1 > 0) {
            this.radioAnimation.apply((long) (5 - state.ticksShake1) * 50L + (long) (state.partialTick * 50f), 1);
        }
        if (state.ticksShake2 > 0) {
            // The second counter drives the bottle animation and the third the breaker animation.
            this.bottleAnimation.apply((long) (5 - state.ticksShake2) * 50L + (long) (state.partialTick * 50f), 1);
        }
        if (state.ticksShake3 > 0) {
            this.breakerAnimation.apply((long) (9 - state.ticksShake3) * 50L + (long) (state.partialTick * 50f), 1);
        }
    }
}
