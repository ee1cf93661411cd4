/*
 * Implements clan-owned raid blocks that lose health instead of being mined, a throwable timed C4,
 * and /clan commands built on scoreboard teams. A placed block stores its placer's team name as
 * its owner. Left-clicks, projectile impacts, explosions and the C4 fuse each look up the
 * attacker's team, skip blocks their own team owns, and pass damage to
 * RaidBlockEntity.aplicarDanio, which removes the block once health reaches zero. The constructor
 * attaches the deferred registers and the common config to the mod bus and registers the handler
 * instances on the game bus. Invitations and join requests live in two static in-memory maps keyed
 * by player UUID and are not saved.
 */
package net.mcreator.raidblock;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.TraceableEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The id in the annotation must equal MODID, because every deferred register below, and so every
 * block, item and entity id, is created under MODID.
 */
@Mod("raidblock")
public class RaidblockMod {

    public static final String MODID = "raidblock";
    public static final String BUILD_ID = "RAIDBLOCK_FINAL_V24";
    public static final String MOD_VERSION = "2.23";

    /**
     * The registers only hold suppliers; the item and block-entity suppliers call get() on the
     * raid blocks, so they depend on the blocks having been created before them during
     * registration.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, MODID);

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, MODID);

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MODID);

    /**
     * Keyed by the invited player's UUID, valued by the inviting team's name; a second invitation
     * to the same player replaces the first, and entries are lost on restart.
     */
    public static final Map<UUID, String> INVITACIONES_PENDIENTES = new HashMap<>();
    /**
     * Keyed by the applicant's UUID, valued by the name of the team they asked to join; like the
     * invitations, a newer request overwrites an older one.
     */
    public static final Map<UUID, String> SOLICITUDES_PENDIENTES = new HashMap<>();

    /**
     * The three raid blocks share the same properties and differ only in BlockTier, which fixes
     * their maximum health and the name shown in health messages.
     */
    public static final RegistryObject<Block> WOOD_RAID_BLOCK = BLOCKS.register(
            "wood_raid_block",
            () -> new BaseRaidBlock(
                    BlockBehaviour.Properties.m_284310_().m_60913_(50f, 1200f),
                    BlockTier.WOOD
            )
    );

    public static final RegistryObject<Block> STONE_RAID_BLOCK = BLOCKS.register(
            "stone_raid_block",
            () -> new BaseRaidBlock(
                    BlockBehaviour.Properties.m_284310_().m_60913_(50f, 1200f),
                    BlockTier.STONE
            )
    );

    public static final RegistryObject<Block> METAL_RAID_BLOCK = BLOCKS.register(
            "metal_raid_block",
            () -> new BaseRaidBlock(
                    BlockBehaviour.Properties.m_284310_().m_60913_(50f, 1200f),
                    BlockTier.METAL
            )
    );

    /**
     * The fixed display name matches BlockTier.WOOD's name; a stack that carries a custom name,
     * such as a key drop at half health, shows that name instead when read through its hover name.
     */
    public static final RegistryObject<Item> WOOD_RAID_BLOCK_ITEM = ITEMS.register(
            "wood_raid_block",
            () -> new BlockItem(WOOD_RAID_BLOCK.get(), new Item.Properties()) {

                @Override
                public Component m_7626_(ItemStack stack) {
                    return Component.m_237113_("Madera Raid");
                }
            }
    );

    public static final RegistryObject<Item> STONE_RAID_BLOCK_ITEM = ITEMS.register(
            "stone_raid_block",
            () -> new BlockItem(STONE_RAID_BLOCK.get(), new Item.Properties()) {

                @Override
                public Component m_7626_(ItemStack stack) {
                    return Component.m_237113_("Piedra Raid");
                }
            }
    );

    public static final RegistryObject<Item> METAL_RAID_BLOCK_ITEM = ITEMS.register(
            "metal_raid_block",
            () -> new BlockItem(METAL_RAID_BLOCK.get(), new Item.Properties()) {

                @Override
                public Component m_7626_(ItemStack stack) {
                    return Component.m_237113_("Metal Raid");
                }
            }
    );

    public static final RegistryObject<Item> C4_ITEM = ITEMS.register(
            "c4_explosive",
            () -> new C4Item(
                    new Item.Properties().m_41487_(16)
            )
    );

    /**
     * C4ThrowableEntity::new resolves to the (EntityType, Level) constructor, which the game uses
     * when it creates or loads this entity without a thrower.
     */
    public static final RegistryObject<EntityType<C4ThrowableEntity>> C4_ENTITY = ENTITIES.register(
            "c4_entity",
            () -> EntityType.Builder.<C4ThrowableEntity>m_20704_(
                            C4ThrowableEntity::new,
                            MobCategory.MISC
                    )
                    .m_20699_(0.25F, 0.25F)
                    .m_20702_(4)
                    .m_20717_(10)
                    .m_20712_("c4_entity")
    );

    /**
     * One block-entity type serves all three raid blocks; the factory uses the two-argument
     * RaidBlockEntity constructor, which still reads the real tier from the block state.
     */
    public static final RegistryObject<BlockEntityType<RaidBlockEntity>> RAID_BLOCK_ENTITY = BLOCK_ENTITIES.register(
            "raid_block_entity",
            () -> BlockEntityType.Builder.m_155273_(
                    RaidBlockEntity::new,
                    WOOD_RAID_BLOCK.get(),
                    STONE_RAID_BLOCK.get(),
                    METAL_RAID_BLOCK.get()
            ).m_58966_(null)
    );

    /**
     * Registration order here is: config, the four deferred registers on the mod bus, the renderer
     * listener, then the handler objects on the game bus.
     */
    public RaidblockMod() {
        System.out.println("[Raidblock] CARGADO: " + BUILD_ID);

        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext.get().registerConfig(
                net.minecraftforge.fml.config.ModConfig.Type.COMMON,
                RaidblockConfig.SPEC
        );

        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        ENTITIES.register(modEventBus);

        modEventBus.addListener(ClientSetup::registerEntityRenderers);

        MinecraftForge.EVENT_BUS.register(this);
        // Each handler is registered as an instance, which is what makes its non-static
        // @SubscribeEvent methods receive events; registering the class object would only pick up
        // static ones.
        MinecraftForge.EVENT_BUS.register(new ClanCommandHandler());
        MinecraftForge.EVENT_BUS.register(new BlockDamageHandler());
        MinecraftForge.EVENT_BUS.register(new BlockPlaceHandler());
        MinecraftForge.EVENT_BUS.register(new BlockBreakHandler());
        MinecraftForge.EVENT_BUS.register(new ScoreboardCleanupHandler());
        MinecraftForge.EVENT_BUS.register(new ExplosivesAndImpactHandler());
    }

