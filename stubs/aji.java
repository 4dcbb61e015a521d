/** Stand-in for Minecraft 1.7.10's Block (aji): a block id. */
public class aji {
	private final int id;

	public aji(final int id) {
		this.id = id;
	}

	public static int b(final aji block) {
		return block.id;
	}
}
