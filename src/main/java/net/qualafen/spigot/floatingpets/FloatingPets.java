/*
 * Runs the FloatingPets plugin: the constructor builds the managers that need only a plugin
 * reference, and onEnable then wires the rest in a fixed order. That order is config defaults,
 * optional metrics, the menu manager, listeners, categories, pet types, external hooks, the
 * version-specific NMS manager, storage, localization, commands, and a delayed task that respawns
 * the stored pets of online players. Later steps read fields set by earlier ones, so moving a step
 * can leave a null in its way. Runtime helpers remove stray pet entities tagged with the cleanup
 * key, apply skull textures by reflection and build pet selector items. onDisable despawns pets.
 */
package net.qualafen.spigot.floatingpets;

import cc.pollo.common.locale.Placeholders;
import cc.pollo.common.locale.impl.BukkitLocalization;
import cc.pollo.common.locale.provider.LocalizationProvider;
import cc.pollo.common.locale.provider.defaults.YAMLLocalizationProvider;
import cc.pollo.common.menu.MenuManager;
import cc.pollo.common.menu.listener.MenuListener;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.qualafen.spigot.floatingpets.api.misc.FPPlugin;
import net.qualafen.spigot.floatingpets.api.misc.Settings;
import net.qualafen.spigot.floatingpets.api.model.category.CategoryManager;
import net.qualafen.spigot.floatingpets.api.model.pet.Pet;
import net.qualafen.spigot.floatingpets.api.model.pet.PetType;
import net.qualafen.spigot.floatingpets.api.nms.NMSManager;
import net.qualafen.spigot.floatingpets.command.BaseCommandExecutor;
import net.qualafen.spigot.floatingpets.command.Command;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandAdmin;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandBeacon;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandCalloff;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandCleanup;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandHat;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandHelp;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandHide;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandItem;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandLight;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandList;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandModify;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandName;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandParticle;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandRemove;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandRide;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandSelect;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandSpawn;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandTeleport;
import net.qualafen.spigot.floatingpets.command.subcommand.CommandUpgrade;
import net.qualafen.spigot.floatingpets.external.ExternalProvider;
import net.qualafen.spigot.floatingpets.factory.FeatureFactory;
import net.qualafen.spigot.floatingpets.factory.StillAnimationFactory;
import net.qualafen.spigot.floatingpets.listener.EntityListener;
import net.qualafen.spigot.floatingpets.listener.InventoryListener;
import net.qualafen.spigot.floatingpets.listener.PlayerListener;
import net.qualafen.spigot.floatingpets.listener.VehicleListener;
import net.qualafen.spigot.floatingpets.manager.category.DefaultCategoryManager;
import net.qualafen.spigot.floatingpets.manager.category.FeatureManager;
import net.qualafen.spigot.floatingpets.manager.command.CommandManager;
import net.qualafen.spigot.floatingpets.manager.config.TypedConfig;
import net.qualafen.spigot.floatingpets.manager.config.YAMLManager;
import net.qualafen.spigot.floatingpets.manager.cooldown.CooldownManager;
import net.qualafen.spigot.floatingpets.manager.metrics.Metrics;
import net.qualafen.spigot.floatingpets.manager.misc.PlayerChatInputManager;
import net.qualafen.spigot.floatingpets.manager.pet.PetManager;
import net.qualafen.spigot.floatingpets.manager.storage.StorageManager;
import net.qualafen.spigot.floatingpets.manager.storage.impl.FlatfileStorageManager;
import net.qualafen.spigot.floatingpets.util.ItemBuilder;
import net.qualafen.spigot.floatingpets.util.MiscUtil;
import net.qualafen.spigot.floatingpets.util.TextFormatter;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Listener;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.jetbrains.annotations.NotNull;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public final class FloatingPets extends JavaPlugin implements FPPlugin {

    private final CommandManager commandManager;

    /**
     * Stays null until setupStorage runs in onEnable, so getStorageManager, cleanUpPets and the
     * respawn task depend on onEnable having got that far.
     */
    private StorageManager storageManager;
    /**
     * Assigned in onEnable after storage setup; getPetDisplayItem and getLocalization return or
     * use null before that.
     */
    private BukkitLocalization localization;
    private final YAMLManager yamlManager;
    private final PetManager petManager;
    private final TypedConfig typedConfig;
    private final CooldownManager cooldownManager;
    private final PlayerChatInputManager chatInputManager;
    private final FeatureManager featureManager;
    /**
     * Null until setupNmsManager succeeds, and stays null for unsupported server versions or
     * failed class loading, so callers of getNmsManager must expect null.
     */
    private NMSManager nmsManager;
    private final TextFormatter textFormatter;
    /**
     * Created in onEnable rather than the constructor, and it must exist before registerListeners,
     * because MenuListener receives it there.
     */
    private MenuManager menuManager;
    private final CategoryManager categoryManager;
    private final FeatureFactory featureFactory;
    private final StillAnimationFactory stillAnimationFactory;
    private final Settings settings;
    private final ExternalProvider externalProvider;
    /**
     * The three keys are namespaced under this plugin; cleanupKey is the one read here, and holds
     * a pet's UUID as a string on spawned entities.
     */
    private final NamespacedKey petKey = new NamespacedKey(this, "pet");
    private final NamespacedKey petItemKey = new NamespacedKey(this, "petItem");
    private final NamespacedKey cleanupKey = new NamespacedKey(this, "cleanup");

    /**
     * Runs before onEnable, so only managers that take the plugin reference are built here;
     * storage, NMS, menus and localization wait for enable time.
     */
    public FloatingPets() {
        this.yamlManager = new YAMLManager(this);
        this.settings = new Settings(this.getConfig());
        this.chatInputManager = new PlayerChatInputManager(this);
        this.categoryManager = new DefaultCategoryManager(this);
        this.featureFactory = new FeatureFactory();
        this.textFormatter = new TextFormatter(this);
        this.commandManager = new CommandManager(this);
        this.typedConfig = new TypedConfig(this);
        this.stillAnimationFactory = new StillAnimationFactory(this);
        this.cooldownManager = new CooldownManager();
        this.petManager = new PetManager(this);
        this.externalProvider = new ExternalProvider(this);
        this.featureManager = new FeatureManager(this);
    }

    @Override
    public void onEnable() {
        long profileStart = System.currentTimeMillis();

        // copyDefaults followed by saveConfig writes any default keys missing from config.yml back
        // to disk, so later settings lookups find them.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();

        // Metrics reporting is opt-in through this key; an IOException from the report is
        // swallowed so that enabling goes on.
        if (settings.is("dagametrics.enabled")) {
            try {
                new Metrics(getDescription().getVersion()).report();
            } catch (IOException ignored) {}
        }

        this.menuManager = new MenuManager(this);

        registerListeners();
        // Categories load before pet types, and both load before storage, which may hold pets that
        // refer to them.
        this.categoryManager.loadCategories();
        this.petManager.loadTypes();
        this.externalProvider.enable();
        setupNmsManager();
        setupStorage();

        // Copies lang_en.yml into the data folder only when absent, so edits made by server owners
        // survive restarts; the YAML provider then reads from that folder.
        this.yamlManager.loadIfNotExists("lang_en.yml");
        LocalizationProvider localizationProvider =
                new YAMLLocalizationProvider(getDataFolder(), true);

        // The locale function maps every UUID to English, so all players see the English texts;
        // the two keys name the prefix format and prefix entries.
        this.localization = new BukkitLocalization(localizationProvider,
                uuid -> Locale.ENGLISH, "generic.prefix_format", "generic.prefix");

        registerCommands();
        // Runs last, because the scheduled respawn reads the storage and pet managers set up
        // above.
        runTasks();
        sendStartupMessage(String.format(
                "FloatingPets v%s successfully loaded (took %d ms)",
                getDescription().getVersion(), System.currentTimeMillis() - profileStart), true);
    }

    @Override
    public void onDisable() {
        // Despawns the spawned pets when the plugin shuts down, with false as the flag passed to
        // PetManager.
        this.petManager.despawnPets(false);
    }

    private void registerListeners() {
        sendStartupMessage("Registering listeners...", true);
        Arrays.<Listener>asList(
                new EntityListener(this),
                new PlayerListener(this),
                new InventoryListener(this),
                new VehicleListener(this),
                new MenuListener(this.menuManager)
        ).forEach(listener -> this.getServer().getPluginManager().registerEvents(listener, this));
    }

    private void registerCommands() {
        sendStartupMessage("Registering commands...", true);
        PluginCommand baseCommand = getCommand("pet");
        // If plugin.yml declares no "pet" command, getCommand returns null and no subcommand is
        // registered at all.
        if (baseCommand == null) return;

        CommandExecutor defaultExecutor = new BaseCommandExecutor(this);
        baseCommand.setExecutor(defaultExecutor);
        Arrays.<Command>asList(
                new CommandHelp(this),
                new CommandList(this), new CommandHat(this), new CommandRemove(this),
                new CommandName(this), new CommandUpgrade(this), new CommandHide(this),
                new CommandRide(this), new CommandTeleport(this), new CommandLight(this),
                new CommandCleanup(this), new CommandCalloff(this), new CommandAdmin(this),
                new CommandBeacon(this), new CommandSpawn(this), new CommandModify(this),
                new CommandItem(this), new CommandParticle(this)
        ).forEach(this.commandManager::registerCommand);
        // Self-selection is offered in cosmetic mode, or when the allow_self_select key is on even
        // outside cosmetic mode.
        if (this.settings.isCosmeticMode() || this.settings.is("pet.cosmetic_mode.allow_self_select"))
            this.commandManager.registerCommand(new CommandSelect(this));
    }

    private void setupStorage() {
        sendStartupMessage("Setting up storage", true);
        // The type is lowercased first, so "FlatFile" or "MYSQL" match their cases; "mysql" only
        // logs an error and, like any unknown value, ends up on flatfile below.
        switch (this.settings.getStorageType().toLowerCase()) {
            case "mysql": {
                getLogger().log(Level.SEVERE, "MySQL has not been implemented yet in this version!");
                break;
            }
            case "flatfile": {
                this.storageManager = new FlatfileStorageManager(this);
                break;
            }
            default: {
                getLogger().log(Level.SEVERE,"Invalid storage mode!");
                break;
            }
        }
        // Any other mode falls back to flatfile storage, so that enabling goes on.
        if (this.storageManager == null) this.storageManager = new FlatfileStorageManager(this);
        // Loads whichever storage was chosen; this happens before commands and the respawn task,
        // which read from it.
        this.storageManager.load();
    }

    public void sendStartupMessage(String message, boolean header) {
        sendStartupMessage(Level.INFO, message, header);
    }

    public void sendStartupMessage(Level level, String message, boolean header) {
        // With header true a message such as "Setting up storage" is logged as ":- Setting up
        // storage"; with false it is indented by two spaces instead.
        String prefix =  header ? ":- " : "  ";
        getLogger().log(level, prefix + message);
    }

    private void runTasks() {
        BukkitScheduler scheduler = getServer().getScheduler();

        // The 5 tick delay puts the respawn on the main thread once enabling has finished; each
        // player online at that moment gets every active pet that storage lists for them, spawned
        // at the player's location.
        scheduler.scheduleSyncDelayedTask(this, () -> Bukkit.getOnlinePlayers()
                    .forEach(player -> {
                        List<Pet> pets = getStorageManager().getActivePetsByOwner(player.getUniqueId());
                        pets.forEach(pet -> this.petManager.spawnPet(pet, player.getLocation(), player, true));
                    }),
                5L
        );
    }

    /**
     * Derives the version segment from the CraftBukkit server package, for example "v1_16_R3". It
     * then loads net.qualafen.spigot.floatingpets.nms.v1_16_R3.NMSManager through its
     * no-argument constructor. On any failure nmsManager stays null and registerEntity is skipped.
     */
    private void setupNmsManager() {
        try {
            String versionName = Bukkit.getServer().getClass().getPackage().getName();
            String currentNmsVersion = getCurrentNmsVersion(versionName);
            if (currentNmsVersion != null) {
                // The matched segment is put into the package path, so each supported server
                // version needs its own NMSManager class with a public no-argument constructor.
                this.nmsManager = (NMSManager) Class.forName("net.qualafen.spigot.floatingpets.nms." + currentNmsVersion + ".NMSManager").getConstructor().newInstance();
            } else {
                logSevere(versionName + " is not supported by FloatingPets.");
                return;
            }
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Only reached after a successful load, because both failure paths return early.
        this.nmsManager.registerEntity();
    }

    /**
     * Scans the given entities for ones carrying the cleanup key and removes those that no longer
     * match a live, spawned pet; entities without the key are left untouched.
     */
    public void cleanUpPets(Entity[] entities) {
        for (Entity entity : entities) {
            EntityType type = entity.getType();
            PersistentDataContainer pdc = entity.getPersistentDataContainer();
            String petId = pdc.get(this.cleanupKey, PersistentDataType.STRING);

            if (petId == null) continue;
            UUID uuid = UUID.fromString(petId);
            Pet pet = this.storageManager.getPetByUniqueId(uuid);
            // Starts out invalid when storage knows no pet with this UUID, or when the pet exists
            // but is not currently spawned.
            boolean invalid = pet == null || !this.petManager.isPetSpawned(pet);

            if (pet != null) {
                // Armor stands are compared with the pet's name tag and cats with the pet's main
                // entity; any other type is judged only by the storage and spawn checks above.
                switch (type) {
                    case ARMOR_STAND: {
                        if (!MiscUtil.isSameSpawnedEntity(pet.getNameTag(), entity)) invalid = true;
                        break;
                    }
                    case CAT: {
                        if (!MiscUtil.isSameSpawnedEntity(pet.getEntity(), entity)) invalid = true;
                        break;
                    }
                    default:
                        break;
                }
            }

            if (invalid) {
                Location location = entity.getLocation();
                // Coordinates are cast to int, which cuts toward zero, so an x of -3.7 is logged
                // as -3.
                getLogger().log(Level.INFO, "Cleaned up broken pet at "
                        + String.format("(%d, %d, %d)",
                        (int) location.getX(),
                        (int) location.getY(),
                        (int) location.getZ()));
                entity.remove();
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setHeadTexture(SkullMeta skullMeta, String texture) {
        // Builds a profile with a random UUID and no name whose only purpose is to carry the
        // textures property; the texture argument is placed as the skin URL inside the
        // Base64-encoded JSON.
        GameProfile skinProfile = new GameProfile(UUID.randomUUID(), null);
        skinProfile.getProperties()
                .put("textures", new Property(
                        "textures",
                        Base64Coder.encodeString("{textures:{SKIN:{url:\"" + texture + "\"}}}")));

        try {
            // getDeclaredMethod looks only at the runtime class of the meta itself, and
            // setAccessible lets the call through even when setProfile is not public there; on any
            // listed failure the stack trace is printed and the meta keeps its old profile.
            Method method = skullMeta.getClass().getDeclaredMethod("setProfile", GameProfile.class);
            method.setAccessible(true);
            method.invoke(skullMeta, skinProfile);
        } catch (IllegalArgumentException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Depends on localization, so it works only after onEnable; the name comes from
     * "selector.name" with the type's name in the "type" placeholder and no player UUID.
     */
    public ItemBuilder getPetDisplayItem(PetType type) {
        ItemBuilder petItemBuilder = new ItemBuilder(type.getAppearance().createItem(this))
                .name(this.localization.transformSingle("selector.name", (UUID) null, Placeholders.defineNew("type", type.getName())));
        // The price lore line is added only in shop mode, so outside it the item shows just the
        // appearance item and name.
        if (this.settings.isShop()) petItemBuilder.lore(this.textFormatter.formatPrice(type.getPrice()));

        return petItemBuilder;
    }

    public boolean isPet(Entity entity) {
        // Checks entity metadata rather than the persistent data keys, so it matches an entity
        // carrying either the pet tag or the name-tag tag.
        return entity.hasMetadata("FloatingPets_Pet") || entity.hasMetadata("FloatingPets_NameTag");
    }

    private void logSevere(String message) {
        this.getLogger().log(Level.SEVERE, message);
    }

    private String getCurrentNmsVersion(String packageName) {
        // find returns the first match anywhere in the package name, so
        // "org.bukkit.craftbukkit.v1_8_R1" gives "v1_8_R1", while a package without such a segment
        // gives null.
        Matcher matcher =
                Pattern.compile("v\\d+_\\d+_R\\d+")
                        .matcher(packageName);
        if (matcher.find())
            return matcher.group();
        return null;
    }

    public CommandManager getCommandManager() {
        return this.commandManager;
    }

    public StorageManager getStorageManager() {
        return this.storageManager;
    }

    public BukkitLocalization getLocalization() {
        return this.localization;
    }

    public YAMLManager getYamlManager() {
        return this.yamlManager;
    }

    public PetManager getPetManager() {
        return this.petManager;
    }

    public TypedConfig getTypedConfig() {
        return this.typedConfig;
    }

    public CooldownManager getCooldownManager() {
        return this.cooldownManager;
    }

    public NMSManager getNmsManager() {
        return this.nmsManager;
    }

    public TextFormatter getTextFormatter() {
        return this.textFormatter;
    }

    public MenuManager getMenuManager() {
        return this.menuManager;
    }

    public CategoryManager getCategoryManager() {
        return this.categoryManager;
    }

    public FeatureFactory getFeatureFactory() {
        return this.featureFactory;
    }

    public PlayerChatInputManager getChatInputManager() {
        return this.chatInputManager;
    }

    public StillAnimationFactory getStillAnimationFactory() {
        return this.stillAnimationFactory;
    }

    public FeatureManager getFeatureManager() {
        return this.featureManager;
    }

    @Override
    public Settings getSettings() {
        return this.settings;
    }

    @NotNull
    @Override
    public Logger getLogger() {
        // Overridden to add the NotNull annotation required by the FPPlugin interface contract
        // while keeping the normal plugin logger.
        return super.getLogger();
    }

    public ExternalProvider getExternalProvider() {
        return externalProvider;
    }

    public NamespacedKey getPetItemKey() {
        return petItemKey;
    }

    public NamespacedKey getPetKey() {
        return petKey;
    }

    public NamespacedKey getCleanupKey() {
        return cleanupKey;
    }

}
