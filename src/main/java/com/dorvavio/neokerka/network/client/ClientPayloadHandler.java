/*
 * Client handlers for the mod's server-to-client payloads. Each handler reads the payload fields
 * and then hands its real work to context.enqueueWork, which runs it on the main client thread
 * instead of the network thread. The animation handlers find the player by the UUID in the payload
 * profile, fetch the mod's animation layer, and trigger or stop named neokerka animations. The
 * sound handlers check the shared LocalSoundInstanceList so a second copy of the same sound is not
 * started. The antenna handler spawns a particle.
 */
package com.dorvavio.neokerka.network.client;

import com.dorvavio.neokerka.Neokerka;
import com.dorvavio.neokerka.animation_player_util.PlayerAnimUtils;
import com.dorvavio.neokerka.component.ModAttachmentTypes;
import com.dorvavio.neokerka.entity.custom.komar.Komar;
import com.dorvavio.neokerka.entity.custom.neyasyt.Neyasyt;
import com.dorvavio.neokerka.particles.ModParticleTypes;
import com.dorvavio.neokerka.sound.ModSounds;
import com.dorvavio.neokerka.sound.custom.KomarSound;
import com.dorvavio.neokerka.sound.custom.NeyasytCloseSound;
import com.dorvavio.neokerka.sound.custom.NeyasytFarSound;
import com.dorvavio.neokerka.sound_shit_i_need.LocalSoundInstanceList;
import com.mojang.authlib.GameProfile;
import com.zigythebird.playeranim.animation.PlayerAnimResources;
import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonConfiguration;
import com.zigythebird.playeranimcore.api.firstPerson.FirstPersonMode;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class ClientPayloadHandler {
    /**
     * Starts typewriter_hold when end is false and stops it when end is true. The level is checked
     * for null before queueing, and the lambda reads the level again when it runs.
     */
    public static void handleTypeWriterHoldAnim(final VorkutaHoldAnimToClientData data, final IPayloadContext context) {
        GameProfile profile = data.profile();
        boolean end = data.end();

        if (Minecraft.getInstance().level != null) {
            context.enqueueWork(() -> {
                Level clientLevel = Minecraft.getInstance().level;
                // getPlayerByUUID returns null for a player that is not in the client level;
                // neither instanceof test then matches, the controller stays null, and nothing
                // happens.
                Player player = clientLevel.getPlayerByUUID(profile.getId());
                PlayerAnimationController animationController = null;
                // LocalPlayer and RemotePlayer are handled separately. Any other Player subtype
                // leaves the controller null and is ignored.
                if (player instanceof LocalPlayer localPlayer) {
                    animationController = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(localPlayer, Neokerka.ANIMATION_LAYER_ID);
                }
                if (player instanceof RemotePlayer remotePlayer) {
                    animationController = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(remotePlayer, Neokerka.ANIMATION_LAYER_ID);
                }

                if (animationController != null) {
                    if (!end) {
                        // Before an animation is chosen, the first-person view is switched to the
                        // third-person model, with both arms, armor and both held items shown.
                        animationController.setFirstPersonConfiguration(new FirstPersonConfiguration().setShowLeftArm(true).setShowRightArm(true).setShowArmor(true).setShowLeftItem(true).setShowRightItem(true));
                        animationController.setFirstPersonMode(FirstPersonMode.THIRD_PERSON_MODEL);

                        // There are three cases. With nothing playing, typewriter_hold is
                        // triggered. With kazachok playing, nothing changes, so the dance is not
                        // cut off. With any other animation playing, typewriter_hold replaces it
                        // unless it is already typewriter_hold, which is compared by toString.
                        if (animationController.getCurrentAnimation() == null || animationController.getCurrentAnimation().animation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "kazachok")))) {
                            if (animationController.getCurrentAnimation() == null) {
                                animationController.triggerAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "typewriter_hold"));
                            }
                        } else if (!animationController.getCurrentAnimation().animation().toString().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "typewriter_hold")).toString())) {
                            animationController.triggerAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "typewriter_hold"));
                        }
                    } else {
                        // An end message stops the animation only while typewriter_hold is the
                        // current one, so it cannot cancel a different animation, such as the
                        // dance, that started afterwards.
                        if (animationController.getCurrentAnimation() != null && animationController.getCurrentAnimation().animation().toString().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "typewriter_hold")).toString())) {
                            animationController.stopTriggeredAnimation();
                        }
                    }
                }
            });
        }

    }

    /**
     * Follows the same flow as handleTypeWriterHoldAnim, with rpg_hold in place of
     * typewriter_hold. It sets up first person the same way and leaves a running kazachok alone.
     */
    public static void handleRPGHoldAnim(final RPGHoldAnimToClientData data, final IPayloadContext context) {
        GameProfile profile = data.profile();
        boolean end = data.end();

        if (Minecraft.getInstance().level != null) {
            context.enqueueWork(() -> {
                Level clientLevel = Minecraft.getInstance().level;
                Player player = clientLevel.getPlayerByUUID(profile.getId());
                PlayerAnimationController animationController = null;
                if (player instanceof LocalPlayer localPlayer) {
                    animationController = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(localPlayer, Neokerka.ANIMATION_LAYER_ID);
                }
                if (player instanceof RemotePlayer remotePlayer) {
                    animationController = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(remotePlayer, Neokerka.ANIMATION_LAYER_ID);
                }

                if (animationController != null) {
                    if (!end) {
                        animationController.setFirstPersonConfiguration(new FirstPersonConfiguration().setShowLeftArm(true).setShowRightArm(true).setShowArmor(true).setShowLeftItem(true).setShowRightItem(true));
                        animationController.setFirstPersonMode(FirstPersonMode.THIRD_PERSON_MODEL);

                        // As in the typewriter handler: nothing playing triggers rpg_hold,
                        // kazachok playing changes nothing, and any other animation is replaced
                        // unless it already matches rpg_hold by toString.
                        if (animationController.getCurrentAnimation() == null || animationController.getCurrentAnimation().animation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "kazachok")))) {
                            if (animationController.getCurrentAnimation() == null) {
                                animationController.triggerAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "rpg_hold"));
                            }
                        } else if (!animationController.getCurrentAnimation().animation().toString().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "rpg_hold")).toString())) {
                            animationController.triggerAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "rpg_hold"));
                        }
                    } else {
                        // Stopping only when rpg_hold is current keeps an end message from
                        // cancelling the dance or another held-item animation.
                        if (animationController.getCurrentAnimation() != null && animationController.getCurrentAnimation().animation().toString().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "rpg_hold")).toString())) {
                            animationController.stopTriggeredAnimation();
                        }
                    }
                }
            });
        }

    }

    /**
     * Unlike the hold handlers, this one does no first-person setup and no kazachok check. It
     * passes the looked-up player straight to PlayerAnimUtils.startAnim, so that call receives
     * null when the player is not in the client level.
     */
    public static void handleTypeWriterShootAnim(final VorkutaShootAnimToClientData data, final IPayloadContext context) {
        GameProfile profile = data.profile();
        boolean end = data.end();

        if (Minecraft.getInstance().level != null) {
            context.enqueueWork(() -> {
                Player player = Minecraft.getInstance().level.getPlayerByUUID(profile.getId());
                PlayerAnimUtils.startAnim(player, "shooting", false);
            });
        }

    }

    /**
     * Copies the dancing flag from the payload into the named player's DANCING attachment. It
     * returns early before queueing when there is no local player.
     */
    public static void handleKazakData(final KazakAnimToClientData data, final IPayloadContext context) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;


        context.enqueueWork(() -> {
            Level level = mc.level;
            Player player = level.getPlayerByUUID(data.profile().getId());
            // A player not present in the client level is skipped, and the value is not kept for
            // later.
            if (player != null) {
                player.setData(ModAttachmentTypes.DANCING, data.dancing());
            }
        });

    }

    /**
     * The player and the entity are looked up before the work is queued, and the entity found by
     * neyasytProfile's id is cast to Neyasyt. numSound chooses the sound: 1 is the far sound, 2 is
     * the close sound, and 3 is NEYASYT_SKRIMER. Any other value does nothing.
     */
    public static void handleNeyasytData(final NeyasytToClientData data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().player;
        Neyasyt neyasyt = (Neyasyt) Minecraft.getInstance().level.getEntity(data.neyasytProfile().getId());

        if (player == null) return;
        if (neyasyt == null) return;


        context.enqueueWork(() -> {
            int numSound = data.numSound();
            if (numSound == 1) {
                boolean playing = false;
                if (LocalSoundInstanceList.soundInstances != null) {
                    for (int i = 0; i < LocalSoundInstanceList.soundInstances.size(); i++) {
                        // A sound counts as already playing when any entry in the shared list has
                        // the same location. The loop keeps scanning after a match, but the result
                        // is the same.
                        if (LocalSoundInstanceList.soundInstances.get(i).getLocation().toString().equals("neokerka:neyasyt_far")) {
                            playing = true;
                        }
                    }
                }

                if (!playing) {
                    SoundInstance soundInstance = new NeyasytFarSound(player, neyasyt);
                    Minecraft.getInstance().getSoundManager().play(soundInstance);
                    // Recording the instance lets the scan above skip a duplicate when the same
                    // payload arrives again. This handler only adds to the list and never removes
                    // from it.
                    LocalSoundInstanceList.soundInstances.add(soundInstance);
                }
            }
            if (numSound == 2) {
                System.out.println("Received");
                boolean playing = false;
                if (LocalSoundInstanceList.soundInstances != null) {
                    for (int i = 0; i < LocalSoundInstanceList.soundInstances.size(); i++) {
                        // Same duplicate guard as the far sound, matched here on the close sound's
                        // location.
                        if (LocalSoundInstanceList.soundInstances.get(i).getLocation().toString().equals("neokerka:neyasyt_close")) {
                            playing = true;
                        }
                    }
                }

                if (!playing) {
                    System.out.println("Playing");
                    SoundInstance soundInstance = new NeyasytCloseSound(player, neyasyt);
                    Minecraft.getInstance().getSoundManager().play(soundInstance);
                    LocalSoundInstanceList.soundInstances.add(soundInstance);
                }
            }

            if (numSound == 3) {
                // Played with playLocalSound at the local player's position, at volume 2.0 and
                // pitch 0.8. It is not added to the list, so it plays every time payload 3
                // arrives.
                Minecraft.getInstance().level.playLocalSound(player.getX(), player.getY(), player.getZ(), ModSounds.NEYASYT_SKRIMER.value(), SoundSource.HOSTILE, 2.0F, 0.8F, false);
            }
        });

    }

    /**
     * Uses the same duplicate-guarded pattern as the Neyasyt far sound, for the single Komar sound
     * with numSound 1. Other values are ignored. As there, the lookups happen before queueing.
     */
    public static void handleKomarData(final KomarToClientData data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().player;
        Komar komar = (Komar) Minecraft.getInstance().level.getEntity(data.komarProfile().getId());

        if (player == null) return;
        if (komar == null) return;


        context.enqueueWork(() -> {
            int numSound = data.numSound();
            if (numSound == 1) {
                boolean playing = false;
                if (LocalSoundInstanceList.soundInstances != null) {
                    for (int i = 0; i < LocalSoundInstanceList.soundInstances.size(); i++) {
                        if (LocalSoundInstanceList.soundInstances.get(i).getLocation().toString().equals("neokerka:komar")) {
                            playing = true;
                        }
                    }
                }

                if (!playing) {
                    SoundInstance soundInstance = new KomarSound(player, komar);
                    Minecraft.getInstance().getSoundManager().play(soundInstance);
                    LocalSoundInstanceList.soundInstances.add(soundInstance);
                }
            }
        });

    }

    /**
     * Spawns one SIGNAL_FACING particle with zero velocity. The offsets put it at the horizontal
     * center of the position and 1.75 above it; for example, (10, 64, -3) gives (10.5, 65.75,
     * -2.5).
     */
    public static void handleAntennaData(final AntennaToClientData data, final IPayloadContext context) {
        double x = data.x();
        double y = data.y();
        double z = data.z();

        context.enqueueWork(() -> Minecraft.getInstance().level.addParticle(ModParticleTypes.SIGNAL_FACING.get(), x + 0.5, y + 1.75, z + 0.5, 0, 0, 0));
    }

    /**
     * Stops typewriter_hold only when it is the current animation, compared with equals rather
     * than the toString comparison used by the hold handlers. The player is looked up before the
     * work is queued.
     */
    public static void handleHoldCancelData(final VorkutaHoldCancelToClientData data, final IPayloadContext context) {
        Player player = Minecraft.getInstance().level.getPlayerByUUID(data.profile().getId());
        context.enqueueWork(() -> {
            PlayerAnimationController animationController = null;
            if (player instanceof LocalPlayer) {
                animationController = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((LocalPlayer) player, Neokerka.ANIMATION_LAYER_ID);
            }
            if (player instanceof RemotePlayer) {
                animationController = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer((RemotePlayer) player, Neokerka.ANIMATION_LAYER_ID);
            }

            if (animationController != null && animationController.getCurrentAnimation() != null && (animationController.getCurrentAnimation().animation().equals(PlayerAnimResources.getAnimation(ResourceLocation.fromNamespaceAndPath("neokerka", "typewriter_hold"))))) {
                System.out.println("stop");
                animationController.stopTriggeredAnimation();
            }
        });

    }
}
