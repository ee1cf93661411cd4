/*
 * Checks raid block ownership, hit damage, removal with a clan key and persistence through a
 * restart. Before each test Rita founds clan Halcones and places a stone raid block at 0 64 0,
 * while Saul joins without a clan.
 */
package net.mcreator.raidblock;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BloqueRaidTest extends Partida {

    @BeforeEach
    void colocar() {
        run("join Rita", "join Saul", "Rita /clan crear Halcones", "Rita give raidblock:stone_raid_block 2", "Rita place 0 64 0");
    }

    @Test
    void soloUnJugadorConClanLoColocaYSuClanEsElDuenio() {
        assertEquals("Halcones", bloque(0, 64, 0).getClanDuenio());
        assertEquals(3000, bloque(0, 64, 0).getHealth());

        // Saul has no clan, so his placement is cancelled and he is warned.
        assertTrue(run("Saul give raidblock:wood_raid_block", "Saul place 2 64 0").contains("placement cancelled"));
        assertEquals("[!] Debes estar en un clan para colocar Bloques de Raid.", ultimoMensaje("Saul"));
        assertEquals(1, jugador("Saul").m_21205_().m_41613_());
    }

    @Test
    void losGolpesDeOtrosQuitanUnPuntoCadaCuartoDeSegundo() throws Exception {
        // Two outsider hits in a row cost just 1 HP, and Rita's hit straight after changes
        // nothing; each hitter is told the health.
        run("Saul hit 0 64 0", "Saul hit 0 64 0");
        assertEquals(2999, bloque(0, 64, 0).getHealth());
        assertEquals("Piedra Raid - Vida: 2999/3000 HP", ultimoMensaje("Saul"));
        run("Rita hit 0 64 0");
        assertEquals(2999, bloque(0, 64, 0).getHealth());
        assertEquals("Piedra Raid - Vida: 2999/3000 HP", ultimoMensaje("Rita"));

        // The 260 ms wait lets the next hit count; from 1 HP it removes the block, leaving air.
        Thread.sleep(260);
        bloque(0, 64, 0).setHealth(1);
        run("Saul hit 0 64 0");
        assertTrue(run("block 0 64 0").contains("minecraft:air"));
    }

    @Test
    void laLlaveDelClanRetiraElBloqueYGuardaLaVidaSoloAMitadOMenos() throws Exception {
        run("Saul give minecraft:stick 1 Llave", "Saul hit 0 64 0");
        assertEquals("[!] No perteneces al clan dueño de este bloque.", ultimoMensaje("Saul"));

        // Rita's stick named mi llave lifts the block at full health, and the item she gets has no
        // saved health.
        run("Rita give minecraft:stick 1 mi llave", "Rita hit 0 64 0", "Rita pickup");
        assertEquals("Piedra Raid x1", run("Rita hand").trim().substring(11));

        Thread.sleep(260);
        run("Rita place 0 64 0");
        // At 1500 of 3000, exactly half, the item keeps SavedHealth 1500 in its tag and name, and
        // placing it elsewhere restores 1500.
        bloque(0, 64, 0).setHealth(1500);
        run("Rita give minecraft:stick 1 llave", "Rita hit 0 64 0", "Rita pickup");
        assertEquals("Piedra Raid (1500/3000 HP) x1 {SavedHealth:1500}", run("Rita hand").trim().substring(11));
        run("Rita place 5 64 5");
        assertEquals(1500, bloque(5, 64, 5).getHealth());
    }

    @Test
    void nadieLoRompeYSuVidaYDuenioSobrevivenAlReinicio() {
        // Breaking is cancelled even for the owner.
        assertTrue(run("Rita break 0 64 0").contains("break cancelled"));
        bloque(0, 64, 0).setHealth(1234);
        run("restart");
        assertEquals(1234, bloque(0, 64, 0).getHealth());
        assertEquals("Halcones", bloque(0, 64, 0).getClanDuenio());
    }
}
