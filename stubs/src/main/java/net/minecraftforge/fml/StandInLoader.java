// The host's part of the stand-in (not Forge itself): it starts the mod as Forge does when the game
// starts as a client, and plays the game's side of a player's login and use key.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInLoader {
	private static final Map<String, Object> LOADED = new HashMap<>();
	private static final KeyMapping KEY_USE = new KeyMapping("key.use", 1, "key.categories.gameplay");
	private static ServerPlayer serverPlayer;

	private StandInLoader() {
	}

	/**
	 * Finds the mod file (the classpath root with META-INF/mods.toml) that holds the class annotated
	 * {@code @Mod(modId)}, constructs that class with its own mod event bus, registers the mod's
	 * {@code @Mod.EventBusSubscriber} classes on their buses, posts the registry events (blocks, items,
	 * menu types, creative tabs) and then the client setup, and runs the work it queued. A mod
	 * starts once per game; later calls return the same instance.
	 */
	public static synchronized Object load(String modId) {
		Object loaded = LOADED.get(modId);
		if (loaded != null)
			return loaded;
		List<Class<?>> classes = modFileClasses(modId);
		Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") found"));
		IEventBus modBus = new EventBus();
		FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
		try {
			loaded = modClass.getConstructor().newInstance();
		} catch (InvocationTargetException e) {
			throw new IllegalStateException("Failed to construct mod " + modId, e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to construct mod " + modId, e);
		}
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId)) || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				continue;
			(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
		}
		// Forge posts a RegisterEvent for every registry; only these four are posted here.
		for (Object registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.MENU_TYPES, BuiltInRegistries.f_279662_))
			modBus.post(new RegisterEvent((MappedRegistry<?>) registry));
		// Forge posts common setup before client setup; this loader posts client setup only.
		FMLClientSetupEvent setup = new FMLClientSetupEvent();
		modBus.post(setup);
		setup.runQueuedWork();
		LOADED.put(modId, loaded);
		return loaded;
	}

	/**
	 * The classes of the mod file (a classpath folder with META-INF/mods.toml) that holds the mod.
	 */
	private static List<Class<?>> modFileClasses(String modId) {
		ClassLoader loader = StandInLoader.class.getClassLoader();
		try {
			for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
				Path root = Path.of(url.toURI()).getParent().getParent();
				List<Class<?>> classes = new ArrayList<>();
				try (Stream<Path> files = Files.walk(root)) {
					for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
						String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
						if (!name.endsWith("-info"))
							classes.add(Class.forName(name, false, loader));
					}
				}
				if (classes.stream().anyMatch(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)))
					return classes;
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return List.of();
	}

	/**
	 * A player joins a server level: the login event is posted on the Forge bus, and this client
	 * gets its own player, in its own level, with the inventory the server sent.
	 */
	public static ServerPlayer logIn(ServerLevel level) {
		serverPlayer = new ServerPlayer(level);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = new ClientLevel();
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_);
		for (int slot = 0; slot < serverPlayer.m_150109_().m_6643_(); slot++)
			minecraft.f_91074_.m_150109_().m_6836_(slot, serverPlayer.m_150109_().m_8020_(slot).m_41777_());
		return serverPlayer;
	}

	/**
	 * The use key: the key event goes on the Forge bus; unless it was cancelled, the held item is
	 * used on the client, then on the server.
	 */
	public static void useItem(InteractionHand hand) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, KEY_USE, hand)))
			return;
		// The returned stack is discarded here, whereas the game puts it in the hand and skips
		// items on cooldown.
		minecraft.f_91074_.m_21120_(hand).m_41720_().m_7203_(minecraft.f_91073_, minecraft.f_91074_, hand);
		serverPlayer.m_21120_(hand).m_41720_().m_7203_(serverPlayer.m_9236_(), serverPlayer, hand);
	}

	/**
	 * Draws one frame of the open screen and returns what it drew.
	 */
	public static GuiGraphics renderFrame() {
		GuiGraphics graphics = new GuiGraphics();
		Minecraft.m_91087_().f_91080_.m_88315_(graphics, 0, 0, 0.0F);
		return graphics;
	}
}
