/*
 * Tests the throwable C4's per-player cooldown, sticking, countdown, drawing, clan-based damage
 * and a fuse that survives a restart. Before each test Ana founds clan Lobos and places a wooden
 * raid block at 0 64 0; lanzar gives a player three charges and throws at that block's north face.
 */
package net.mcreator.raidblock;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.Direction;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test throws with its own players, as the 5 s cooldown is kept per player for the whole run. */
class C4Test extends Partida {

    @BeforeEach
    void colocar() {
        run("join Ana", "Ana /clan crear Lobos", "Ana give raidblock:wood_raid_block", "Ana place 0 64 0");
    }

    /** The player looks at the north face of the block at 0 64 0 and throws. */
    String lanzar(String nombre) {
        return run(nombre + " give raidblock:c4_explosive 3", nombre + " look 0.5 64 -3 0 20", nombre + " use");
    }

    RaidblockMod.C4ThrowableEntity carga() {
        return (RaidblockMod.C4ThrowableEntity) juego.server.m_129783_().entities.get(0);
    }

    @Test
    void lanzarGastaUnoYEsperaCincoSegundosSalvoEnCreativo() {
        run("join Teo");
        // The throw leaves x2, a second use at once is refused with the 5 s message, and only one
        // charge exists.
        assertTrue(lanzar("Teo").contains("Teo holds C4 Explosivo x2"));
        assertTrue(run("Teo use").contains("Teo holds C4 Explosivo x2"));
        assertEquals("[!] Debes esperar 5s para lanzar otro C4.", ultimoMensaje("Teo"));
        assertEquals(1, juego.server.m_129783_().entities.size());

        run("join Uma");
        jugador("Uma").m_150110_().f_35937_ = true;
        assertTrue(run("Uma give raidblock:c4_explosive 3", "Uma use").contains("Uma holds C4 Explosivo x3"));
    }

    @Test
    void sePegaCuentaAtrasYDaniaSoloBloquesDeOtrosClanes() {
        run("join Ivo", "Ivo /clan crear Osos", "Ivo give raidblock:wood_raid_block", "Ivo place 1 64 0");
        run("join Vico");
        lanzar("Vico");
        // At 40 ticks the charge is stuck on the north face and shows 8s; 160 more ticks end the
        // fuse.
        run("tick 40");
        assertTrue(carga().isStuck());
        assertEquals(Direction.NORTH, carga().getAttachDirection());
        assertEquals("§c§l8s", carga().m_7770_().getString());

        String dibujo = run("render");
        assertTrue(dibujo.contains("draw item raidblock:c4_explosive FIXED facing 0 0 -1 scale 0.35"), dibujo);
        assertTrue(dibujo.contains("draw name tag \"8s\""), dibujo);
        assertFalse(dibujo.contains("unbalanced"), dibujo);

        // Vico has no clan, so his blast leaves Ana's block at 1500 and the charge disappears.
        run("tick 160");
        assertEquals(1500, bloque(0, 64, 0).getHealth());
        assertTrue(juego.server.m_129783_().entities.isEmpty());

        // Wen of Osos takes 250 from the Lobos block, 1500 to 1250, while the Osos block keeps
        // 1500.
        run("join Wen", "Ivo /clan invitar Wen", "Wen /clan aceptar");
        lanzar("Wen");
        run("tick 200");
        assertEquals(1250, bloque(0, 64, 0).getHealth());
        assertEquals(1500, bloque(1, 64, 0).getHealth());
    }

    @Test
    void laMechaSigueDondeIbaTrasElReinicio() {
        run("join Xime", "Xime /clan crear Zorros");
        lanzar("Xime");
        // 50 ticks, a restart and 149 ticks make 199, leaving 1s; tick 200 explodes.
        run("tick 50", "restart", "join Xime", "tick 149");
        assertEquals("§c§l1s", carga().m_7770_().getString());
        run("tick");
        assertEquals(1250, bloque(0, 64, 0).getHealth());
    }
}
