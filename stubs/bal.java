import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.7.10's KeyBinding (bal). */
public class bal {
	private static final List<bal> all = new ArrayList<bal>();
	public final String description;
	private final int keyCode;
	private int presses;

	/**
	 * The category is ignored here, unlike Minecraft, which records it.
	 */
	public bal(final String description, final int keyCode, final String category) {
		this.description = description;
		this.keyCode = keyCode;
		all.add(this);
	}

	/** A press of the key with this LWJGL code. */
	public static void a(final int keyCode) {
		for (final bal binding : all)
			if (binding.keyCode == keyCode)
				binding.presses++;
	}

	/** Takes one press, if there is one. */
	public boolean f() {
		if (this.presses == 0)
			return false;
		this.presses--;
		return true;
	}
}
