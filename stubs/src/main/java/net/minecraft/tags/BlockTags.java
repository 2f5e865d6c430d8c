// Stand-in for Minecraft 1.20.1 (not the real game): block tags, read from the data packs on the classpath.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public final class BlockTags {
	private BlockTags() {
	}

	public static TagKey<Block> create(ResourceLocation name) {
		return new TagKey<>(ForgeRegistries.Keys.BLOCKS, name);
	}

	/**
	 * A tag is the merge of every data/<namespace>/tags/blocks/<path>.json on the classpath, as the
	 * game merges data packs; each listed id is looked up among the registered blocks.
	 */
	public static boolean contains(TagKey<Block> tag, Block block) {
		String file = "data/" + tag.location().m_135827_() + "/tags/blocks/" + tag.location().m_135815_() + ".json";
		try {
			for (URL url : Collections.list(BlockTags.class.getClassLoader().getResources(file))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					// Unlike the game, a "replace" flag is ignored and "#" tag references are not
					// followed.
					for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
						if (ForgeRegistries.BLOCKS.getValue(new ResourceLocation(value.getAsString())) == block)
							return true;
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return false;
	}
}
