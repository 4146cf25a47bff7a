/*
 * Per-frame snapshot of Dorvavio data that DorvavioEntityRenderer fills in and that the model and
 * the item layer read.
 */
package com.dorvavio.neokerka.entity.custom.dorvavio;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.item.ItemStack;

public class DorvavioEntityRenderState extends LivingEntityRenderState {
    public boolean isAttacking;
    public float attackTime;
    public boolean isSwimming;
    public int rpgAnimTicks;
    public ItemStack heldItem = ItemStack.EMPTY;
}
