// Stand-in for Minecraft 1.20.1 (not the game's code).
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

public class MinecraftServer {
    private final Path gameDir;
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    private ServerLevel level = new ServerLevel(this);
    private CommandDispatcher<CommandSourceStack> commands;

    public MinecraftServer(Path gameDir) { this.gameDir = gameDir; }

    /** Loads the registered configs from the game folder, builds the commands, then tells the mods it has started. */
    public void start() throws IOException {
        // Every config, of any type, is read from the config folder here, unlike Forge, which
        // reads server configs from the world's serverconfig folder.
        for (ModConfig config : ModLoadingContext.get().configs) config.getSpec().load(gameDir.resolve("config").resolve(config.getFileName()));
        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(this));
    }

    public ServerScoreboard m_129896_() { return scoreboard; }
    public ServerLevel m_129783_() { return level; }

    public void join(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        // Players always join at this fixed point here, unlike the game, which uses the world
        // spawn or their saved position.
        player.m_6034_(0.5, 64, 0.5);
        level.players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void leave(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        level.players.remove(player);
    }

    /** Runs a command line (without its '/') as the player, or as the server when the player is null. */
    public void runCommand(ServerPlayer player, String command) {
        try {
            commands.execute(command, new CommandSourceStack(this, player));
        } catch (CommandSyntaxException e) {
            System.out.println("command error: " + e.getMessage());
        }
    }

    /** The players leave, the level is saved and loaded back into a new one, and the server starts again. */
    public void restart() throws IOException {
        new ArrayList<>(level.players).forEach(this::leave);
        Map<BlockPos, BlockState> blocks = new HashMap<>(level.blocks);
        Map<BlockPos, CompoundTag> blockEntities = new HashMap<>();
        level.blockEntities.forEach((pos, blockEntity) -> blockEntities.put(pos, blockEntity.m_187482_()));
        List<CompoundTag> entities = new ArrayList<>();
        for (Entity entity : level.entities) {
            CompoundTag tag = entity.m_20240_(new CompoundTag());
            tag.m_128359_("id", ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()).toString());
            entities.add(tag);
        }

        level = new ServerLevel(this);
        blocks.forEach(level::setBlock);
        blockEntities.forEach((pos, tag) -> level.m_7702_(pos).m_142466_(tag));
        for (CompoundTag tag : entities) {
            Entity entity = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(tag.m_128461_("id"))).m_20615_(level);
            entity.m_20258_(tag);
            level.m_7967_(entity);
        }
        System.out.println("world saved and loaded: " + blocks.size() + " blocks, " + entities.size() + " entities");
        start();
    }
}