    /**
     * Removes every scoreboard objective whose name starts with "clan_", once when the server
     * starts and again on each player login.
     */
    public static class ScoreboardCleanupHandler {
        @SubscribeEvent
        public void onServerStarted(ServerStartedEvent event) {
            limpiarScoreboard(event.getServer().m_129896_());
        }

        @SubscribeEvent
        public void onPlayerLogin(net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
            if (event.getEntity() instanceof ServerPlayer player) {
                limpiarScoreboard(player.m_36329_());
            }
        }

        /**
         * Clears the sidebar slot first when it shows a "clan_" objective, then removes every
         * matching objective; an objective without the prefix is left alone, even in the sidebar.
         */
        private static void limpiarScoreboard(Scoreboard scoreboard) {
            Objective sidebar = scoreboard.m_83416_(1); // DISPLAY_SLOT_SIDEBAR
            if (sidebar != null && sidebar.m_83320_().startsWith("clan_")) {
                scoreboard.m_7136_(1, null);
            }
            // Iterating over a fresh ArrayList means the removals inside the loop never change the
            // collection being looped over.
            for (Objective obj : new ArrayList<>(scoreboard.m_83466_())) {
                if (obj.m_83320_().startsWith("clan_")) {
                    scoreboard.m_83502_(obj);
                }
            }
        }
    }

    /**
     * A thrown C4 that sticks to the first block face it hits and, after a server-side fuse,
     * damages nearby raid blocks of other clans; whether it is stuck and which face it clings to
     * are synced data so the client renderer can place it.
     */
    public static class C4ThrowableEntity extends ThrowableItemProjectile {

        /**
         * Both accessors are created once for this class and get their defaults, false and NORTH,
         * in m_8097_; every instance reads and writes them through its f_19804_ data holder.
         */
        private static final EntityDataAccessor<Boolean> IS_STUCK =
                SynchedEntityData.m_135353_(C4ThrowableEntity.class, EntityDataSerializers.f_135035_);

        private static final EntityDataAccessor<Direction> ATTACH_FACING =
                SynchedEntityData.m_135353_(C4ThrowableEntity.class, EntityDataSerializers.f_135040_);

        /**
         * The fuse lives only on the server and is not synced; it is written to and read from the
         * entity tag so a reloaded C4 resumes its countdown.
         */
        private int fuseTimer = 200; // 10 segundos * 20 ticks

        public C4ThrowableEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
            super(type, level);
        }

        /**
         * Used by C4Item when a player throws; the player passed here is what detonarC4 later
         * reads back through m_19749_ to find the thrower's clan.
         */
        public C4ThrowableEntity(Level level, LivingEntity shooter) {
            super(RaidblockMod.C4_ENTITY.get(), shooter, level);
        }

        @Override
        protected void m_8097_() {
            super.m_8097_();
            this.f_19804_.m_135372_(IS_STUCK, false);
            this.f_19804_.m_135372_(ATTACH_FACING, Direction.NORTH);
        }

        public boolean isStuck() {
            return this.f_19804_.m_135370_(IS_STUCK);
        }

        public Direction getAttachDirection() {
            return this.f_19804_.m_135370_(ATTACH_FACING);
        }

        @Override
        protected Item m_7881_() {
            return RaidblockMod.C4_ITEM.get();
        }

        @Override
        public void m_8119_() {
            // The base tick runs first; a stuck C4 then has its motion set to zero and the flag
            // f_19812_ cleared on every tick, so it stays on its face.
            super.m_8119_();

            if (this.isStuck()) {
                this.m_20334_(0.0D, 0.0D, 0.0D);
                this.f_19812_ = false;
            }

            // On the client only the stuck handling above runs; the countdown, name tag, beeps and
            // detonation happen on the server.
            if (this.m_9236_().m_5776_()) return;

            // Lógica dinámica de detonación
            this.fuseTimer--;
            // Rounds up to whole seconds: the first tick lowers 200 to 199, and (199+19)/20 = 10;
            // at 180 it is 199/20 = 9; at 1 it is 20/20 = 1; at 0 it is 19/20 = 0.
            int segundosRestantes = Math.max(0, (this.fuseTimer + 19) / 20);

            // Actualizar Nametag encima del C4
            this.m_6593_(Component.m_237113_("§c§l" + segundosRestantes + "s"));
            this.m_20340_(true);

            // Beep rápido faltando <= 2s, cada 5 ticks aprox.
            if (this.fuseTimer > 0 && this.fuseTimer % (this.fuseTimer > 40 ? 20 : 5) == 0) {
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        SoundEvents.f_12216_.m_203334_(), SoundSource.BLOCKS, 1.0F, 2.0F);
            }

