// Stand-in for the game (not the game's code): loads a Forge mod as Forge would, runs an integrated
// server and reads console lines, one action a line (see README.md).
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import othermods.OtherModEntity;

public class Main {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new HashMap<>();
    private static boolean loaded;

    public final MinecraftServer server;
    public long tickMillis = 50;

    private Main(MinecraftServer server) {
        this.server = server;
    }

    /** Arguments: the mod's main class; the game folder is run/. */
    public static void main(String[] args) throws Exception {
        // Takes only the mod's class name, unlike the game's Main, which parses server options.
        Main game = start(Class.forName(args[0]), Path.of("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            if (System.console() == null) System.out.println("> " + line);
            game.run(line.trim());
        }
    }

    /** Loads the mod once, as Forge does, then starts a new server in the game folder. */
    public static Main start(Class<?> modClass, Path gameDir) throws Exception {
        if (!loaded) {
            // Only these two vanilla entries are registered here, unlike the game, whose
            // registries hold every vanilla entry.
            ForgeRegistries.ITEMS.register("minecraft:stick", Items.f_42398_);
            ForgeRegistries.ENTITY_TYPES.register("minecraft:item", EntityType.f_20461_);
            ModLoadingContext.get().activeModId = modClass.getAnnotation(Mod.class).value();
            IEventBus modBus = new FMLJavaModLoadingContext(new EventBus()).getModEventBus();
            modClass.getConstructor().newInstance();
            for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.ENTITY_TYPES)) {
                modBus.post(new RegisterEvent(registry));
            }
            // The stand-in game is an integrated one, as single player is, so the client's events come too.
            modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERERS));
            loaded = true;
        }
        MinecraftServer server = new MinecraftServer(gameDir);
        server.start();
        return new Main(server);
    }

    /** Runs one console line; a failure is printed. */
    public void run(String line) {
        String[] w = line.split("\\s+");
        ServerLevel level = server.m_129783_();
        try {
            switch (w[0]) {
                case "join" -> server.join(w[1]);
                case "leave" -> server.leave(player(w[1]));
                case "tick" -> {
                    for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
                        level.tick();
                        Thread.sleep(tickMillis);
                    }
                }
                case "objective" -> {
                    var scoreboard = server.m_129896_();
                    var objective = w.length > 1 ? scoreboard.addObjective(w[1]) : null;
                    if (w.length > 2) scoreboard.m_7136_(1, objective);
                    scoreboard.m_83466_().forEach(o -> System.out.println("objective " + o.m_83320_() + (scoreboard.m_83416_(1) == o ? " (sidebar)" : "")));
                }
                case "block" -> {
                    BlockPos pos = pos(w, 1);
                    var blockEntity = level.m_7702_(pos);
                    System.out.println(level.isAir(pos) ? "minecraft:air" : ForgeRegistries.BLOCKS.getKey(level.m_8055_(pos).m_60734_())
                            + (blockEntity == null ? "" : " " + blockEntity.m_187482_()));
                }
                case "entities" -> level.entities.forEach(e -> System.out.println(ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + " " + e.m_20240_(new CompoundTag())));
                case "shoot" -> level.m_7967_(otherModEntity(w));
                case "explode" -> otherModEntity(w).explode(3);
                case "render" -> render(level);
                case "restart" -> server.restart();
                default -> {
                    if (w[0].startsWith("/")) server.runCommand(null, line.substring(1));
                    else if (w[1].startsWith("/")) server.runCommand(player(w[0]), line.substring(line.indexOf('/') + 1));
                    else act(player(w[0]), w);
                }
            }
        } catch (Exception e) {
            System.out.println("error: " + e);
        }
    }

    private void act(ServerPlayer player, String[] w) {
        ServerLevel level = server.m_129783_();
        ItemStack hand = player.m_21205_();
        switch (w[1]) {
            case "give" -> {
                hand = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[2])), w.length > 3 ? Integer.parseInt(w[3]) : 1);
                if (w.length > 4) hand.m_41714_(Component.m_237113_(String.join(" ", List.of(w).subList(4, w.length))));
            }
            case "look" -> {
                player.m_6034_(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
                player.setRotation(Float.parseFloat(w[5]), Float.parseFloat(w[6]));
            }
            case "use" -> hand = hand.m_41619_() ? hand : hand.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND).m_19095_();
            case "place" -> {
                BlockPos pos = pos(w, 2);
                if (!(hand.m_41720_() instanceof BlockItem item) || !level.isAir(pos)) throw new IllegalStateException("nothing to place there");
                BlockState state = item.m_40614_().m_49966_();
                level.setBlock(pos, state);
                state.m_60734_().m_6402_(level, pos, state, player, hand);
                if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, player))) {
                    level.m_46961_(pos, false);
                    System.out.println("placement cancelled");
                } else {
                    if (!player.m_150110_().f_35937_) hand.m_41774_(1);
                    System.out.println("placed " + ForgeRegistries.BLOCKS.getKey(state.m_60734_()) + " at " + pos);
                }
            }
            case "hit" -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, pos(w, 2)));
            case "break" -> {
                BlockPos pos = pos(w, 2);
                boolean cancelled = MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, level.m_8055_(pos), player));
                System.out.println(cancelled ? "break cancelled" : "broke " + level.m_46961_(pos, true));
            }
            case "pickup" -> {
                ItemEntity nearest = null;
                for (Entity e : level.entities) {
                    if (e instanceof ItemEntity item && (nearest == null || distance(item, player) < distance(nearest, player))) nearest = item;
                }
                if (nearest == null) throw new IllegalStateException("no item to pick up");
                level.entities.remove(nearest);
                hand = nearest.m_32055_();
            }
            case "hand" -> { }
            default -> throw new IllegalArgumentException("unknown action " + w[1]);
        }
        player.m_21008_(InteractionHand.MAIN_HAND, hand);
        if (List.of("give", "use", "place", "pickup", "hand").contains(w[1])) System.out.println(w[0] + " holds " + describe(hand));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void render(Level level) {
        for (Entity entity : level.entities) {
            EntityRendererProvider provider = RENDERERS.get(entity.m_6095_());
            if (provider == null) continue;
            System.out.println("render " + ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_()) + " at " + Level.format(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
            EntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
            PoseStack poseStack = new PoseStack();
            renderer.m_7392_(entity, entity.m_146908_(), 0, poseStack, new MultiBufferSource() {}, 15728880);
            if (!poseStack.m_85851_()) System.out.println("pose stack left unbalanced");
        }
    }

    /** TYPE OWNER (- for none) X Y Z [DX DY DZ [POWER]]: another mod's entity. */
    private OtherModEntity otherModEntity(String[] w) {
        OtherModEntity entity = OtherModEntity.create(w[1], server.m_129783_());
        entity.m_6034_(Double.parseDouble(w[3]), Double.parseDouble(w[4]), Double.parseDouble(w[5]));
        if (w.length > 8) entity.m_20334_(Double.parseDouble(w[6]), Double.parseDouble(w[7]), Double.parseDouble(w[8]));
        if (w.length > 9) entity.explosionPower = Float.parseFloat(w[9]);
        if (!w[2].equals("-")) entity.m_5602_(player(w[2]));
        return entity;
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.m_129783_().player(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " online");
        return player;
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }

    private static double distance(Entity a, Entity b) {
        return Math.pow(a.m_20185_() - b.m_20185_(), 2) + Math.pow(a.m_20186_() - b.m_20186_(), 2) + Math.pow(a.m_20189_() - b.m_20189_(), 2);
    }

    private static String describe(ItemStack stack) {
        if (stack.m_41619_()) return "nothing";
        return stack.m_41786_().getString().replaceAll("§.", "") + " x" + stack.m_41613_() + (stack.m_41783_() == null ? "" : " " + stack.m_41783_());
    }
}
