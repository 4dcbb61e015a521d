package mc.ambientocclusion.xray;

public class Config {
	/**
	 * Minecraft version the patch targets, in Minecraft's versioning format.
	 */
	public static final String targetVersion = "1.7.10";
}
