package net.minecraft.launchwrapper;

/** Stand-in for launchwrapper's class transformer. */
public interface IClassTransformer {
	byte[] transform(String name, String transformedName, byte[] bytes);
}
