/** Stand-in for Minecraft 1.7.10's RenderBlocks (blm): notes each block drawn, "*" with all faces, and its light. */
public class blm {
	public boolean g;
	public final StringBuilder drawn = new StringBuilder();
	private final ahr blockAccess;

	public blm(final ahr blockAccess) {
		this.blockAccess = blockAccess;
	}

	/**
	 * Only records id, faces flag and light; Minecraft draws the block.
	 */
	public boolean b(final aji block, final int x, final int y, final int z) {
		this.drawn.append(' ').append(aji.b(block)).append(this.g ? "*@" : "@").append(this.blockAccess.c(x, y, z, 0));
		return true;
	}
}
