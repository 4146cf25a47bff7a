/*
 * Registers default attribute sets for the mod's seven custom entity types when the mod is
 * constructed. The constructor subscribes EventHandlerBoth to the mod event bus. When
 * EntityAttributeCreationEvent fires, createDefaultAttributes pairs each type from ModEntityTypes
 * with the attributes built by that entity class's own createAttributes method.
 */
package com.dorvavio.neokerka;

import com.dorvavio.neokerka.entity.ModEntityTypes;
import com.dorvavio.neokerka.entity.custom.burlak.Burlak;
import com.dorvavio.neokerka.entity.custom.dorvavio.DorvavioEntity;
import com.dorvavio.neokerka.entity.custom.crystal_shield.CrystalShield;
import com.dorvavio.neokerka.entity.custom.komar.Komar;
import com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt;
import com.dorvavio.neokerka.entity.custom.resupply.Resupply;
import com.dorvavio.neokerka.entity.custom.tripod.Tripod;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@Mod("neokerka")
public class NeokerkaClient {
    public NeokerkaClient(IEventBus bus){

        bus.register(EventHandlerBoth.class);
    }

    public class  EventHandlerBoth{
        @SubscribeEvent
        public static void createDefaultAttributes(EntityAttributeCreationEvent event) {
            // Each put builds a fresh attribute set from the entity's builder and ties it to the
            // type held in ModEntityTypes, which is read through get() at event time.
            event.put(ModEntityTypes.DORVAVIO_ENTITY.get(), DorvavioEntity.createAttributes().build());
            event.put(ModEntityTypes.NEYASYT.get(), Neyasyt.createAttributes().build());
            event.put(ModEntityTypes.RESUPPLY.get(), Resupply.createAttributes().build());
            event.put(ModEntityTypes.TRIPOD.get(), Tripod.createAttributes().build());
            event.put(ModEntityTypes.KOMAR.get(), Komar.createAttributes().build());
            event.put(ModEntityTypes.CRYSTAL_SHIELD.get(), CrystalShield.createAttributes().build());
            event.put(ModEntityTypes.BURLAK.get(), Burlak.createAttributes().build());

        }
    }
}