            // A tag without FuseTimer loads as 0, so such a C4 detonates on its first server tick
            // after loading.
            if (this.fuseTimer <= 0) {
                this.detonarC4();
            }
        }

        @Override
        protected void m_8060_(BlockHitResult result) {
            // Only the first block hit sticks: the hit face is stored, motion is stopped and the
            // entity is moved 0.05 out along the face, e.g. a hit on a top face at y = 64.0 leaves
            // it at y = 64.05.
            super.m_8060_(result);
            if (!this.isStuck()) {
                Direction face = result.m_82434_();
                this.f_19804_.m_135381_(ATTACH_FACING, face);
                this.f_19804_.m_135381_(IS_STUCK, true);
                this.m_20334_(0.0D, 0.0D, 0.0D);
                this.m_6034_(
                        result.m_82450_().m_7096_() + face.m_122429_() * 0.05D,
                        result.m_82450_().m_7098_() + face.m_122430_() * 0.05D,
                        result.m_82450_().m_7094_() + face.m_122431_() * 0.05D
                );
            }
        }

        @Override
        protected void m_6532_(HitResult result) {
            // A block hit seen here while still unstuck only sets the flag and stops motion,
            // without moving the entity or storing a face, so ATTACH_FACING keeps whatever value
            // it had; entity hits never make it stick.
            super.m_6532_(result);
            if (result.m_6662_() == HitResult.Type.BLOCK && !this.isStuck()) {
                this.f_19804_.m_135381_(IS_STUCK, true);
                this.m_20334_(0.0D, 0.0D, 0.0D);
            }
        }

        /**
         * Lógica centralizada de detonación:
         * Evalúa clan del lanzador y aplica el daño configurado a los bloques en un radio de 2.
         */
        private void detonarC4() {
            // No explosion is created, so the raid-block damage comes from the scan below and
            // ExplosionEvent.Detonate is never fired for this C4.
            Level level = this.m_9236_();
            BlockPos centerPos = this.m_20183_();

            // Explosión visual y de sonido sin dañar bloques de terreno
            level.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.BLOCKS, 2.0F, 1.0F);

            if (level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                serverLevel.m_8767_(net.minecraft.core.particles.ParticleTypes.f_123812_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 1, 0, 0, 0, 0.0D);
            }

            // The thrower's clan is their team name, and it stays "" when the owner is not a
            // player or has no team; in that case the scan below damages nothing.
            Player lanzador = this.m_19749_() instanceof Player p ? p : null;
            String clanLanzador = "";
            if (lanzador != null && lanzador.m_36329_().m_83500_(lanzador.m_6302_()) != null) {
                clanLanzador = lanzador.m_36329_().m_83500_(lanzador.m_6302_()).m_5758_();
            }

            // Escanear los bloques en un radio 2 y aplicar el daño configurado
            for (BlockPos pos : BlockPos.m_121940_(centerPos.m_7918_(-2, -2, -2), centerPos.m_7918_(2, 2, 2))) {
                if (level.m_7702_(pos) instanceof RaidBlockEntity raidBlock) {
                    String clanDuenio = raidBlock.getClanDuenio();
                    // Solo si el lanzador tiene clan y no es el clan dueño
                    if (!clanLanzador.isEmpty() && !clanLanzador.equals(clanDuenio)) {
                        raidBlock.aplicarDanio(RaidblockConfig.c4ModDamage.get(), lanzador);
                    }
                }
            }
            // Called after the scan, so the C4 is removed only after every block in range has
            // taken its damage.
            this.m_146870_();
        }

        @Override
        public void m_7380_(CompoundTag tag) {
            super.m_7380_(tag);
            tag.m_128379_("IsStuck", this.isStuck());
            tag.m_128405_("AttachFacing", this.getAttachDirection().m_122411_());
            tag.m_128405_("FuseTimer", this.fuseTimer);
        }

        @Override
        public void m_7378_(CompoundTag tag) {
            // Restores the synced values through the same accessors so the client sees the loaded
            // face; the fuse resumes from the saved tick count.
            super.m_7378_(tag);
            this.f_19804_.m_135381_(IS_STUCK, tag.m_128471_("IsStuck"));
            this.f_19804_.m_135381_(ATTACH_FACING, Direction.m_122376_(tag.m_128451_("AttachFacing")));
            this.fuseTimer = tag.m_128451_("FuseTimer");
        }
    }

    /**
     * Draws a stuck or flying C4 as its item model scaled down, instead of a textured entity
     * model.
     */
    public static class C4Renderer extends EntityRenderer<C4ThrowableEntity> {

        private final ItemRenderer itemRenderer;

        public C4Renderer(EntityRendererProvider.Context context) {
            super(context);
            this.itemRenderer = context.m_174025_();
        }

        @Override
        protected boolean m_6512_(C4ThrowableEntity entity) {
            return entity.m_8077_();
        }

        @Override
        public void m_7392_(
                C4ThrowableEntity entity,
                float entityYaw,
                float partialTicks,
                PoseStack poseStack,
                MultiBufferSource buffer,
                int packedLight
        ) {
            // Every push here is matched by a pop before super.m_7392_ runs, so the base renderer
            // works with the pose as it was before this C4's transforms.
            poseStack.m_85836_();

            if (entity.isStuck()) {
                Direction face = entity.getAttachDirection();

                // The entity sits 0.05 out from the face, and each case moves it 0.02 back toward
                // the block, e.g. NORTH, whose face points to negative z, gets +0.02 on z, leaving
                // the model 0.03 off the surface, then turns it for that face.
                switch (face) {
                    case NORTH -> {
                        poseStack.m_85837_(0.0D, 0.0D, 0.02D);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                    }

                    case SOUTH -> {
                        poseStack.m_85837_(0.0D, 0.0D, -0.02D);
                    }

                    case WEST -> {
                        poseStack.m_85837_(0.02D, 0.0D, 0.0D);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
                    }

                    case EAST -> {
                        poseStack.m_85837_(-0.02D, 0.0D, 0.0D);
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(270.0F));
                    }

                    case UP -> {
                        poseStack.m_85837_(0.0D, -0.02D, 0.0D);
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F));
                    }

                    case DOWN -> {
                        poseStack.m_85837_(0.0D, 0.02D, 0.0D);
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(0.0F));
                    }
                }
            } else {
                // While flying, the model follows the entity's yaw and pitch instead of a face.
                poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - entityYaw));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
            }

            // A uniform scale of 0.35 on all three axes is applied after the face or flight
            // rotation, so it shrinks the item model evenly in every direction.
            poseStack.m_85841_(0.35F, 0.35F, 0.35F);

            // Renders the stack the projectile carries, which C4Item sets to a single-count copy
            // of the thrown stack, in the FIXED display context with the entity id as seed.
            this.itemRenderer.m_269128_(
                    entity.m_7846_(),
                    ItemDisplayContext.FIXED,
                    packedLight,
                    net.minecraft.client.renderer.texture.OverlayTexture.f_118083_,
                    poseStack,
                    buffer,
                    entity.m_9236_(),
                    entity.m_19879_()
            );

            poseStack.m_85849_();
            super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
        }

        @Override
        public ResourceLocation m_5478_(C4ThrowableEntity entity) {
            return net.minecraft.client.renderer.texture.TextureAtlas.f_118259_;
        }
    }

    /**
     * The throwable C4 item: a throw is allowed at most once every 5 s per player, and the server
     * spawns the projectile carrying a copy of the stack.
     */
    public static class C4Item extends Item {

        // Diccionario para controlar el tiempo de enfriamiento de disparo (Cooldown)
        private static final Map<UUID, Long> C4_COOLDOWNS = new HashMap<>();

        public C4Item(Item.Properties properties) {
            super(properties);
        }

        @Override
        public Component m_7626_(ItemStack stack) {
            return Component.m_237113_("§c§lC4 Explosivo");
        }

        @Override
        public InteractionResultHolder<ItemStack> m_7203_(
                Level level,
                Player player,
                InteractionHand hand
        ) {
            ItemStack stack = player.m_21120_(hand);

            if (!level.m_5776_()) {
                UUID playerId = player.m_20148_();
                long ahora = System.currentTimeMillis();
                long ultimoUso = C4_COOLDOWNS.getOrDefault(playerId, 0L);
                // Example: last throw at 10000 ms, now 12300 ms, gives 15000 - 12300 = 2700 ms
                // left, shown as ceil(2.7) = 3 s.
                long tiempoRestante = (ultimoUso + 5000L) - ahora; // 5000 ms = 5s

                if (tiempoRestante > 0) {
                    int segs = (int) Math.ceil(tiempoRestante / 1000.0);
                    player.m_5661_(Component.m_237113_("§c§l[!] §cDebes esperar §e" + segs + "s §cpara lanzar otro C4."), true);
                    // Returns before the stack is shrunk, so a throw blocked by the cooldown
                    // consumes no item on the server, and the client, which shrank its own copy, is
                    // sent the inventory again.
                    player.f_36096_.m_38946_();
                    return InteractionResultHolder.m_19100_(stack);
                }

                // The time is stored before the projectile is spawned, and only after the cooldown
                // check passes, so a refused throw does not restart the wait.
                C4_COOLDOWNS.put(playerId, ahora);

                C4ThrowableEntity c4Entity = new C4ThrowableEntity(level, player);

                // A one-item copy goes into the projectile for rendering while the held stack is
                // shrunk separately below; changing the copy's count does not affect the held
                // stack.
                ItemStack singleC4 = stack.m_41777_();
                singleC4.m_41764_(1);
                c4Entity.m_37446_(singleC4);

                // Fuerza del lanzamiento 0.8F, imprecisión 1.0F
                c4Entity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 0.8F, 1.0F);
                level.m_7967_(c4Entity);
            }

            // Runs on both sides after the server branch; for a random value r the pitch is 0.4 /
            // (0.4r + 0.8), e.g. r = 0.5 gives 0.4 / 1.0 = 0.4.
            level.m_6263_(
                    null,
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_(),
                    SoundEvents.f_12473_,
                    SoundSource.NEUTRAL,
                    0.5F,
                    0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F)
            );

            // The stack shrinks on client and server alike unless the player's abilities flag
            // f_35937_ is set; the cooldown branch above returns before reaching this line.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }
    }

    /**
     * Holds the renderer hookup; the constructor adds it as a listener on the mod event bus.
     */
    public static class ClientSetup {

        public static void registerEntityRenderers(
                net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers event
        ) {
            event.registerEntityRenderer(RaidblockMod.C4_ENTITY.get(), C4Renderer::new);
        }
    }

    /**
     * Turns bullet impacts and explosions near raid blocks into health damage, and takes raid
     * blocks out of the blast's normal block removal.
     */
    public static class ExplosivesAndImpactHandler {

        /**
         * HIGHEST priority lets this handler cancel a bullet's impact before lower-priority
         * listeners act on it.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void onProjectileImpact(ProjectileImpactEvent event) {
            Level level = event.getEntity().m_9236_();
            if (level.m_5776_()) return;

            // Hits on entities or misses pass through untouched; only a block hit on a raid block
            // that has its RaidBlockEntity goes on.
            if (event.getRayTraceResult().m_6662_() != HitResult.Type.BLOCK) {
                return;
            }

            BlockPos pos = ((BlockHitResult) event.getRayTraceResult()).m_82425_();
            BlockState state = level.m_8055_(pos);

            if (!(state.m_60734_() instanceof BaseRaidBlock)) {
                return;
            }

            if (!(level.m_7702_(pos) instanceof RaidBlockEntity raidBlock)) {
                return;
            }

            Entity projectile = event.getEntity();
            ResourceLocation registryName = ForgeRegistries.ENTITY_TYPES.getKey(projectile.m_6095_());

            if (registryName == null) {
                return;
            }

            // Projectiles are classified only by the text of their registry id, e.g.
            // "minecraft:arrow" passes the filter below while this mod's "raidblock:c4_entity"
            // does not, so the C4 is left to stick.
            String id = registryName.toString().toLowerCase();

            if (!id.contains("tacz") &&
                    !id.contains("bullet") &&
                    !id.contains("ammo") &&
                    !id.contains("projectile") &&
                    !id.contains("arrow")) {
                return;
            }

            Player shooterPlayer = null;

            // The game's projectiles give their owner through TraceableEntity; a public getOwner is
            // also looked up by reflection, as other classes are not known here. When neither gives
            // a player, shooterPlayer stays null, which turns off the same-clan exemption and shows
            // no health message.
            if (projectile instanceof TraceableEntity traceable && traceable.m_19749_() instanceof Player shooter) {
                shooterPlayer = shooter;
            }

            // The reflection lookup runs even after TraceableEntity found a player and replaces it
            // when getOwner also returns one; a missing method or a failed call leaves
            // shooterPlayer as it was.
            try {
                java.lang.reflect.Method m = projectile.getClass().getMethod("getOwner");
                Object owner = m.invoke(projectile);

                if (owner instanceof Player shooter) {
                    shooterPlayer = shooter;
                }
            } catch (Exception ignored) {
            }

            String clanDuenio = raidBlock.getClanDuenio();

            // Friendly fire is stopped outright: the impact is canceled and the projectile
            // removed, before the explosive check, so a same-clan rocket is removed before it can
            // explode.
            if (clanDuenio != null && !clanDuenio.isEmpty() && shooterPlayer != null) {
                PlayerTeam shooterTeam = shooterPlayer.m_36329_().m_83500_(shooterPlayer.m_6302_());

                if (shooterTeam != null && shooterTeam.m_5758_().equals(clanDuenio)) {
                    event.setCanceled(true);
                    projectile.m_146870_();
                    return;
                }
            }

            // Explosive-type projectiles take no impact damage here: they go on to explode, and
            // onExplosionDetonate applies the blast. Only the remaining bullet-like ids reach
            // bulletDamage.
            if (id.contains("rpg") || id.contains("rocket") || id.contains("missile") || id.contains("grenade") || id.contains("c4")) {
                return;
            }

            // Example: with the default bulletDamage of 5, a WOOD block at 1500 HP needs 300 hits;
            // the impact is then canceled so the bullet does not go on.
            raidBlock.aplicarDanio(RaidblockConfig.bulletDamage.get(), shooterPlayer);

            event.setCanceled(true);
            projectile.m_146870_();
        }

        @SubscribeEvent
        public void onExplosionDetonate(ExplosionEvent.Detonate event) {
            // Runs at default priority, after vanilla has filled the affected-block list; the list
            // is read here and trimmed at the end.
            Level level = event.getLevel();
            if (level.m_5776_()) return;

            Player shooterPlayer = null;
            Entity exploderEntity = event.getExplosion().getExploder();

            // A player exploder counts directly, a TraceableEntity gives its owner, and only other
            // entities are tried through a reflective getOwner; a null exploder leaves
            // shooterPlayer null.
            if (exploderEntity instanceof Player player) {
                shooterPlayer = player;
            } else if (exploderEntity instanceof TraceableEntity traceable) {
                shooterPlayer = traceable.m_19749_() instanceof Player p ? p : null;
            } else if (exploderEntity != null) {
                try {
                    java.lang.reflect.Method m = exploderEntity.getClass().getMethod("getOwner");
                    Object owner = m.invoke(exploderEntity);

                    if (owner instanceof Player p) {
                        shooterPlayer = p;
                    }
                } catch (Exception ignored) {
                }
            }

            // rpgDamage is the fallback for explosions with no exploder and for exploders whose id
            // and name match none of the keywords.
            int damageToApply = RaidblockConfig.rpgDamage.get();

            if (exploderEntity != null) {
                ResourceLocation registryName = ForgeRegistries.ENTITY_TYPES.getKey(exploderEntity.m_6095_());

                String id = registryName != null
                        ? registryName.toString().toLowerCase()
                        : "";

                // The custom or display name is added to the id text, e.g. an entity "tacz:rocket"
                // named "C4" gets taczC4Damage; "c4" is tested first, so it wins over "grenade".
                String customName = exploderEntity.m_7755_().getString().toLowerCase();
                String fullInfo = id + " " + customName;

                if (fullInfo.contains("c4")) {
                    damageToApply = RaidblockConfig.taczC4Damage.get();
                } else if (fullInfo.contains("grenade") || fullInfo.contains("40mm") || fullInfo.contains("flashbang")) {
                    damageToApply = RaidblockConfig.grenadeDamage.get();
                } else {
                    damageToApply = RaidblockConfig.rpgDamage.get();
                }
            }

            Set<BlockPos> bloquesRevisados = new HashSet<>();

            // A copy is scanned so the original list can be trimmed afterwards; an empty list with
            // a known exploder falls back to the exploder's own position.
            List<BlockPos> affected = new ArrayList<>(event.getAffectedBlocks());
            if (affected.isEmpty() && exploderEntity != null) {
                affected.add(exploderEntity.m_20183_());
            }

            // Around each affected position a 5×5×5 cube is scanned, so a raid block up to 2
            // blocks outside the blast's list is still hit.
            for (BlockPos pos : affected) {
                int radio = 2;
                for (BlockPos radioPos : BlockPos.m_121940_(pos.m_7918_(-radio, -radio, -radio), pos.m_7918_(radio, radio, radio))) {
                    // The set keeps a raid block from being damaged once per overlapping cube;
                    // each one takes the damage at most once per explosion.
                    if (!bloquesRevisados.add(radioPos.m_7949_())) continue;

                    BlockState cercano = level.m_8055_(radioPos);

                    if (cercano.m_60734_() instanceof BaseRaidBlock) {
                        if (level.m_7702_(radioPos) instanceof RaidBlockEntity raidBlock) {
                            String clanDuenio = raidBlock.getClanDuenio();

                            // A block with owner "" or a shooter who is unknown or on another team
                            // takes damage; only a shooter on the owning team is skipped.
                            if (clanDuenio != null && !clanDuenio.isEmpty() && shooterPlayer != null) {
                                PlayerTeam shooterTeam = shooterPlayer.m_36329_().m_83500_(shooterPlayer.m_6302_());

                                if (shooterTeam != null && shooterTeam.m_5758_().equals(clanDuenio)) {
                                    continue;
                                }
                            }

                            raidBlock.aplicarDanio(damageToApply, shooterPlayer);
                        }
                    }
                }
            }

            // Evitamos que sean destruidos por la mecánica de destrucción nativa
            event.getAffectedBlocks().removeIf(blockPos -> level.m_8055_(blockPos).m_60734_() instanceof BaseRaidBlock);
        }
    }

    /**
     * Each tier fixes a block's health and its display name; at the default c4ModDamage of 250 a
     * WOOD block (1500) needs 6 C4s, STONE (3000) 12 and METAL (6000) 24.
     */
    public enum BlockTier {
        WOOD("Madera Raid", 1500),
        STONE("Piedra Raid", 3000),
        METAL("Metal Raid", 6000);

        private final String nombre;
        private final int maxHealth;

        BlockTier(String nombre, int maxHealth) {
            this.nombre = nombre;
            this.maxHealth = maxHealth;
        }

        public String getNombre() {
            return nombre;
        }

        public int getMaxHealth() {
            return maxHealth;
        }
    }

    /**
     * A raid block that creates a RaidBlockEntity for its tier and, when placed by a player, gives
     * it that player's team as owner.
     */
    public static class BaseRaidBlock extends Block implements EntityBlock {

        private final BlockTier tier;

        public BaseRaidBlock(BlockBehaviour.Properties properties, BlockTier tier) {
            super(properties);
            this.tier = tier;
        }

        public BlockTier getTier() {
            return tier;
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            // The tier passed here matches the block, and the entity constructor reads the same
            // tier again from the state.
            return new RaidBlockEntity(pos, state, this.tier);
        }

        @Override
        public void m_6402_(
                Level level,
                BlockPos pos,
                BlockState state,
                LivingEntity placer,
                ItemStack stack
        ) {
            super.m_6402_(level, pos, state, placer, stack);

            // Saved health and ownership are set only on the server.
            if (level.m_5776_()) return;

            if (level.m_7702_(pos) instanceof RaidBlockEntity raidBlock) {
                // A block removed with the key at or below half health comes back with the health
                // its drop saved.
                if (stack.m_41783_() != null && stack.m_41783_().m_128441_("SavedHealth")) {
                    // setHealth clamps the stored value to 0 through the tier maximum, so a stored
                    // value above that maximum is cut down to it.
                    raidBlock.setHealth(stack.m_41783_().m_128451_("SavedHealth"));
                }

                // Only a ServerPlayer on a team sets the owner; any other placer leaves the owner
                // as "", which every attacker on a team may damage.
                if (placer instanceof ServerPlayer player) {
                    PlayerTeam team = player.m_36329_().m_83500_(player.m_6302_());

                    if (team != null) {
                        raidBlock.setClanDuenio(team.m_5758_());
                    }
                }
            }
        }
    }

    /**
     * Holds a raid block's current health and owning team name; maxHealth and tierName are
     * recomputed from the block state and are not saved.
     */
    public static class RaidBlockEntity extends BlockEntity {

        private int health;
        private int maxHealth;
        private String tierName;
        private String clanDuenio = "";

        public RaidBlockEntity(BlockPos pos, BlockState state) {
            // The registered factory calls this; the WOOD fallback is used only when the state's
            // block is not a BaseRaidBlock.
            this(pos, state, BlockTier.WOOD);
        }

        public RaidBlockEntity(BlockPos pos, BlockState state, BlockTier tier) {
            super(RaidblockMod.RAID_BLOCK_ENTITY.get(), pos, state);

            if (state.m_60734_() instanceof BaseRaidBlock baseBlock) {
                this.maxHealth = baseBlock.getTier().getMaxHealth();
                this.tierName = baseBlock.getTier().getNombre();
            } else {
                this.maxHealth = tier.getMaxHealth();
                this.tierName = tier.getNombre();
            }

            // A new block starts at full health; m_142466_ or setHealth may then lower it.
            this.health = maxHealth;
        }

        public int getHealth() {
            return health;
        }

        public void setHealth(int health) {
            // Examples on STONE (3000): setHealth(9999) stores 3000 and setHealth(-5) stores 0.
            this.health = Math.max(0, Math.min(health, this.maxHealth));
            this.m_6596_();
        }

        public int getMaxHealth() {
            return maxHealth;
        }

        public String getTierName() {
            return tierName;
        }

        public String getClanDuenio() {
            return clanDuenio;
        }

        public void setClanDuenio(String clanDuenio) {
            // null becomes "", so getClanDuenio never returns null for values set through here.
            this.clanDuenio = (clanDuenio == null) ? "" : clanDuenio;
            this.m_6596_();
        }

        @Override
        protected void m_183515_(CompoundTag tag) {
            // Only health and owner are written; tier data comes back from the block state when
            // the entity is built.
            super.m_183515_(tag);
            tag.m_128405_("Health", health);
            tag.m_128359_("ClanDuenio", clanDuenio);
        }

        @Override
        public void m_142466_(CompoundTag tag) {
            // A missing key keeps the constructor value: full health or an owner of "". Loaded
            // health is not clamped.
            super.m_142466_(tag);

            if (tag.m_128441_("Health")) {
                health = tag.m_128451_("Health");
            }

            if (tag.m_128441_("ClanDuenio")) {
                clanDuenio = tag.m_128461_("ClanDuenio");
            }
        }

        /**
         * Shows for example "Madera Raid - Vida: 1495/1500 HP", with color codes, to the given
         * player.
         */
        public void mostrarVida(Player player) {
            if (player == null) return;

            player.m_5661_(
                    Component.m_237113_("§c" + tierName + " - Vida: §e" + health + "§c/§e" + maxHealth + " HP"),
                    true
            );
        }

        public void aplicarDanio(int cantidad, Player player) {
            // Zero or negative amounts and blocks already at 0 HP are ignored, so a block at zero
            // is not destroyed a second time.
            if (cantidad <= 0 || health <= 0) return;

            // Health never goes below zero, e.g. 3 HP hit for 5 becomes 0, and the block is then
            // removed through its level at its own position.
            health = Math.max(0, health - cantidad);
            this.m_6596_();

            if (player != null) {
                mostrarVida(player);
            }

            if (health <= 0 && this.f_58857_ != null) {
                this.f_58857_.m_46961_(this.f_58858_, false);
            }
        }
    }

    /**
     * Handles left-clicks on raid blocks: the owner's clan sees the health or removes the block
     * with a named key, and anyone else chips 1 HP per counted click.
     */
    public static class BlockDamageHandler {

        /**
         * Last counted click time per player UUID in ms; onPlayerLogout removes a player's entry.
         */
        private static final Map<UUID, Long> COOLDOWNS = new HashMap<>();

        @SubscribeEvent
        public void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
            Level level = event.getLevel();
            if (level.m_5776_()) return;

            Player player = event.getEntity();
            BlockEntity blockEntity = level.m_7702_(event.getPos());

            if (!(blockEntity instanceof RaidBlockEntity raidBlock)) {
                return;
            }

            UUID playerId = player.m_20148_();
            long ahora = System.currentTimeMillis();

            // A click less than 250 ms after the last counted one is ignored and not recorded,
            // e.g. clicks at 1000, 1200 and 1260 ms count the first and third.
            if (COOLDOWNS.containsKey(playerId)) {
                long ultima = COOLDOWNS.get(playerId);

                if (ahora - ultima < 250L) {
                    return;
                }
            }

            COOLDOWNS.put(playerId, ahora);

            ItemStack mano = player.m_21205_();
            PlayerTeam team = player.m_36329_().m_83500_(player.m_6302_());

            // No team means not the same clan, and a team never equals an owner of "".
            boolean esDelMismoClan = team != null && team.m_5758_().equals(raidBlock.getClanDuenio());

            // The key is a stack of Items.f_42398_ with a custom name whose lowercase text
            // contains "llave", e.g. "Llave del Clan".
            boolean esLlave = mano.m_150930_(Items.f_42398_) &&
                    mano.m_41788_() &&
                    mano.m_41786_().getString().toLowerCase(Locale.ROOT).contains("llave");

            if (esLlave) {
                if (!esDelMismoClan) {
                    player.m_5661_(
                            Component.m_237113_("§c§l[!] §cNo perteneces al clan dueño de este bloque."),
                            true
                    );
                    return;
                }

                // Health and the drop are read before the block is removed, because removing it
                // also takes away this entity.
                int vidaActual = raidBlock.getHealth();
                int vidaMaxima = raidBlock.getMaxHealth();
                ItemStack itemDrop = new ItemStack(raidBlock.m_58900_().m_60734_().m_5456_());

                level.m_46961_(event.getPos(), false);

                // Half is an integer division: for WOOD (1500) health 750 or less is saved on the
                // drop, while 751 and up is not, and the block is placed again at full health.
                if (vidaActual <= vidaMaxima / 2) {
                    CompoundTag tag = itemDrop.m_41784_();
                    tag.m_128405_("SavedHealth", vidaActual);
                    itemDrop.m_41714_(Component.m_237113_("§e" + raidBlock.getTierName() + " §7(" + vidaActual + "/" + vidaMaxima + " HP)"));
                }

                // The drop is spawned by hand at the block's centre.
                level.m_7967_(new ItemEntity(
                        level,
                        event.getPos().m_123341_() + 0.5,
                        event.getPos().m_123342_() + 0.5,
                        event.getPos().m_123343_() + 0.5,
                        itemDrop
                ));

                player.m_5661_(
                        Component.m_237113_("§a§l[!] §aHas retirado el bloque con la Llave."),
                        true
                );

                return;
            }

            // Other clans deal 1 HP per counted click, at most 4 per second, so a WOOD block takes
            // at least 375 s of clicking.
            if (esDelMismoClan) {
                raidBlock.mostrarVida(player);
            } else {
                raidBlock.aplicarDanio(1, player);
            }
        }

        @SubscribeEvent
        public void onPlayerLogout(net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent event) {
            COOLDOWNS.remove(event.getEntity().m_20148_());
        }
    }

    /**
     * Cancels every break event on a raid block, for any player and any clan, so raid blocks
     * cannot be mined.
     */
    public static class BlockBreakHandler {

        @SubscribeEvent
        public void onBlockBreak(net.minecraftforge.event.level.BlockEvent.BreakEvent event) {
            if (event.getState().m_60734_() instanceof BaseRaidBlock) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Stops players without a team from placing raid blocks; placers that are not players are not
     * checked here.
     */
    public static class BlockPlaceHandler {

        @SubscribeEvent
        public void onBlockPlace(net.minecraftforge.event.level.BlockEvent.EntityPlaceEvent event) {
            if (!(event.getEntity() instanceof Player player)) return;

            BlockState placedBlock = event.getPlacedBlock();

            if (placedBlock.m_60734_() instanceof BaseRaidBlock) {
                if (player.m_36329_().m_83500_(player.m_6302_()) == null) {
                    // After canceling, the server sends a ServerPlayer's inventory again so their
                    // client shows the raid block still in hand.
                    event.setCanceled(true);

                    if (player instanceof ServerPlayer sp) {
                        sp.m_5661_(Component.m_237113_("§c§l[!] §cDebes estar en un clan para colocar Bloques de Raid."), true);
                        sp.f_36096_.m_38946_();
                    }
                }
            }
        }
    }

    /**
     * Registers /clan and its subcommands; a clan is any scoreboard team, so a team created by
     * other means also counts, and each command returns 1 even when it only shows an error
     * message.
     */
    public static class ClanCommandHandler {

        @SubscribeEvent
        public void onRegisterCommands(net.minecraftforge.event.RegisterCommandsEvent event) {
            CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

            dispatcher.register(
                    Commands.m_82127_("clan")
                            .then(Commands.m_82127_("crear")
                                    .then(Commands.m_82129_("nombre", StringArgumentType.word())
                                            .executes(ctx -> {
                                                crearClan(ctx.getSource().m_81375_(), StringArgumentType.getString(ctx, "nombre"));
                                                return 1;
                                            })
                                    )
                            )
                            .then(Commands.m_82127_("invitar")
                                    .then(Commands.m_82129_("jugador", EntityArgument.m_91466_())
                                            .executes(ctx -> {
                                                invitarJugador(
                                                        ctx.getSource().m_81375_(),
                                                        EntityArgument.m_91474_(ctx, "jugador")
                                                );
                                                return 1;
                                            })
                                    )
                            )
                            .then(Commands.m_82127_("aceptar")
                                    .executes(ctx -> {
                                        aceptarInvitacion(ctx.getSource().m_81375_());
                                        return 1;
                                    })
                            )
                            .then(Commands.m_82127_("solicitar")
                                    .then(Commands.m_82129_("jugador", EntityArgument.m_91466_())
                                            .executes(ctx -> {
                                                solicitarUnirse(
                                                        ctx.getSource().m_81375_(),
                                                        EntityArgument.m_91474_(ctx, "jugador")
                                                );
                                                return 1;
                                            })
                                    )
                            )
                            .then(Commands.m_82127_("aceptar_solicitud")
                                    .then(Commands.m_82129_("jugador", EntityArgument.m_91466_())
                                            .executes(ctx -> {
                                                aceptarSolicitud(
                                                        ctx.getSource().m_81375_(),
                                                        EntityArgument.m_91474_(ctx, "jugador")
                                                );
                                                return 1;
                                            })
                                    )
                            )
                            .then(Commands.m_82127_("salir")
                                    .executes(ctx -> {
                                        salirDelClan(ctx.getSource().m_81375_());
                                        return 1;
                                    })
                            )
            );
        }

        /**
         * Refuses when the player is already on a team or the name is taken, otherwise creates the
         * team, gives it a display name and adds the player.
         */
        private static void crearClan(ServerPlayer player, String nombreClan) {
            Scoreboard scoreboard = player.m_36329_();
            String nombreJugador = player.m_6302_();

            if (scoreboard.m_83500_(nombreJugador) != null) {
                player.m_5661_(Component.m_237113_("§c§l[!] §cYa perteneces a un clan."), true);
                return;
            }

            if (scoreboard.m_83489_(nombreClan) != null) {
                player.m_5661_(Component.m_237113_("§c§l[!] §cEl clan §e" + nombreClan + " §cya existe."), true);
                return;
            }

            PlayerTeam team = scoreboard.m_83492_(nombreClan);
            team.m_83353_(Component.m_237113_(nombreClan)); // Nombre visible del equipo
            scoreboard.m_6546_(nombreJugador, team);

            player.m_5661_(Component.m_237113_("§a§l[!] §aHas creado el clan §e" + nombreClan + "§a."), true);
        }

        /**
         * Only members of a team can invite, teams hold at most 3 members, and the target must
         * have no team; the size is checked again when the invite is accepted.
         */
        private static void invitarJugador(ServerPlayer sender, ServerPlayer target) {
            Scoreboard scoreboard = sender.m_36329_();
            PlayerTeam team = scoreboard.m_83500_(sender.m_6302_());

            if (team == null) {
                sender.m_5661_(Component.m_237113_("§c§l[!] §cNo perteneces a ningún clan."), true);
                return;
            }

            if (team.m_6809_().size() >= 3) {
                sender.m_5661_(Component.m_237113_("§c§l[!] §cTu clan está lleno (3)."), true);
                return;
            }

            if (scoreboard.m_83500_(target.m_6302_()) != null) {
                sender.m_5661_(Component.m_237113_("§c§l[!] §e" + target.m_6302_() + " §cya está en un clan."), true);
                return;
            }

            INVITACIONES_PENDIENTES.put(target.m_20148_(), team.m_5758_());

            sender.m_5661_(Component.m_237113_("§a§l[!] §aHas invitado a §e" + target.m_6302_() + "§a."), true);
            target.m_213846_(Component.m_237113_(
                    "§6§l[!] §e" + sender.m_6302_() +
                            " §7te invitó al clan §e" + team.m_5758_() +
                            "§7. Usa §a/clan aceptar§7."
            ));
        }

        /**
         * Checked again at accept time, because the team may have filled up or been removed since
         * the invite; the invite is dropped on success or failure, but kept if the player is
         * already on a team.
         */
        private static void aceptarInvitacion(ServerPlayer player) {
            String nombreClan = INVITACIONES_PENDIENTES.get(player.m_20148_());

            if (nombreClan == null) {
                player.m_5661_(Component.m_237113_("§c§l[!] §cNo tienes invitaciones."), true);
                return;
            }

            Scoreboard scoreboard = player.m_36329_();

            if (scoreboard.m_83500_(player.m_6302_()) != null) {
                player.m_5661_(Component.m_237113_("§c§l[!] §cYa estás en un clan."), true);
                return;
            }

            PlayerTeam team = scoreboard.m_83489_(nombreClan);

            if (team != null && team.m_6809_().size() < 3) {
                scoreboard.m_6546_(player.m_6302_(), team);
                INVITACIONES_PENDIENTES.remove(player.m_20148_());

                player.m_5661_(Component.m_237113_("§a§l[!] §aTe uniste al clan §e" + nombreClan + "§a."), true);
            } else {
                player.m_5661_(Component.m_237113_("§c§l[!] §cEl clan ya no existe o está lleno."), true);
                INVITACIONES_PENDIENTES.remove(player.m_20148_());
            }
        }

        /**
         * The sender must have no team and the target must be on a non-full team; the request is
         * stored under the sender and names the target's team.
         */
        private static void solicitarUnirse(ServerPlayer sender, ServerPlayer target) {
            Scoreboard scoreboard = sender.m_36329_();

            if (scoreboard.m_83500_(sender.m_6302_()) != null) {
                sender.m_5661_(Component.m_237113_("§c§l[!] §cYa estás en un clan."), true);
                return;
            }

            PlayerTeam team = scoreboard.m_83500_(target.m_6302_());

            if (team == null) {
                sender.m_5661_(Component.m_237113_("§c§l[!] §e" + target.m_6302_() + " §cno tiene clan."), true);
                return;
            }

            if (team.m_6809_().size() >= 3) {
                sender.m_5661_(Component.m_237113_("§c§l[!] §cEl clan está lleno."), true);
                return;
            }

            SOLICITUDES_PENDIENTES.put(sender.m_20148_(), team.m_5758_());

            sender.m_5661_(Component.m_237113_("§a§l[!] §aSolicitud enviada al clan §e" + team.m_5758_() + "§a."), true);
            target.m_213846_(Component.m_237113_(
                    "§6§l[!] §e" + sender.m_6302_() +
                            " §7quiere unirse. Usa §a/clan aceptar_solicitud " +
                            sender.m_6302_() +
                            "§7."
            ));
        }

        /**
         * Any member of the requested team can accept; a request naming another team is left in
         * place, while a full team or an applicant already on a team drops it.
         */
        private static void aceptarSolicitud(ServerPlayer clanMember, ServerPlayer applicant) {
            Scoreboard scoreboard = clanMember.m_36329_();
            PlayerTeam team = scoreboard.m_83500_(clanMember.m_6302_());

            if (team == null) {
                clanMember.m_5661_(Component.m_237113_("§c§l[!] §cNo tienes clan."), true);
                return;
            }

            String clanSolicitado = SOLICITUDES_PENDIENTES.get(applicant.m_20148_());

            if (clanSolicitado != null && clanSolicitado.equals(team.m_5758_())) {
                if (team.m_6809_().size() < 3 && scoreboard.m_83500_(applicant.m_6302_()) == null) {
                    scoreboard.m_6546_(applicant.m_6302_(), team);
                    SOLICITUDES_PENDIENTES.remove(applicant.m_20148_());

                    clanMember.m_5661_(Component.m_237113_("§a§l[!] §aAceptaste a §e" + applicant.m_6302_() + "§a."), true);

                    applicant.m_213846_(Component.m_237113_("§a§l[!] §aFuiste aceptado en el clan §e" + team.m_5758_() + "§a."));
                } else {
                    clanMember.m_5661_(Component.m_237113_("§c§l[!] §cEl clan está lleno o el jugador ya entró a otro."), true);
                    SOLICITUDES_PENDIENTES.remove(applicant.m_20148_());
                }
            } else {
                clanMember.m_5661_(Component.m_237113_("§c§l[!] §cSin solicitud válida."), true);
            }
        }

        /**
         * Leaving removes the player and removes the team once it is empty; raid blocks still hold
         * the old name, so a new team with the same name is treated as their owner.
         */
        private static void salirDelClan(ServerPlayer player) {
            Scoreboard scoreboard = player.m_36329_();
            PlayerTeam team = scoreboard.m_83500_(player.m_6302_());

            if (team == null) {
                player.m_5661_(Component.m_237113_("§c§l[!] §cNo estás en ningún clan."), true);
                return;
            }

            scoreboard.m_6519_(player.m_6302_(), team);

            player.m_5661_(Component.m_237113_("§e§l[!] §eSaliste del clan §c" + team.m_5758_() + "§e."), true);

            if (team.m_6809_().isEmpty()) {
                scoreboard.m_83475_(team);
            }
        }
    }

    /**
     * Damage amounts read through get() each time damage is applied; define() sets no range, so
     * any integer is accepted.
     */
    public static class RaidblockConfig {
        public static final net.minecraftforge.common.ForgeConfigSpec.Builder BUILDER = new net.minecraftforge.common.ForgeConfigSpec.Builder();
        public static final net.minecraftforge.common.ForgeConfigSpec SPEC;

        /**
         * Values at or below 0 make aplicarDanio do nothing.
         */
        public static final net.minecraftforge.common.ForgeConfigSpec.ConfigValue<Integer> bulletDamage;
        /**
         * Used for explosions whose exploder id and name match no C4 or grenade keyword, and for
         * explosions with no exploder.
         */
        public static final net.minecraftforge.common.ForgeConfigSpec.ConfigValue<Integer> rpgDamage;
        public static final net.minecraftforge.common.ForgeConfigSpec.ConfigValue<Integer> grenadeDamage;
        public static final net.minecraftforge.common.ForgeConfigSpec.ConfigValue<Integer> taczC4Damage;
        public static final net.minecraftforge.common.ForgeConfigSpec.ConfigValue<Integer> c4ModDamage;

        static {
            // All five values sit under this one section name in the common config file.
            BUILDER.push("Configuracion de Danio (Raidblock)");

            bulletDamage = BUILDER.comment("Daño que hace una bala normal de TaCZ a los bloques de raid.")
                    .define("bulletDamage", 5);

            rpgDamage = BUILDER.comment("Daño que hacen los RPGs, misiles y bazucas de TaCZ a los bloques de raid.")
                    .define("rpgDamage", 100);

            grenadeDamage = BUILDER.comment("Daño que hacen las granadas de mano y lanzagranadas de TaCZ a los bloques de raid.")
                    .define("grenadeDamage", 80);

            taczC4Damage = BUILDER.comment("Daño específico que hace el C4 del mod TaCZ a los bloques de raid.")
                    .define("taczC4Damage", 150);

            c4ModDamage = BUILDER.comment("Daño que hace el item C4 crafteable de este mod (Raidblock).")
                    .define("c4ModDamage", 250);

            BUILDER.pop();
            // SPEC is built after pop and after every define, and the constructor's registerConfig
            // is what first initializes this class.
            SPEC = BUILDER.build();
        }
    }
}
