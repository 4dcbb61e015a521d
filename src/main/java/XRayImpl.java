/**
 * What the patched Minecraft classes call: the X-ray mode, fullbright, no fall and their keys.
 */
public class XRayImpl {
	/** 0 off; 1 and 2 draw only ores, with all faces; 4 draws only ores, as usual. */
	public static int xray;
	/**
	 * Flipped by its key in tick, and a change rebuilds the chunks, just as a change of xray does.
	 */
	public static boolean fullbright;
	public static boolean noFall;

	private static final bal xrayKey = new bal("XRay mode", 45, "XRay");
	private static final bal fullbrightKey = new bal("Fullbright", 33, "XRay");
	private static final bal noFallKey = new bal("No fall", 49, "XRay");
	public static bal[] keybindings = { xrayKey, fullbrightKey, noFallKey };

	public static void tick() {
		final int oldXray = xray;
		final boolean oldFullbright = fullbright;
		// Each loop takes every press queued since the last tick, so two presses of the xray key
		// from 2 give 4 and then 0.
		while (xrayKey.f())
			xray = xray == 2 ? 4 : xray == 4 ? 0 : xray + 1;
		while (fullbrightKey.f())
			fullbright = !fullbright;
		while (noFallKey.f())
			noFall = !noFall;
		// chunks keep the mode and light they were built with
		if (xray != oldXray || fullbright != oldFullbright)
			bao.B().g.a();
	}

	/**
	 * Only the listed ids give true. For example, 16 and 56 give true but 1 and 3 give false, so
	 * X-ray mode leaves 1 and 3 out of the stub world's row.
	 */
	public static boolean shouldBlockBeRendered(final int id) {
		switch (id) {
		case 14:
		case 15:
		case 16:
		case 21:
		case 56:
		case 73:
		case 74:
		case 129:
		case 153:
			return true;
		default:
			return false;
		}
	}
}
