/** Stand-in for Minecraft 1.7.10's ChunkCache (ahr): the world as the block renderer reads it. */
public class ahr {
	private final ahb world;

	public ahr(final ahb world) {
		this.world = world;
	}

	public int c(final int x, final int y, final int z, final int minLight) {
		return this.world.c(x, y, z, minLight);
	}
}
