/*
 * Registers three NeoForge data attachment types in the "neokerka" namespace: a float damage debt,
 * a dancing flag and a thief pocket holder. register(bus) has to be called with the mod event bus,
 * so the deferred entries exist before the suppliers are read.
 */
package com.dorvavio.neokerka.component;

import com.dorvavio.neokerka.container.ThiefPocketHolder;
import com.dorvavio.neokerka.container.ThiefPocketSerializer;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachmentTypes {
	private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "neokerka");
	/**
	 * New holders start at 0.0, and the value is saved under the "damage_debt" field.
	 */
	public static final Supplier<AttachmentType<Float>> DAMAGE_DEBT = ATTACHMENT_TYPES.register("damage_debt", () -> AttachmentType.builder(() -> 0.0f).serialize(Codec.FLOAT.fieldOf("damage_debt")).build());
	public static final Supplier<AttachmentType<Boolean>> DANCING = ATTACHMENT_TYPES.register("dancing", () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL.fieldOf("dancing")).build());
	/**
	 * copyOnDeath carries the pocket contents over to the respawned player, and
	 * ThiefPocketSerializer handles saving and loading.
	 */
	public static final Supplier<AttachmentType<ThiefPocketHolder>> POCKET = ATTACHMENT_TYPES.register("thief_pocket", () -> AttachmentType.builder(ThiefPocketHolder::new).serialize(new ThiefPocketSerializer()).copyOnDeath().build());
	public static void register(IEventBus bus) {
		ATTACHMENT_TYPES.register(bus);
	}
}
