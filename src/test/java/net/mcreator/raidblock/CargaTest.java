/*
 * Checks the mod's registry ids, and that its common config file is written with default values
 * and read again when a server starts on the same folder.
 */
package net.mcreator.raidblock;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.Main;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class CargaTest extends Partida {

    @Test
    void registraBloquesItemsYEntidadesConSuId() {
        assertEquals("raidblock:metal_raid_block", ForgeRegistries.BLOCKS.getKey(RaidblockMod.METAL_RAID_BLOCK.get()).toString());
        assertEquals("raidblock:c4_explosive", ForgeRegistries.ITEMS.getKey(RaidblockMod.C4_ITEM.get()).toString());
        assertEquals("raidblock:raid_block_entity", ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(RaidblockMod.RAID_BLOCK_ENTITY.get()).toString());
        assertEquals("raidblock:c4_entity", ForgeRegistries.ENTITY_TYPES.getKey(RaidblockMod.C4_ENTITY.get()).toString());
    }

    @Test
    void laConfigSeEscribeConLosValoresPorDefectoYSeLeeAlVolverAEmpezar() throws Exception {
        // The file lands in the test's temporary folder; the check expects the section header, its
        // comment and the tab-indented bulletDamage = 5 exactly.
        Path archivo = carpeta.resolve("config/raidblock-common.toml");
        String config = Files.readString(archivo);
        assertTrue(config.contains("[\"Configuracion de Danio (Raidblock)\"]\n\t# Daño que hace una bala normal de TaCZ a los bloques de raid.\n\tbulletDamage = 5"), config);
        assertTrue(config.contains("c4ModDamage = 250"), config);

        // With bulletDamage set to 40, a fresh start on the same folder must use it: Beto's one
        // bullet takes 3000 to 2960.
        Files.writeString(archivo, config.replace("bulletDamage = 5", "bulletDamage = 40"));
        juego = Main.start(RaidblockMod.class, carpeta);
        run("join Ana", "join Beto", "Ana /clan crear Lobos", "Ana give raidblock:stone_raid_block", "Ana place 0 64 0",
                "shoot tacz:bullet Beto 0.5 64.5 -2 0 0 1", "tick 3");
        assertEquals(2960, bloque(0, 64, 0).getHealth());
    }
}
