package net.mcreator.raidblock;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** A new server with the mod loaded for each test, driven by console lines; ticks do not wait. */
abstract class Partida {
    @TempDir
    Path carpeta;
    Main juego;

    @BeforeEach
    void iniciar() throws Exception {
        juego = Main.start(RaidblockMod.class, carpeta);
        juego.tickMillis = 0;
    }

    /** The players leave, as when a server stops. */
    @AfterEach
    void terminar() {
        new ArrayList<>(juego.server.m_129783_().players).forEach(juego.server::leave);
    }

    /** Runs the lines and answers what they printed. */
    String run(String... lineas) {
        PrintStream antes = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        System.setOut(new PrintStream(salida, true));
        try {
            for (String linea : lineas) juego.run(linea);
        } finally {
            System.setOut(antes);
        }
        return salida.toString();
    }

    ServerPlayer jugador(String nombre) {
        return juego.server.m_129783_().player(nombre);
    }

    String ultimoMensaje(String nombre) {
        return jugador(nombre).messages.get(jugador(nombre).messages.size() - 1);
    }

    RaidblockMod.RaidBlockEntity bloque(int x, int y, int z) {
        return (RaidblockMod.RaidBlockEntity) juego.server.m_129783_().m_7702_(new BlockPos(x, y, z));
    }
}
