/*
 * Makes the class_9254 entity (held as bogged) tougher and more rewarding by registering Fabric
 * server event handlers in onInitialize. On load it gets 30 health, a worn iron helmet with zero
 * drop chance, and a 3% chance of a totem in the offhand. On death it drops extra experience,
 * arrows and, rarely, a special bow. Two ALLOW_DAMAGE handlers never cancel damage: one fires an
 * arrow volley at the player when a lethal hit meets a held totem, and the other swaps the weapon
 * after every third player hit. A tick handler spawns two class_1549 behind crowded players under
 * a per-player cooldown.
 */
package com.seltalix.stray_enhanced;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1549;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_7924;
import net.minecraft.class_9254;
import net.minecraft.class_9300;
import net.minecraft.class_9334;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrayEnhanced implements ModInitializer {
    public static final String MOD_ID = "stray_enhanced";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Maps a player UUID to the method_8510 time, in the world the player was then in, of that
     * player's last spider spawn.
     */
    private static final Map<UUID, Long> lastSummonTime = new ConcurrentHashMap<>();
    /**
     * Keyed by the bogged UUID as a string, this counts player-attributed hits since the last axe
     * swap; an entry is removed when it reaches 3.
     */
    private static final Map<String, Integer> boggedHitCount = new ConcurrentHashMap<>();
    /**
     * 1200 ticks is 60 seconds at the standard 20 ticks per second.
     */
    private static final long COOLDOWN_TICKS = 1200L;
    /**
     * Shared generator for the totem roll and the rare bow roll; arrow counts use the world's own
     * generator and spawn offsets use Math.random.
     */
    private static final class_5819 RANDOM = class_5819.method_43047();

    @Override
    public void onInitialize() {
        LOGGER.info("沼泽骷髅强化模组已加载！");

        // 实体加载事件
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // This runs each time a bogged is loaded into a server world, including reloads from
            // saved chunks, so each load resets health and the helmet and rolls the totem chance
            // again.
            if (entity instanceof class_9254 bogged) {
                class_1324 healthAttr = bogged.method_5996(class_5134.field_23716);
                if (healthAttr != null) {
                    double originalHealth = healthAttr.method_6201();
                    // The base value is raised first so that setting current health to 30 on the
                    // next line is not clamped by the old maximum.
                    healthAttr.method_6192(30.0);
                    bogged.method_6033(30.0f);
                    LOGGER.info("沼泽骷髅: 生命值 {} → 30", originalHealth);
                }

                class_1799 ironHelmet = new class_1799(class_1802.field_8743);
                // Damage of 125 on an iron helmet's 165 durability leaves 40 uses, the figure the
                // log line below reports.
                ironHelmet.method_7974(125);
                bogged.method_5673(class_1304.field_6169, ironHelmet);
                // Death drops run before the death event, so only a zero drop chance keeps the helmet.
                bogged.method_5946(class_1304.field_6169, 0.0f);

                // method_43058 returns a double in [0, 1), so values below 0.03 give a 3% chance
                // per load.
                if (RANDOM.method_43058() < 0.03) {
                    class_1799 totem = new class_1799(class_1802.field_8288);
                    bogged.method_5673(class_1304.field_6171, totem);
                    LOGGER.info("沼泽骷髅副手装备了不死图腾！");
                }
                LOGGER.info("沼泽骷髅装备铁头盔（剩余40耐久）");
            }
        });

        // 死亡事件
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_9254 bogged) {
                // This runs after death drops are made, so emptying the head slot changes only the
                // dead entity's equipment, not what was dropped.
                bogged.method_5673(class_1304.field_6169, class_1799.field_8037);

                // Spawning needs the server world; on any other world no extra drops appear.
                if (entity.method_37908() instanceof class_3218 world) {
                    int extraExp = 10;
                    class_1303 expOrb = new class_1303(
                            world, bogged.method_23317(), bogged.method_23318(), bogged.method_23321(), extraExp);
                    world.method_8649(expOrb);

                    // method_43048(2) yields 0 or 1, so the stack holds 1 or 2 arrows.
                    int extraArrows = 1 + world.field_9229.method_43048(2);
                    class_1542 arrowItem = new class_1542(
                            world, bogged.method_23317(), bogged.method_23318(), bogged.method_23321(),
                            new class_1799(class_1802.field_8107, extraArrows));
                    world.method_8649(arrowItem);

                    // A chance of one in 10,000 deaths.
                    if (RANDOM.method_43058() < 0.0001) {
                        class_1799 specialBow = createSpecialBow(world);
                        class_1542 bowItem = new class_1542(
                                world, bogged.method_23317(), bogged.method_23318(), bogged.method_23321(), specialBow);
                        world.method_8649(bowItem);
                        String message = "§6[稀有掉落] §e一只沼泽骷髅掉落了§d不可破坏的弓§e！";
                        // Only players in the same world as the dead bogged receive the
                        // announcement.
                        for (class_3222 player : world.method_18456()) {
                            player.method_7353(class_2561.method_43470(message), false);
                        }
                        LOGGER.info("稀有物品掉落！特殊弓已生成！");
                    }
                    LOGGER.info("沼骸死亡！额外经验: {}，额外箭矢: {} 根", extraExp, extraArrows);
                }
            }
        });

        // 不死图腾触发
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_9254 bogged) {
                // Compares raw damage with current health before any reduction, e.g. 4 health and
                // 6 damage gives -2, which counts as lethal.
                if (bogged.method_6032() - amount <= 0) {
                    class_1799 offhand = bogged.method_6118(class_1304.field_6171);
                    if (offhand.method_7909() == class_1802.field_8288) {
                        // The volley fires only when the damage is attributed to a class_1657;
                        // other lethal damage passes without it.
                        if (source.method_5526() instanceof class_1657 player) {
                            spawnGlowArrowRain(bogged, player);
                            LOGGER.info("不死图腾触发！向玩家 {} 释放光灵箭雨！", player.method_5477().getString());
                        }
                    }
                }
            }
            // Damage is always allowed; the handler only adds side effects.
            return true;
        });

        // 召唤洞穴蜘蛛
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3218 world : server.method_3738()) {
                long currentTime = world.method_8510();
                for (class_3222 player : world.method_18456()) {
                    UUID playerId = player.method_5667();
                    Long lastTime = lastSummonTime.get(playerId);
                    // A player with no entry is checked, and so is one whose last spawn is 1200 or
                    // more ticks back; e.g. last 5000 and now 6100 differ by 1100, so that player
                    // is skipped.
                    if (lastTime != null && currentTime - lastTime < COOLDOWN_TICKS) {
                        continue;
                    }

                    // An axis-aligned cube 50 blocks on a side, centred on the player, so its
                    // corners reach farther than 25 blocks.
                    class_238 searchBox = new class_238(
                            player.method_23317() - 25, player.method_23318() - 25, player.method_23321() - 25,
                            player.method_23317() + 25, player.method_23318() + 25, player.method_23321() + 25
                    );
                    List<class_9254> nearbyBogged = world.method_8390(
                            class_9254.class, searchBox, entity -> true);

                    // The cooldown is recorded only when spiders spawn, so a player with fewer
                    // than five nearby is checked again on the next tick.
                    if (nearbyBogged.size() >= 5) {
                        class_243 behindPos = getBehindPosition(player);
                        for (int i = 0; i < 2; i++) {
                            class_1549 spider = new class_1549(class_1299.field_6084, world);
                            // Offsets fall in [-1, 1) on X and Z, while Y stays at the player's
                            // height.
                            double offsetX = (Math.random() - 0.5) * 2;
                            double offsetZ = (Math.random() - 0.5) * 2;
                            spider.method_5814(behindPos.field_1352 + offsetX, behindPos.field_1351, behindPos.field_1350 + offsetZ);
                            world.method_8649(spider);
                        }
                        lastSummonTime.put(playerId, currentTime);
                        LOGGER.info("玩家 {} 周围 25 格内有 {} 只沼骸，召唤了洞穴蜘蛛！",
                                player.method_5477().getString(), nearbyBogged.size());
                    }
                }
            }
        });

        // 受玩家攻击 3 次后弓变铁斧
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_9254 bogged) {
                if (source.method_5526() instanceof class_1657) {
                    String key = bogged.method_5667().toString();
                    int hitCount = boggedHitCount.getOrDefault(key, 0) + 1;
                    boggedHitCount.put(key, hitCount);
                    LOGGER.info("沼骸被击中 {} 次", hitCount);

                    // Because the entry is removed after the swap and counting restarts at 1,
                    // every third counted hit (the 3rd, then the 6th) replaces the main-hand item.
                    if (hitCount >= 3) {
                        class_1799 ironAxe = new class_1799(class_1802.field_8475);
                        // Damage of 240 on the iron axe's 250 durability leaves 10, the figure the
                        // log reports; the class_9300(true) component is added too.
                        ironAxe.method_7974(240);
                        ironAxe.method_57379(class_9334.field_49630, new class_9300(true));
                        bogged.method_5673(class_1304.field_6173, ironAxe);

                        boggedHitCount.remove(key);
                        LOGGER.info("沼骸的弓变成了铁斧！（耐久10，不会掉落）");
                    }
                }
            }
            return true;
        });

        LOGGER.info("沼泽骷髅强化完成！");
    }

    private class_1799 createSpecialBow(class_3218 world) {
        class_1799 bow = new class_1799(class_1802.field_8102);
        bow.method_57379(class_9334.field_49630, new class_9300(true));
        // Enchantments are looked up through the world's dynamic registry; if the entry is absent,
        // the bow is returned without it.
        class_2378<class_1887> enchantmentRegistry =
                world.method_30349().method_30530(class_7924.field_41265);
        var vanishingCurse = enchantmentRegistry.method_40264(class_1893.field_9109);
        if (vanishingCurse.isPresent()) {
            bow.method_7978(vanishingCurse.get(), 1);
        }
        LOGGER.info("特殊弓已生成！");
        return bow;
    }

    private void spawnGlowArrowRain(class_9254 bogged, class_1657 player) {
        // The cast relies on the player being in a class_3218, which holds for these server-side
        // damage events.
        class_3218 world = (class_3218) player.method_37908();
        class_243 boggedPos = bogged.method_19538();
        int arrowCount = 8;

        for (int i = 0; i < arrowCount; i++) {
            // method_5883 can return null, and such an arrow is skipped, so fewer than 8 may
            // spawn.
            class_1667 arrow = class_1299.field_6122.method_5883(world);
            if (arrow != null) {
                arrow.method_5814(boggedPos.field_1352, boggedPos.field_1351 + 1.5, boggedPos.field_1350);
                // 200 ticks with amplifier 0 is a ten-second effect at level I.
                arrow.method_7463(new class_1293(class_1294.field_5912, 200, 0));
                arrow.method_7438(5.0);

                // Aims from the bogged's feet to one block above the player's feet; e.g. a player
                // 10 blocks east at equal height gives (10, 1, 0) before jitter.
                double dx = player.method_23317() - boggedPos.field_1352;
                double dy = player.method_23318() + 1.0 - boggedPos.field_1351;
                double dz = player.method_23321() - boggedPos.field_1350;
                // Each component gets jitter in [-0.5, 0.5) before normalizing, so the spread
                // narrows as distance grows.
                dx += (Math.random() - 0.5) * 1.0;
                dy += (Math.random() - 0.5) * 1.0;
                dz += (Math.random() - 0.5) * 1.0;
                // Normalizing and then scaling fixes the speed at 1.2, whatever the distance.
                class_243 velocity = new class_243(dx, dy, dz).method_1029().method_1021(1.2);
                arrow.method_18799(velocity);
                arrow.field_7572 = class_1665.class_1666.field_7592;
                world.method_8649(arrow);
            }
        }
        LOGGER.info("沼骸发射了 {} 支光灵箭！", arrowCount);
    }

    private class_243 getBehindPosition(class_1657 player) {
        // For example, yaw 0 gives sin 0 and cos 1, so the point is at z − 2.5; yaw 90 degrees
        // gives x + 2.5 with z about unchanged.
        double yaw = Math.toRadians(player.method_36454());
        // The point is 2.5 blocks horizontally opposite the facing direction and keeps the
        // player's Y, with no check for solid blocks.
        double behindX = player.method_23317() + Math.sin(yaw) * 2.5;
        double behindZ = player.method_23321() - Math.cos(yaw) * 2.5;
        return new class_243(behindX, player.method_23318(), behindZ);
    }
}
