/*
 * Tests, run in the stub world, of what the mod loaded through GameHost.loadMods must do to
 * bogged. On spawn they gain health and a helmet, and a player kill drops experience, arrows and a
 * rare bow. A player's lethal hit on a bogged holding an offhand totem fires eight glowing arrows.
 * Five bogged near a player summon cave spiders behind that player, and the third player hit gives
 * a bogged an unbreakable axe. Mod listeners are registered once, while each test gets a new world
 * and player.
 */
package com.seltalix.stray_enhanced;

import static org.junit.jupiter.api.Assertions.*;

import host.GameHost;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StrayEnhancedTest {
    final class_3218 world = new class_3218();
    /**
     * Spawned first, so it is index 0 in world.entities and the attacker of every byPlayer hit.
     */
    final class_3222 player = spawn(new class_3222(world, "p"), 0, 0);
    final class_1282 byPlayer = new class_1282(player);

    @BeforeAll
    static void load() throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
        GameHost.loadMods();
    }

    <T extends class_1297> T spawn(T entity, double x, double z) {
        entity.method_5814(x, 64, z);
        world.method_8649(entity);
        return entity;
    }

    <T> List<T> all(Class<T> type) {
        return world.entities.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    void loadBuffsBoggedOnly() {
        class_9254 bogged = spawn(new class_9254(world), 0, 5);
        class_1549 spider = spawn(new class_1549(class_1299.field_6084, world), 0, 5);
        // Stub bogged start at 16 health, so 30 shows the spawn buff on both max and current
        // health.
        assertEquals(30, bogged.method_5996(class_5134.field_23716).method_6201());
        assertEquals(30, bogged.method_6032());
        assertEquals("1 iron_helmet damage 125 {} []", bogged.method_6118(class_1304.field_6169).toString());
        assertEquals(12, spider.method_6032());
    }

    @Test
    void deathDropsRewardsAndRarelyABow() {
        spawn(new class_9254(world), 3, 5).damage(byPlayer, 100);
        assertSame(class_1799.field_8037, all(class_9254.class).get(0).method_6118(class_1304.field_6169));
        List<class_1303> orbs = all(class_1303.class);
        List<class_1542> drops = all(class_1542.class);
        class_1799 arrows = drops.get(0).stack;
        // Values are boxed as written, so counts and amount stay int and coordinates double for
        // equals to match.
        assertEquals(List.of(1, 1, 10, 3.0, 5.0, 3.0, 5.0), List.of(orbs.size(), drops.size(), orbs.get(0).amount,
                orbs.get(0).x, orbs.get(0).z, drops.get(0).x, drops.get(0).z));
        assertSame(class_1802.field_8107, arrows.method_7909());
        assertTrue(arrows.count == 1 || arrows.count == 2);

        class_1799 bow = killUntilBow();
        class_2378<class_1887> enchantments = world.method_30349().method_30530(class_7924.field_41265);
        assertEquals(new class_9300(true), bow.components.get(class_9334.field_49630));
        assertEquals(Map.of(enchantments.get(class_1893.field_9109), 1), bow.enchantments);
        // One message across every kill so far, so only bow drops are expected to send one.
        assertEquals(1, player.messages.size());
        // With the curse gone from the registry, the next bow is expected to carry no enchantment.
        enchantments.clear();
        assertTrue(killUntilBow().enchantments.isEmpty());
    }

    class_1799 killUntilBow() {
        for (int i = 0; i < 300_000; i++) {
            // Never added to the world, so it stays at 16 health, yet 100 damage still kills it.
            new class_9254(world).damage(byPlayer, 100);
            // Checks only the newest entity, so a bow counts only if the death adds it last.
            if (world.entities.get(world.entities.size() - 1) instanceof class_1542 drop
                    && drop.stack.method_7909() == class_1802.field_8102) {
                return drop.stack;
            }
        }
        return fail("no bow dropped");
    }

    @Test
    void lethalPlayerHitOnTotemHolderRainsArrows() {
        class_9254 bogged = spawn(new class_9254(world), 0, 10);
        bogged.method_5673(class_1304.field_6171, class_1799.field_8037);
        // Three cases that must not fire arrows: a lethal player hit with an empty offhand, a
        // totem-holder's player hit leaving 15 health, and a lethal hit with no attacker.
        bogged.damage(byPlayer, 100);
        bogged.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8288));
        bogged.method_6033(16);
        bogged.damage(byPlayer, 1);
        bogged.damage(new class_1282(null), 100);
        assertTrue(all(class_1667.class).isEmpty());
        bogged.damage(byPlayer, 100);
        assertEquals(8, all(class_1667.class).size());
        for (class_1667 arrow : all(class_1667.class)) {
            assertEquals(List.of(new class_1293(class_1294.field_5912, 200, 0)), arrow.effects);
            assertEquals(List.of(5.0, 0.0, 65.5, 10.0), List.of(arrow.damage, arrow.x, arrow.y, arrow.z));
            assertEquals(class_1665.class_1666.field_7592, arrow.field_7572);
            class_243 v = arrow.velocity;
            assertEquals(1.2, Math.hypot(Math.hypot(v.field_1352, v.field_1351), v.field_1350), 1e-9);
            // Speed 1.2 with z below -0.8 puts over two-thirds of it toward -z, where the player
            // stands.
            assertTrue(v.field_1350 < -0.8);
        }
    }

    @Test
    void fiveBoggedNearbySummonSpidersBehindOncePerCooldown() {
        MinecraftServer server = new MinecraftServer();
        server.worlds.add(world);
        for (int i = 0; i < 5; i++) {
            spawn(new class_9254(world), i, i < 4 ? 5 : 25.5);
        }
        server.tick();
        assertTrue(all(class_1549.class).isEmpty());
        // Index 5 is the fifth bogged; moving it from z 25.5 to 25 lets the next tick summon two
        // spiders.
        world.entities.get(5).method_5814(4, 64, 25);
        server.tick();
        player.yaw = 90;
        // The first pair came on the second tick; the next pair waits exactly 1200 ticks and
        // arrives on this loop's last tick.
        for (int i = 0; i < 1200; i++) {
            assertEquals(2, all(class_1549.class).size());
            server.tick();
        }
        List<class_1549> spiders = all(class_1549.class);
        assertEquals(4, spiders.size());
        for (int i = 0; i < 4; i++) {
            // Yaw 0 faces +z, so behind is z -2.5; at yaw 90, facing -x, behind is x 2.5.
            assertEquals(i < 2 ? 0 : 2.5, spiders.get(i).x, 1);
            assertEquals(i < 2 ? -2.5 : 0, spiders.get(i).z, 1);
        }
    }

    @Test
    void thirdPlayerHitGivesUnbreakableAxe() {
        class_9254 bogged = spawn(new class_9254(world), 0, 5);
        // The hit with no attacker is not counted, so only the third player hit brings the axe.
        bogged.damage(new class_1282(null), 1);
        bogged.damage(byPlayer, 1);
        bogged.damage(byPlayer, 1);
        assertSame(class_1799.field_8037, bogged.method_6118(class_1304.field_6173));
        bogged.damage(byPlayer, 1);
        assertEquals("1 iron_axe damage 240 {unbreakable=class_9300[showInTooltip=true]} []",
                bogged.method_6118(class_1304.field_6173).toString());
    }
}
