/** Stand-in for Minecraft 1.7.10's RenderGlobal (bma): builds the world's chunks. */
public class bma {
	private final ahb world;
	public String drawn = "";

	public bma(final ahb world) {
		this.world = world;
	}

	/**
	 * Builds every block at once here; Minecraft marks chunks for rebuilding.
	 */
	public void a() {
		final blm renderBlocks = new blm(new ahr(this.world));
		for (int x = 0; x < this.world.blocks.length; x++)
			renderBlocks.b(this.world.blocks[x], x, 0, 0);
		this.drawn = renderBlocks.drawn.toString();
	}
}
