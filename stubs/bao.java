/**
 * Stand-in for Minecraft 1.7.10's client (bao). main presses each LWJGL key code given, runs a frame and prints
 * what a player would see.
 */
public class bao {
	private static bao instance;
	public final bbj u = new bbj();
	private final ahb world = new ahb();
	public final bma g = new bma(this.world);
	private final blt renderer = new blt();

	public static bao B() {
		return instance;
	}

	/**
	 * Always true here, whereas Minecraft follows the smooth-lighting setting.
	 */
	public boolean y() {
		return true;
	}

	public static void main(final String[] args) {
		instance = new bao();
		instance.g.a();
		final StringBuilder keys = new StringBuilder("keys:");
		for (final bal key : instance.u.as)
			keys.append(' ').append(key.description).append(';');
		System.out.println(keys);
		for (final String arg : args) {
			bal.a(Integer.parseInt(arg));
			instance.renderer.b(1.0F);
			System.out.println("drawn" + instance.g.drawn + ", smooth " + instance.y() + ", aqo.j " + new aqo().j()
					+ ", onGround " + new je(false).g);
		}
	}
}
