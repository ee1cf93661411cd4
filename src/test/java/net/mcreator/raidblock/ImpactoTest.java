/*
 * Tests how shots and explosions harm a stone raid block of clan Lobos at 0 64 0, with Beto in
 * rival clan Osos; disparo fires from two blocks north and checks the projectile is gone after 3
 * ticks.
 */
package net.mcreator.raidblock;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ImpactoTest extends Partida {

    @BeforeEach
    void colocar() {
        run("join Ana", "join Beto", "Ana /clan crear Lobos", "Beto /clan crear Osos", "Ana give raidblock:stone_raid_block",
                "Ana place 0 64 0");
    }

    int disparo(String tipo, String tirador, int potencia) {
        run("shoot " + tipo + " " + tirador + " 0.5 64.5 -2 0 0 1 " + potencia, "tick 3");
        assertTrue(juego.server.m_129783_().entities.isEmpty());
        return bloque(0, 64, 0).getHealth();
    }

    int explosion(String tipo, String duenio) {
        run("explode " + tipo + " " + duenio + " 0.5 64.5 -1");
        return bloque(0, 64, 0).getHealth();
    }

    @Test
    void lasBalasQuitanBulletDamageSalvoLasDelClanYLasExplosivasEstallan() {
        // A bullet takes 5 from a rival and nothing from a clan member; a power-3 rocket then
        // takes 100.
        assertEquals(2995, disparo("tacz:bullet", "Beto", 0));
        assertEquals(2995, disparo("tacz:bullet", "Ana", 0));
        assertEquals(2895, disparo("tacz:rpg_rocket", "Beto", 3));
    }

    @Test
    void lasExplosionesDanianSegunElExplosivoYNoRompenElBloque() {
        // Damage adds up: rocket 100, ownerless grenade 80, C4 150, and the owners' own C4
        // nothing.
        assertEquals(2900, explosion("tacz:rpg_rocket", "Beto"));
        assertEquals(2820, explosion("tacz:grenade", "-"));
        assertEquals(2670, explosion("tacz:c4", "Beto"));
        assertEquals(2670, explosion("tacz:c4", "Ana"));
    }
}
