package cpw.mods.fml.common;

/** Stand-in for FML's container of a mod with no mod class. */
public class DummyModContainer {
	private final ModMetadata metadata;

	public DummyModContainer(final ModMetadata metadata) {
		this.metadata = metadata;
	}

	public ModMetadata getMetadata() {
		return this.metadata;
	}
}
