// Stand-in for Minecraft's net.minecraft.world.item.component.Weapon.
package net.minecraft.world.item.component;

public record Weapon(int itemDamagePerAttack, float disableBlockingForSeconds) {
}
