package net.minecraft.launchwrapper;

import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;

/**
 * Stand-in for the host's launcher: does with the coremods named by FMLCorePlugin in the class path's manifests what
 * FML does, then starts the stand-in game through their transformers.
 */
public class Launch extends ClassLoader {
	private final List<String> exclusions = new ArrayList<String>(Arrays.asList("java.", "org.objectweb.asm.",
			"org.apache.commons.", "cpw.mods.fml.", "net.minecraft.launchwrapper."));
	private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

	private Launch() {
		super(Launch.class.getClassLoader());
	}

	public static void main(final String[] args) throws Exception {
		final Launch loader = new Launch();
		for (final URL url : Collections.list(loader.getParent().getResources("META-INF/MANIFEST.MF"))) {
			final InputStream in = url.openStream();
			final String plugin = new Manifest(in).getMainAttributes().getValue("FMLCorePlugin");
			in.close();
			if (plugin != null)
				loader.addPlugin(Class.forName(plugin));
		}
		// The arguments go to bao.main as they are, unlike launchwrapper's Launch, which parses
		// its own options and runs tweak classes first.
		loader.loadClass("bao").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	private void addPlugin(final Class<?> type) throws Exception {
		final IFMLLoadingPlugin.MCVersion version = type.getAnnotation(IFMLLoadingPlugin.MCVersion.class);
		if (version != null && !version.value().equals("1.7.10"))
			throw new IllegalStateException(type.getName() + " is for Minecraft " + version.value());
		final IFMLLoadingPlugin plugin = (IFMLLoadingPlugin) type.newInstance();
		final IFMLLoadingPlugin.TransformerExclusions exclusions = type
				.getAnnotation(IFMLLoadingPlugin.TransformerExclusions.class);
		if (exclusions != null)
			this.exclusions.addAll(Arrays.asList(exclusions.value()));
		for (final String transformer : plugin.getASMTransformerClass())
			this.transformers.add((IClassTransformer) Class.forName(transformer).newInstance());
		if (plugin.getModContainerClass() != null) {
			final ModMetadata mod = ((DummyModContainer) Class.forName(plugin.getModContainerClass()).newInstance())
					.getMetadata();
			System.out.println("mod " + mod.modId + ": " + mod.name + " " + mod.version + " by " + mod.authorList);
		}
	}

	@Override
	protected Class<?> loadClass(final String name, final boolean resolve) throws ClassNotFoundException {
		for (final String exclusion : this.exclusions)
			if (name.startsWith(exclusion))
				return super.loadClass(name, resolve);
		final Class<?> loaded = findLoadedClass(name);
		if (loaded != null)
			return loaded;
		final URL url = getParent().getResource(name.replace('.', '/') + ".class");
		if (url == null)
			throw new ClassNotFoundException(name);
		try {
			final URLConnection connection = url.openConnection();
			byte[] bytes = new byte[connection.getContentLength()];
			new DataInputStream(connection.getInputStream()).readFully(bytes);
			for (final IClassTransformer transformer : this.transformers)
				bytes = transformer.transform(name, name, bytes);
			return defineClass(name, bytes, 0, bytes.length);
		}
		catch (final IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
