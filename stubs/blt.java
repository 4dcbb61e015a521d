/** Stand-in for Minecraft 1.7.10's EntityRenderer (blt): a frame draws the in-game overlay. */
public class blt {
	private final bbv gui = new bbv();

	/**
	 * Only the overlay here; Minecraft renders the world first.
	 */
	public void b(final float partialTicks) {
		this.gui.a(partialTicks, false, 0, 0);
	}
}
