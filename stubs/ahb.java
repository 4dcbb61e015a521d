/** Stand-in for Minecraft 1.7.10's World (ahb): a fixed row of blocks underground, in the dark. */
public class ahb {
	public final aji[] blocks = { new aji(1), new aji(3), new aji(16), new aji(56) };

	public int c(final int x, final int y, final int z, final int minLight) {
		// Ignores the position and adds no sky or block light, unlike Minecraft.
		return minLight << 4;
	}
}
