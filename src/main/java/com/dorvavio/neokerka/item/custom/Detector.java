/*
 * A charge-limited scanner for nearby Tabakerka entities, driven by a state number held in the
 * first float of the stack's CUSTOM_MODEL_DATA (1 off, 2 warming up, 3 scanning, 4 target nearby).
 * use() toggles SHOOTING on the server, moving between states 1 and 2. Every tick, inventoryTick
 * drains NUM_BULLETS while the detector is on and advances state 2 to 3 after 70 ticks counted in
 * TICK_COUNT. In states 3 and 4 it finds the nearest Tabakerka and beeps faster the closer it is.
 * Running out of charge forces the stack back to state 1 and off.
 */
package com.dorvavio.neokerka.item.custom;

import com.dorvavio.neokerka.entity.custom.tabakerka.Tabakerka;
import com.dorvavio.neokerka.item.ModItems;
import com.dorvavio.neokerka.item_data_components.ModDataComponents;
import com.dorvavio.neokerka.particles.ModParticleTypes;
import com.dorvavio.neokerka.sound.ModSounds;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.Level;

public class Detector extends Item {

    public Detector(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isBarVisible(ItemStack itemStack) {
        // The bar is shown only while charge remains.
        return itemStack.get(ModDataComponents.NUM_BULLETS) > 0;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand interactionHand) {
        // Every read and write acts on the main-hand stack, whichever hand triggered the use.
        if (player.getMainHandItem().is(ModItems.DETECTOR)) {
            int numUses = player.getMainHandItem().get(ModDataComponents.NUM_BULLETS.get());
            boolean on = player.getMainHandItem().get(ModDataComponents.SHOOTING.get());
            // Turning on happens only on the server, which moves the stack to state 2 and plays
            // the switch-on sound. The client branches just return SUCCESS so both sides agree on
            // the result, and the client sees the new components once the server syncs them.
            if (numUses > 0 && !level.isClientSide() && !on) {
                player.getMainHandItem().set(ModDataComponents.SHOOTING.get(),true);
                player.level().playSound(null, player.getOnPos(), ModSounds.DETECTOR_ON.value(), SoundSource.PLAYERS, 1F, 1F);
                player.getMainHandItem().set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(2f), List.of(), List.of(), List.of()));
                return InteractionResult.SUCCESS;
            } else if (numUses > 0 && level.isClientSide() && !on) {
                return InteractionResult.SUCCESS;
            } else if (numUses > 0 && !level.isClientSide() && on) {
                player.getMainHandItem().set(ModDataComponents.SHOOTING.get(),false);
                player.getMainHandItem().set(ModDataComponents.TICK_COUNT.get(),0);
                player.getMainHandItem().set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(1f), List.of(), List.of(), List.of()));
                return InteractionResult.SUCCESS;
            } else if (numUses > 0 && level.isClientSide() && on) {
                return InteractionResult.SUCCESS;
            }
        }
        // Reached when there is no charge left or the main hand holds no detector.
        return InteractionResult.PASS;
    }

    @Override
    public void onCraftedPostProcess(ItemStack stack, Level level) {
        // Crafted stacks start in state 1. inventoryTick ignores any stack without
        // CUSTOM_MODEL_DATA, so without this the stack would never tick until first used.
        stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(1f), List.of(), List.of(), List.of()));
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        // State changes rewrite components almost every tick, so the equip animation is replayed
        // only on a slot change or a different item.
        return slotChanged || !oldStack.is(this);
    }

    // Model data states: 1 = off, 2 = warming up, 3 = scanning, 4 = target nearby
    @Override
    public void inventoryTick(ItemStack stack, ServerLevel level, Entity entity, @Nullable EquipmentSlot equipmentSlot) {
        if (entity instanceof Player) {
            if (stack.get(DataComponents.CUSTOM_MODEL_DATA) != null) {
                if (!level.isClientSide()) {
                    int numUses = stack.get(ModDataComponents.NUM_BULLETS.get());
                    CustomModelData customModelData = stack.get(DataComponents.CUSTOM_MODEL_DATA);
                    // Charge drains in states 2 and up while the detector is on, one unit on every
                    // 24th tick of the holder's tickCount. A full 100 charges therefore last about
                    // 100 × 24 = 2400 ticks, which is 2 minutes.
                    if (customModelData.floats().getFirst() > 1.01f && stack.get(ModDataComponents.SHOOTING) && entity.tickCount % 24 == 0) {
                        int decreasing = numUses - 1;
                        stack.set(ModDataComponents.NUM_BULLETS.get(), decreasing);
                    }
                    // At zero charge the detector is forced off. The local customModelData is
                    // reassigned so the checks below already see state 1 this tick.
                    if (stack.get(ModDataComponents.NUM_BULLETS.get()) <= 0) {
                        stack.set(ModDataComponents.SHOOTING.get(), false);
                        stack.set(DataComponents.CUSTOM_MODEL_DATA, customModelData = new CustomModelData(List.of(1f), List.of(), List.of(), List.of()));
                    }
                    // Only state 2 counts up, since the bounds 1.01 and 2.99 exclude states 1, 3
                    // and 4. After 70 ticks (3.5 seconds) the stack switches to state 3. The local
                    // variable still reads 2 at that point, so scanning starts on the next tick.
                    if (customModelData.floats().getFirst() > 1.01f && customModelData.floats().getFirst() < 2.99) {
                        stack.set(ModDataComponents.TICK_COUNT.get(), stack.get(ModDataComponents.TICK_COUNT.get())+1);
                        if (stack.get(ModDataComponents.TICK_COUNT.get()) >= 70) {
                            stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(3f), List.of(), List.of(), List.of()));
                            stack.set(ModDataComponents.TICK_COUNT.get(), 0);
                        }
                    }
                    if (customModelData.floats().getFirst() > 2.01f) {
                        // 999 is a starting distance larger than any target inside the search box
                        // can be, and 40 ticks is the beep interval used beyond 8 blocks.
                        float distance = 999f;
                        int tabTag = 0;
                        int wait = 40;
                        // Searches the holder's bounding box grown by 10 blocks in every
                        // direction.
                        ArrayList<Tabakerka> tabakerkas = (ArrayList<Tabakerka>) level.getEntitiesOfClass(Tabakerka.class, entity.getBoundingBox().inflate(10));
                        // Falls back from state 4 to 3 once no target remains. In state 3 with no
                        // target, nothing changes.
                        if (tabakerkas.isEmpty() && customModelData.floats().getFirst() > 3.01f) {
                            stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(3f), List.of(), List.of(), List.of()));
                        } else if (!tabakerkas.isEmpty()) {
                            // Linear search for the nearest target; tabTag keeps its index so a
                            // marker particle can be placed on it.
                            for (int i = 0; i < tabakerkas.size(); i++) {
                                if (distance > tabakerkas.get(i).distanceTo(entity)) {
                                    distance = tabakerkas.get(i).distanceTo(entity);
                                    tabTag = i;
                                }
                            }
                            // Closer targets mean shorter gaps between beeps: a target 5 blocks
                            // away gives 30 ticks, and one 1 block away gives 10.
                            if (distance < 8 && distance >= 6) {
                                wait = 40;
                            } else if (distance < 6 && distance >= 4) {
                                wait = 30;
                            } else if (distance < 4 && distance >= 2) {
                                wait = 20;
                            } else if (distance < 2) {
                                wait = 10;
                                // Every 5 ticks, sends an alert particle only to this player, half
                                // a block above the nearest target. The ServerPlayer cast relies
                                // on this code running on the server.
                                if (entity.tickCount % 5 == 0) {
                                    level.sendParticles(((ServerPlayer)entity), ModParticleTypes.ALERT.get(), true, true, tabakerkas.get(tabTag).getX(), tabakerkas.get(tabTag).getY()+0.5, tabakerkas.get(tabTag).getZ(), 1, 0, 0, 0, 0);
                                }
                            }
                            if (customModelData.floats().getFirst() < 3.99f) {
                                stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(List.of(4f), List.of(), List.of(), List.of()));
                            }
                            // The beep is timed against the holder's own tickCount, so the first
                            // beep falls on the next multiple of wait rather than right when a
                            // target is found.
                            if (entity.tickCount % wait == 0) {
                                level.playSound(null, entity.getOnPos(), ModSounds.BEEP.value(), SoundSource.PLAYERS, 1, 1);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getBarWidth(ItemStack itemStack) {
        // Maps 0–100 charge onto 13 pixels. For example, 50 gives 50 / 100 × 13 = 6.5, which
        // rounds to 7. A missing component counts as 0.
        return Mth.clamp((int) Math.round((double) itemStack.getOrDefault(ModDataComponents.NUM_BULLETS.get(),0) / 100 * 13), 0, 13);
    }

    @Override
    public int getBarColor(ItemStack itemStack) {
        // Fixed bar colour, the same value EFV uses.
        return -16711681;
    }
}
