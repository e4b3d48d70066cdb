/*
 * Declares three MONSTER entity types in a DeferredRegister for the entity-type registry under
 * TutorialMod.MOD_ID. Each builder lambda runs only after register(eventBus) has attached the
 * register to the mod bus and registration takes place.
 */
package net.cyriria.stalkerobsessed.entity;

import net.cyriria.stalkerobsessed.TutorialMod;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TutorialMod.MOD_ID);

    public static final RegistryObject<EntityType<Stalker1>> STALKER =
            ENTITIES.register("stalker1",
                    () -> EntityType.Builder.m_20704_(Stalker1::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.9F)
                            .m_20712_("stalker1"));

    public static final RegistryObject<EntityType<Stalker2>> STALKER_2 =
            ENTITIES.register("stalker2",
                    () -> EntityType.Builder.m_20704_(Stalker2::new, MobCategory.MONSTER)
                            .m_20699_(1.5F, 7.0F)
                            .m_20712_("stalker2"));

    public static final RegistryObject<EntityType<Stalker3>> STALKER_3 =
            ENTITIES.register("stalker3",
                    () -> EntityType.Builder.m_20704_(Stalker3::new, MobCategory.MONSTER)
                            .m_20699_(1.2F, 5.3F)
                            .m_20712_("stalker3"));

    /**
     * TutorialMod's constructor passes the mod event bus here; calling get() on the fields before
     * registration has run fails.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
