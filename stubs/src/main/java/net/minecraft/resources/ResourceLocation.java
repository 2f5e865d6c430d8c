// Stand-in for Minecraft 1.20.1 (not the real game): a namespaced id; a plain "path" is in "minecraft".
package net.minecraft.resources;

public final class ResourceLocation {
	private final String namespace;
	private final String path;

	/**
	 * Minecraft throws on characters that are invalid in a namespace or path, but this stub
	 * accepts any.
	 */
	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public ResourceLocation(String location) {
		this(location.contains(":") ? location.substring(0, location.indexOf(':')) : "minecraft", location.substring(location.indexOf(':') + 1));
	}

	public String m_135827_() {
		return this.namespace;
	}

	public String m_135815_() {
		return this.path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation location && location.namespace.equals(this.namespace) && location.path.equals(this.path);
	}

	@Override
	public int hashCode() {
		return 31 * this.namespace.hashCode() + this.path.hashCode();
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
