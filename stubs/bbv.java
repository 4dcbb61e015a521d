/** Stand-in for Minecraft 1.7.10's GuiIngame (bbv): an overlay with nothing on it. */
public class bbv {
	/**
	 * Draws nothing here, unlike Minecraft's in-game HUD.
	 */
	public void a(final float partialTicks, final boolean screen, final int mouseX, final int mouseY) {
	}
}
