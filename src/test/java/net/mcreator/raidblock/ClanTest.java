/*
 * Tests the /clan subcommands sent as player chat lines, their refusals, and the removal of clan_
 * scoreboard objectives. clan gives null for a player without a clan, else the clan's name.
 */
package net.mcreator.raidblock;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ClanTest extends Partida {

    String clan(String nombre) {
        var equipo = juego.server.m_129896_().m_83500_(nombre);
        return equipo == null ? null : equipo.m_5758_();
    }

    @Test
    void seCreaSeInvitaSeSolicitaYSeDisuelveConSuUltimoMiembro() {
        // Beto joins by invitation and Caro by a request that Beto, already a member, accepts.
        run("join Ana", "join Beto", "join Caro", "Ana /clan crear Lobos", "Ana /clan invitar Beto", "Beto /clan aceptar",
                "Caro /clan solicitar Ana", "Beto /clan aceptar_solicitud Caro");
        assertEquals("[!] Ana te invitó al clan Lobos. Usa /clan aceptar.", jugador("Beto").messages.get(0));
        assertEquals("[!] Fuiste aceptado en el clan Lobos.", ultimoMensaje("Caro"));

        // Ana and Beto leave, yet the clan lives on with Caro; once Caro, its last member, leaves,
        // the name Lobos can be created again.
        run("Ana /clan salir", "Beto /clan salir");
        assertNull(clan("Ana"));
        assertEquals("Lobos", clan("Caro"));
        run("Caro /clan salir", "Ana /clan crear Lobos");
        assertEquals("[!] Has creado el clan Lobos.", ultimoMensaje("Ana"));
    }

    @Test
    void rechazosDeLasReglasDelClan() {
        run("join Ana", "join Beto", "join Caro", "join Dani", "Ana /clan crear Lobos", "Beto /clan crear Lobos");
        assertEquals("[!] El clan Lobos ya existe.", ultimoMensaje("Beto"));
        run("Beto /clan aceptar");
        assertEquals("[!] No tienes invitaciones.", ultimoMensaje("Beto"));
        run("Ana /clan aceptar_solicitud Beto");
        assertEquals("[!] Sin solicitud válida.", ultimoMensaje("Ana"));

        // A pending invitation fails once the clan is full, and the full clan refuses new offers.
        run("Ana /clan invitar Beto", "Ana /clan invitar Caro", "Ana /clan invitar Dani", "Beto /clan aceptar", "Caro /clan aceptar",
                "Dani /clan aceptar");
        // Ana, Beto and Caro make three, the limit, so Dani's later accept is the one refused.
        assertEquals("[!] El clan ya no existe o está lleno.", ultimoMensaje("Dani"));
        run("Ana /clan invitar Dani", "Dani /clan solicitar Ana");
        assertEquals("[!] Tu clan está lleno (3).", ultimoMensaje("Ana"));
        assertEquals("[!] El clan está lleno.", ultimoMensaje("Dani"));

        // An unknown name fails the player argument, and a line with no player name is refused
        // because the command needs a player.
        assertTrue(run("Ana /clan invitar Nadie").contains("No player was found"));
        assertTrue(run("/clan salir").contains("A player is required"));
    }

    @Test
    void limpiaLosObjetivosClanAlArrancarYEnCadaEntrada() {
        var marcador = juego.server.m_129896_();
        // clan_viejo, on the sidebar, goes when Ana joins, leaving puntos and nothing in slot 1;
        // clan_otro goes on restart.
        run("objective clan_viejo sidebar", "objective puntos", "join Ana");
        assertEquals(1, marcador.m_83466_().size());
        assertNull(marcador.m_83416_(1));
        run("objective clan_otro", "restart");
        assertEquals("puntos", marcador.m_83466_().iterator().next().m_83320_());
        assertEquals(1, marcador.m_83466_().size());
    }
}
